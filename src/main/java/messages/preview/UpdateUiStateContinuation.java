/*
 * Keeps the view model's UI-state refresh suspended between its suspension points so the work can
 * resume where it stopped. On resume, invokeSuspend stores the result, marks the label, and calls
 * MessagePreviewViewModel.refreshMessageState again with this same object, so that static method
 * continues the work.
 */
package messages.preview;

import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel;

import java.util.List;

import lh.Y_2;

import messages.MessagePresentationMapper;
import messages.state.ChatUiState;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation used by MessagePreviewViewModel.updateUiState.
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.messages.preview.MessagePreviewViewModel", f = "MessagePreviewViewModel.kt", l = 120, m = "updateUiState")
public final class UpdateUiStateContinuation extends ContinuationImpl {
    /**
     * Passed back as the first argument each time the continuation resumes.
     */
    public final MessagePreviewViewModel outerViewModel;

    // spill slots
    public Object pendingValue;
    public Y_2 contactInfo;
    public MessagePresentationMapper metadata;
    public boolean isSelected;
    public List items;
    public List messages;
    public MessageDataModel message;
    public MessageDataModel updatedMessage;
    public ChatUiState uiState;
    public MessagePreviewViewModel viewModelRef;

    // control
    public Object resumeResult;
    public int labelFlags;
    public int resultCode;
    public boolean isVisible;
    public boolean isLoading;

    public UpdateUiStateContinuation(MessagePreviewViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.outerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.resumeResult = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits. For example,
        // labelFlags 1 becomes -2147483647, and its low bits still read 1.
        this.labelFlags |= Integer.MIN_VALUE;
        return MessagePreviewViewModel.refreshMessageState(outerViewModel, null, this);
    }
}
