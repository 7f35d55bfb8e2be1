/*
 * Produces a copy of the current CalvoRiaUiState whose emoji slot holds new board details built
 * from the captured emoji; every other field carries over unchanged. create binds the incoming
 * state to a fresh instance that shares the same emoji. invoke runs create and then invokeSuspend,
 * and the body returns the new state without suspending.
 */
package app.garrinor;

import app.effects.BoardDetailsData;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onEmojiUpdated$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class EmojiUpdatedSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // The emoji passed into BoardDetailsData. It is fixed at construction and copied into each
    // instance that create makes.
    public final String emoji;
    // Per-run input state, set by create and read as a CalvoRiaUiState in invokeSuspend; any other
    // type fails the cast.
    public Object state;

    public EmojiUpdatedSuspend(String str, Continuation<? super EmojiUpdatedSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.emoji = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmojiUpdatedSuspend instance = new EmojiUpdatedSuspend(this.emoji, (Continuation) completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        // The continuation becomes the completion of the fresh instance, and Unit.INSTANCE is the
        // result handed to invokeSuspend.
        return ((EmojiUpdatedSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result is a failure; a success value is ignored.
        ResultKt.throwOnFailure(result);
        // BoardDetailsData is built fresh from the emoji with the default placeholder. No other
        // detail fields are kept from the previous value.
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // Positional copy: the new BoardDetailsData fills the fourteenth argument, where the other
        // transforms pass getEmoji(). The remaining arguments are the current values, in copy's
        // order.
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
                new BoardDetailsData(this.emoji, "\ud83c\udf36"),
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
