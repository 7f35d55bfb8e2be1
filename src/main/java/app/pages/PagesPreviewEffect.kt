package app.pages

/**
 * Logs the unsubscribed banner view when the editor state is [AddItemsContinuation.Large].
 */
internal class PagesPreviewEffect(
    private val editorState: AddItemsContinuation,
    private val viewModel: PagesViewModel
) {
    suspend fun run() {
        // Only Large logs the banner view. Medium and Small do nothing.
        if (editorState == AddItemsContinuation.Large) {
            viewModel.logUnsubscribedBannerView(isAllUnsubscribed = true)
        }
    }
}
