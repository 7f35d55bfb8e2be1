package app.garrinor;

import android.net.Uri;

import java.util.ArrayList;

import app.effects.BoardEffect;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reducer that opens the multi-image share dialog for the given URIs. All other state is carried
 * over.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$shareSelectedImages$2$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShareImagesSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    public final ArrayList<Uri> uris;
    public Object state;

    public ShareImagesSuspend(ArrayList<Uri> arrayList, Continuation<? super ShareImagesSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.uris = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The URI list is passed by reference, so every reduction shows the same list object.
        ShareImagesSuspend instance = new ShareImagesSuspend(this.uris, (Continuation) completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((ShareImagesSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The effect is built on each reduction. Changes made to the list before it runs are
        // visible in the dialog.
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowShareMultipleImagesDialog(this.uris),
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
