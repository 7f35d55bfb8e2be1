/*
 * Produces the page JSON for the web preview from the view model's current state. It reads the
 * user's unbranded-pages feature and takes the visible items that are not hidden. It passes these
 * to getPageJson with the page name, the preview screen, the thumbnail map and the template theme.
 */
package app.pages;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.data.repository.user.model.Feature;
import co.selnenia.blisskeyboard.data.repository.user.model.Plan;
import co.selnenia.blisskeyboard.data.repository.user.model.User;
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.util.BooleanUtils;

import kotlin.jvm.functions.Function0;

public final class PageJsonBuilder implements Function0 {

    public final PagesViewModel editor;

    public PageJsonBuilder(PagesViewModel editor) {
        this.editor = editor;
    }

    @Override
        public final Object invoke() {
        PagesViewModel viewModel = editor;
        User user = viewModel.userRepository.getUser();
        Plan plan;
        Feature features;
        Boolean unbrandedPages;
        // A null user, plan or feature set leaves unbrandedPages null instead of throwing.
        if (user != null && (plan = user.getPlan()) != null && (features = plan.getFeatures()) != null) {
            unbrandedPages = features.getUnbrandedPages();
        } else {
            unbrandedPages = null;
        }
        boolean isPremium = BooleanUtils.INSTANCE.isTrue(unbrandedPages);
        ArrayList items = viewModel.visibleItems();
        boolean isEmpty = items.isEmpty();
        boolean isPreview = viewModel.previewScreen.getValue() != PagesWebPreviewScreen.EDITOR_PREVIEW;

        // keep only the items whose id is not in the hidden set
        ArrayList shownItems = new ArrayList<>();
        for (Object element : items) {
            FolderItem item = (FolderItem) element;
            // The hidden-id set is read again for each item; an item whose id appears there is
            // dropped and order is otherwise kept.
            if (!CollectionsKt.contains((Iterable) viewModel.hiddenItemIds.getValue(), item.getId())) {
                shownItems.add(element);
            }
        }

        // The third argument is true if the user is premium, there are no visible items, or the
        // screen is not EDITOR_PREVIEW; a non-premium user with items on EDITOR_PREVIEW gives
        // false. The fourth is fixed false.
        return viewModel.webPagesRepository.getPageJson(viewModel.pageName.getValue(), viewModel.previewScreen.getValue(),
                isPremium || isEmpty || isPreview, false, shownItems, (Map) viewModel.thumbnails.getValue(), viewModel.templateTheme);
    }
}
