/*
 * Coroutine frame for BoardsInputMethodService.updateUiState. When the suspended call resumes,
 * invokeSuspend keeps the resume value in result and calls updateUiState again with this frame,
 * which carries the label telling the method where to continue.
 */
package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import app.keyboard.state.ImsUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.BoardsInputMethodService", f = "BoardsInputMethodService.kt", l = {777}, m = "updateUiState")
public final class UpdateUiStateContinuation extends ContinuationImpl {
    // The service and state fields are never written in this class; any values come from
    // updateUiState.
    public BoardsInputMethodService currentService;
    public ImsUiState state;
    public Object result;
    public final BoardsInputMethodService service2;
    public int label = 0;
    public BoardsInputMethodService service;

    public UpdateUiStateContinuation(BoardsInputMethodService boardsInputMethodService, Continuation<? super UpdateUiStateContinuation> continuation) {
        // The continuation is cast unchecked to Continuation<Object> to fit the superclass
        // constructor.
        super((Continuation<Object>) continuation);
        this.service2 = boardsInputMethodService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object updateUiState;
        this.result = obj;
        // Sign bit set to mark this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // The state argument is null; the frame supplies what the method needs and its return
        // value is passed back.
        updateUiState = this.service2.updateUiState(null, this);
        return updateUiState;
    }
}
