/*
 * UI-state reducer run after keys are reordered. invoke hands the current CalvoRiaUiState to a
 * fresh instance from create. invokeSuspend returns a copy whose content list is rebuilt from the
 * view model's folder, not from the state's own content. Nothing suspends, so the result comes
 * back in the same call.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;
import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onKeyReorder$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class KeyReorderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, set only by create; it must be present before invokeSuspend runs.
    public Object state;
    public final CalvoRiaViewModel viewModel;

    // The view model is shared by every instance create makes.
    public KeyReorderContinuation(CalvoRiaViewModel viewModel, Continuation<? super KeyReorderContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per call keeps each update's state separate.
        Continuation continuation = new KeyReorderContinuation(this.viewModel, (Continuation) completion);
        ((KeyReorderContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Casts value to CalvoRiaUiState and resumes with Unit, so throwOnFailure does not throw.
        return ((KeyReorderContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The folder is read when invokeSuspend runs, so the content reflects the folder at that
        // moment, not when the lambda was built.
        Folder folder = this.viewModel.folder;
        // Only the content field is replaced; all other fields are copied. A null folder passes
        // null content to the mapper.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // Every rebuilt item gets SelectionState.NORMAL, so any selection shown before is cleared.
        // For example, three selected keys in the folder come back as three unselected keys.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                current.getOneTimeEvent(),
                current.getBoardActivationStatus(),
                current.isViewOnly(),
                current.isViewOnlyLabelEnabled(),
                current.getCanReorder(),
                current.getCanSelectAll(),
                current.getActionMenuItems(),
                current.getBottomSheetMenuItems(),
                current.getShowSetupPersonalLinks(),
                current.getBannerState(),
                current.getEmoji(),
                current.getTitle(),
                current.isRootFolder(),
                this.viewModel.toUiItems((folder == null ? null : folder.getContent()), app.content.adapter.SelectionState.NORMAL),
                current.getScrollToContentIndex(),
                current.getScreenMode(),
                current.getClipboardActions(),
                current.getShowFab(),
                current.getShowNewKeyMenu(),
                current.getShareMultipleImagesState(),
                current.getShareVideoUploadState(),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
