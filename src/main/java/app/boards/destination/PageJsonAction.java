/*
 * Two callbacks chosen by kind. Kind 0 builds page JSON for the shared folder preview through
 * WebPagesRepository and returns it. Any other kind clears the ReactionPickerState's current
 * reaction and returns Unit.
 */
package app.boards.destination;

import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen;
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesRepository;

import app.reactions.picker.ReactionPickerState;

import kotlin.collections.CollectionsKt;

import app.content.adapter.FolderItemState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageJsonAction implements Function0 {
    final public Object target;
    final public int kind;

    public PageJsonAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke1() {
        ReactionPickerState state = (ReactionPickerState) this.target;

        state.setCurrentReaction(null);

        return Unit.INSTANCE;
    }

    final private Object invoke0() {
        ShareFolderNativeViewModel viewModel;
        WebPagesRepository repository;
        PagesWebPreviewScreen previewScreen;
        ArrayList<FolderItem> items;
        Iterable iterable;
        viewModel = (ShareFolderNativeViewModel) this.target;
        repository = viewModel.webPagesRepository;
        Folder folder = viewModel.currentFolder;
        // The title is null when there is no current folder and is passed to the repository as is.
        String s = folder != null ? folder.getFolderTitle() : null;
        previewScreen = PagesWebPreviewScreen.SHARED_PAGE;
        ShareFolderNativeUiState state = viewModel.uiState.getValue();
        // Capacity is the size of the displayed items when they form a Collection, otherwise 10.
        // The loop then unwraps each FolderItemState to its FolderItem in display order.
        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable = state.folderToDisplay.items, 10));

        for (Object o : iterable) {
            FolderItemState itemState = (FolderItemState) o;
            items.add(itemState.folderItem);
        }

        // The fixed arguments select the SHARED_PAGE screen with flags true and false. Theme
        // colours and the theme map are read as current values at call time.
        return repository.getPageJson(s, previewScreen, true, false, items, (Map) viewModel.themeColors.getValue(), (HashMap) viewModel.themeMap.getValue());
    }
}
