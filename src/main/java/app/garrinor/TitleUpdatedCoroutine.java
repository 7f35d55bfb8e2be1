/*
 * invoke casts its first argument to CalvoRiaUiState and hands it to create. create returns a new
 * instance that holds that state and the same title, and invokeSuspend is then run on that
 * instance with Unit.INSTANCE. The receiver is never modified, so one reducer object can be
 * applied to many states in turn. The whole path is synchronous, and the returned value is the
 * copied state itself.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * State reducer: maps the current CalvoRiaUiState to a copy that changes only the title. It
 * never suspends.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onTitleUpdated$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class TitleUpdatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Assigned only by create on the new instance; invokeSuspend casts it to CalvoRiaUiState, so
    // any other type fails there with ClassCastException.
    public Object state;
    // Captured at construction and passed to every instance create builds; whatever was given,
    // null included, reaches copy unchanged.
    public final String title;

    public TitleUpdatedCoroutine(String str, Continuation<? super TitleUpdatedCoroutine> continuation) {
        // Arity 2 matches invoke's two parameters, the state and the completion.
        super(2, (Continuation) continuation);
        this.title = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new object per call keeps this one free of per-state data, so repeated reductions
        // cannot see each other's state.
        TitleUpdatedCoroutine titleUpdatedCoroutine = new TitleUpdatedCoroutine(this.title, (Continuation) continuation);
        titleUpdatedCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) titleUpdatedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Unit.INSTANCE is passed as the result, so throwOnFailure has nothing to rethrow on this
        // path.
        return ((TitleUpdatedCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from an outside resumption is rethrown here, before the state is read.
        ResultKt.throwOnFailure(result);
        // Every other field keeps its current value; title is the value passed in.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // copy takes 28 positional arguments and title is the 15th; moving a line would silently
        // put a value into the wrong field.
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
                this.title,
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
