/*
 * Maps a CalvoRiaUiState to a new one: every content item whose folder item id is in idsToDelete
 * is removed, the screen mode is reset to REGULAR, and the add-content flag is recomputed by the
 * view model. Each call to create makes a fresh instance that holds the incoming state. invoke
 * runs create and then invokeSuspend, so one instance can serve many updates without runs sharing
 * state. The body never suspends and returns the new state directly.
 */
package app.garrinor;

import java.util.ArrayList;
import java.util.Iterator;

import app.content.adapter.FolderItemState;
import app.effects.ContentMode;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onClipboardDeleteClicked$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClipboardDeleteSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // Compared against item.folderItem.getId(). Order and duplicates here do not matter, and an
    // empty list removes nothing.
    public final ArrayList<String> idsToDelete;
    // The state being transformed. Only create sets it, on the fresh copy, and invokeSuspend reads
    // it once.
    public Object state;
    public final CalvoRiaViewModel viewModel;

    public ClipboardDeleteSuspend(CalvoRiaViewModel calvoRiaViewModel, ArrayList<String> arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calvoRiaViewModel;
        this.idsToDelete = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ClipboardDeleteSuspend instance = new ClipboardDeleteSuspend(this.viewModel, this.idsToDelete, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((ClipboardDeleteSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; otherwise result is ignored.
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState prev = (CalvoRiaUiState) state;
        ContentMode mode = ContentMode.REGULAR;
        Iterable items = prev.getContent();
        ArrayList remaining = new ArrayList();
        Iterator it = items.iterator();
        // Keeps items in their original order: with content ids a, b, c and idsToDelete [b],
        // remaining ends as [a, c]. Each check scans idsToDelete linearly.
        while (it.hasNext()) {
            Object element = it.next();
            FolderItemState item = (FolderItemState) element;
            if (!CollectionsKt.contains(this.idsToDelete, item.folderItem.getId())) {
                remaining.add(element);
            }
        }
        // Arguments follow copy's positional order. remaining fills the content slot, mode fills
        // the screen-mode slot, and canAddContent(REGULAR) fills the slot where the other
        // transforms pass getShowFab().
        return prev.copy(
                prev.isLoading(),
                prev.isPagesBoard(),
                prev.getShowContentEditNotAllowedBanner(),
                prev.getOneTimeEvent(),
                prev.getBoardActivationStatus(),
                prev.isViewOnly(),
                prev.isViewOnlyLabelEnabled(),
                prev.getCanReorder(),
                prev.getCanSelectAll(),
                prev.getActionMenuItems(),
                prev.getBottomSheetMenuItems(),
                prev.getShowSetupPersonalLinks(),
                prev.getBannerState(),
                prev.getEmoji(),
                prev.getTitle(),
                prev.isRootFolder(),
                remaining,
                prev.getScrollToContentIndex(),
                mode,
                prev.getClipboardActions(),
                this.viewModel.canAddContent(ContentMode.REGULAR),
                prev.getShowNewKeyMenu(),
                prev.getShareMultipleImagesState(),
                prev.getShareVideoUploadState(),
                prev.getContentCopyStatus(),
                prev.getUnreadMessagesCountText(),
                prev.getBoardDetailsInfoUiModel(),
                prev.isShareLimitReached());
    }
}
