/*
 * Works as a state-to-state function; CalvoRiaActionRunner hands it to updateUiState. invoke
 * builds a new instance holding the given CalvoRiaUiState and runs its body at once. The body
 * returns a copy in which only the share-video upload state differs. It never suspends, so the new
 * state is returned directly. The captured view model supplies its current video download state
 * for that field.
 */
package app.garrinor;

import app.effects.BottomSheetType;
import app.effects.ShareVideoUploadState;
import board.editor.CalvoRiaUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onShareVideoUploadBottomSheetDismissed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShareVideoDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read when invokeSuspend runs, so the copy carries the download state at that moment rather
    // than at construction.
    public final CalvoRiaViewModel $viewModel;
    // Holds the CalvoRiaUiState passed to invoke.
    public Object L$0;

    public ShareVideoDismissCoroutine(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super ShareVideoDismissCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShareVideoDismissCoroutine shareVideoDismissCoroutine = new ShareVideoDismissCoroutine(this.$viewModel, (Continuation) continuation);
        // The state goes on the new instance, so one ShareVideoDismissCoroutine can serve repeated
        // calls, each with its own state.
        shareVideoDismissCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) shareVideoDismissCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj rejects any argument that is not a CalvoRiaUiState with ClassCastException.
        // Unit is the resume value passed to invokeSuspend.
        return ((ShareVideoDismissCoroutine) (Object) create((CalvoRiaUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failure result. The Unit from invoke is not.
        ResultKt.throwOnFailure(obj);
        // Sets the sheet to NONE and the third field to 0 and keeps the current download state.
        // Unlike the download lambdas, this leaves the effect field unchanged.
        CalvoRiaUiState current = (CalvoRiaUiState) this.L$0;
        // The 28 arguments are positional and must follow CalvoRiaUiState.copy's order. The fourth
        // argument re-passes getOneTimeEvent, so a pending effect survives the dismissal. For
        // example, a state whose share-video upload state has any sheet type and a count of 2
        // comes back with sheet type NONE, the view model's download state and a count of 0, while
        // every other field keeps its current value.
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
                current.getContent(),
                current.getScrollToContentIndex(),
                current.getScreenMode(),
                current.getClipboardActions(),
                current.getShowFab(),
                current.getShowNewKeyMenu(),
                current.getShareMultipleImagesState(),
                new ShareVideoUploadState(BottomSheetType.NONE, this.$viewModel.getVideoDownloadState(), 0),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
