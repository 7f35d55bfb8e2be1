package app.pages

import app.paywall.editor.PageSource

/** Switches the current tab between content and preview. */
internal class ToggleStateAction(
    private val viewModel: PagesViewModel
) : () -> Unit {
    override fun invoke() {
        // Any tab other than Content becomes Content, so repeated calls alternate.
        viewModel.currentTab.value =
            if (viewModel.currentTab.value == PageSource.Content.INSTANCE) PageSource.Preview.INSTANCE else PageSource.Content.INSTANCE
    }
}
