/*
 * Returns a copy of a CalvoRiaUiState whose one-time event becomes a ShowSnackbar effect for the
 * file_saved_toast resource, with every other field carried over. invoke casts the incoming value
 * to CalvoRiaUiState, and create places it in a new instance. invokeSuspend builds the copy in one
 * step with no suspension point. The instance stores nothing else, so the same snackbar is
 * produced for any state.
 */
package app.garrinor;

import co.selnenia.blisskeyboard.R;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.effects.BoardEffect;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onWriteExternalPermissionGranted$2$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class WritePermissionGrantedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    // The caller sets the arity, but create always passes 2, the count of invoke's parameters.
    public WritePermissionGrantedCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Building a new object each time leaves this one free to reduce further states.
        WritePermissionGrantedCoroutine writePermissionGrantedCoroutine = new WritePermissionGrantedCoroutine(2, continuation);
        writePermissionGrantedCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) writePermissionGrantedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Because Unit.INSTANCE is the result passed in, throwOnFailure does not throw and the
        // copy is returned directly.
        return ((WritePermissionGrantedCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from an outside resumption is rethrown here, before the state is read.
        ResultKt.throwOnFailure(result);
        // 2131952922 is the string resource shown in the snackbar
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // copy is positional: the snackbar effect is the 4th of 28 arguments, in the oneTimeEvent
        // slot, and every other slot keeps its current value.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowSnackbar(R.string.file_saved_toast),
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
                current.getShareVideoUploadState(),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
