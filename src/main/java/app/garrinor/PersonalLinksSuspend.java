/*
 * Recomputes the flag that shows the personal-links setup prompt and writes it into a copy of the
 * current CalvoRiaUiState, keeping every other field. The flag comes from
 * CalvoRiaViewModel.hasUnfilledParameters on the captured view model. It is evaluated when the
 * transform runs, not when it is created. create binds each input state to a fresh instance
 * sharing the same view model, and invoke runs it at once.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$subscribeToPersonalLinksChanges$1$1$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class PersonalLinksSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // Per-run input, set by create and cast to CalvoRiaUiState in invokeSuspend.
    public Object state;
    // Passed to hasUnfilledParameters and carried unchanged into every instance that create makes.
    public final CalvoRiaViewModel viewModel;

    // Passes arity 2 to SuspendLambda for the two Function2 parameters.
    public PersonalLinksSuspend(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super PersonalLinksSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PersonalLinksSuspend instance = new PersonalLinksSuspend(this.viewModel, (Continuation) completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        // The result is the new state itself, since nothing in the body suspends.
        return ((PersonalLinksSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure held in result; a success value is not used.
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // hasUnfilledParameters fills the twelfth argument, where the other transforms pass
        // getShowSetupPersonalLinks(). Argument order must match copy's declaration.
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
                CalvoRiaViewModel.hasUnfilledParameters(this.viewModel),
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
                current.getShareVideoUploadState(),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
