/*
 * Runs one of three actions chosen by kind: logging a label click and opening a share dialog,
 * closing that dialog, or sharing the items currently selected on a folder screen. The multi-share
 * path reads the view model's current UI state, collects selected folder items, and either
 * launches the share-limit coroutine when there are too many or launches the image-share
 * coroutine, records the shared ids, logs a content-share event and hands the image list to the
 * share helper.
 */
package app.compose.content;


import analytics2.AnalyticsHelper;

import app.analytics2.BoardViewEvent;
import app.analytics2.ContentShareEvent;
import app.analytics2.MultiShareDialogShareClickEvent;
import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.garrinor.ImagesShareCoroutine;
import app.garrinor.NullCheckStringFunction;
import app.garrinor.ShareLimitCoroutine;
import app.garrinor.UriListCallback;
import app.content.adapter.FolderItemState;
import app.content.adapter.SelectionState;

import board.editor.CalvoRiaUiState;

import co.selnenia.blisskeyboard.data.models.content.Board;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Label click, dialog hide and multi-share of the selected folder items, chosen by kind.
 */
public final class ShareFolderAction implements Function0 {
    public final int kind;
    public final Object target;

    public ShareFolderAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast the target to MutableState, and every other kind casts it to FolderFragment.
        // A mismatch throws ClassCastException when invoked.
        switch (kind) {
            case 0:
                MutableState shareDialogState = (MutableState) target;
                // The event is logged first and the flag then set to true, on every invocation,
                // even when the dialog is already open.
                AnalyticsHelper.logAnalyticsEvent(new BoardViewEvent("app_label_click"), false);
                shareDialogState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                MutableState shareDialogState2 = (MutableState) target;
                shareDialogState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                FolderFragment fragment = (FolderFragment) target;
                CalvoRiaViewModel viewModel = fragment.getViewModel();
                AnalyticsHelper.INSTANCE.logEventLocal(MultiShareDialogShareClickEvent.INSTANCE);
                // The state value is read once, so selections changed after this point are not
                // part of this share.
                Iterable items = ((CalvoRiaUiState) viewModel.uiState.getValue()).items;
                ArrayList<FolderItem> selectedItems = new ArrayList<>();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    FolderItem item = null;
                    FolderItemState itemState = (FolderItemState) iterator.next();
                    // Only SELECTED entries contribute; an entry whose folderItem is null is then
                    // dropped by the null check below.
                    if (itemState.state == SelectionState.SELECTED) {
                        item = itemState.folderItem;
                    }
                    if (item != null) {
                        selectedItems.add(item);
                    }
                }
                // The limit is strictly more than ten: 10 selected items share normally, while 11
                // launch only the limit coroutine, and nothing is shared, recorded or logged.
                if (selectedItems.size() > 10) {
                    viewModel.launchCoroutine(new ShareLimitCoroutine(viewModel, null));
                } else {
                    viewModel.launchCoroutine(new ImagesShareCoroutine(viewModel, null));
                    // Images and ids are gathered independently, so the two lists can differ; for
                    // example 3 selected items with one null image give 2 images and 3 ids.
                    ArrayList<String> images = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    for (FolderItem item : selectedItems) {
                        String image = item.getImage();
                        if (image != null) {
                            images.add(image);
                        }
                        String id = item.getId();
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                    viewModel.repository.onItemsShared(ids);
                    // The logged count is the number of selected items, not the number of images
                    // actually handed to the share helper.
                    int size = selectedItems.size();
                    Board board = viewModel.board;
                    String boardUid;
                    // A missing board or a board without a uid is logged with an empty string
                    // instead of null.
                    if (board == null || (boardUid = board.getBoardUid()) == null) {
                        boardUid = "";
                    }
                    Integer count = size;
                    ContentShareEvent event = new ContentShareEvent("multi_share", boardUid, null, "folder", "app_content_share", count, false);
                    AnalyticsHelper.logAnalyticsEvent(event, false);
                    viewModel.shareHelper.shareImages(images, new UriListCallback(viewModel), new NullCheckStringFunction());
                }
                return Unit.INSTANCE;
        }
    }
}
