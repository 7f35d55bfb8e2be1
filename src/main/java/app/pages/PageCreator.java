/*
 * Click handler that starts a new page: it logs the missing-info banner click, then either shows
 * the view model's blocking message in a snackbar or switches the current tab to content, moves
 * the page state to MainPager and logs the editor view.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;

import app.paywall.editor.EditorAction;
import app.paywall.editor.PageSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;
import kotlinx.coroutines.BuildersKt;

public final class PageCreator implements Function0 {
    public final PageFragment navigator;
    public final MutableState pageState;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarState;
    public final PagesViewModel viewModel;

    /**
     * The parameter order differs from the field order, so callers must follow this signature
     * rather than the fields.
     */
    public PageCreator(SnackbarHostState composeHost, MutableState mutableState, CoroutineScope coroutineScope, PageFragment pagesFragment, PagesViewModel pagesViewModel) {
        this.viewModel = pagesViewModel;
        this.navigator = pagesFragment;
        this.scope = coroutineScope;
        this.snackbarState = composeHost;
        this.pageState = mutableState;
    }

    @Override
    public final Object invoke() {
        String blockingMessage;
        // Logged first, so a click blocked by a message is still recorded.
        viewModel.logMissingInfoBannerClick(null);
        this.navigator.getClass();
        PagesViewModel pagesViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        SnackbarHostState composeHost = this.snackbarState;
        MutableState mutableState = this.pageState;
        blockingMessage = pagesViewModel.getBlockingMessage();
        // When a message is present the tab and page state stay as they were.
        if (blockingMessage != null) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageEffect(composeHost, blockingMessage, null));
        } else {
            pagesViewModel.currentTab.setValue(PageSource.Content.INSTANCE);
            mutableState.setValue(EditorAction.MainPager.INSTANCE);
            pagesViewModel.logEditorView();
        }
        return Unit.INSTANCE;
    }
}
