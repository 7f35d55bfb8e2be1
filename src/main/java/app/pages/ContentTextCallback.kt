package app.pages

import R.t3_2
import W.w0_2
import kotlinx.coroutines.CoroutineScope

class ContentTextCallback(
    private val host: t3_2,
    private val boardState: w0_2<String>,
    private val scope: CoroutineScope,
    private val handler: PagesFragment,
    private val viewModel: PagesViewModel
) : (String, String?) -> Unit {
    /**
     * text becomes the editor's boardId and textFormShortCut its contentType. The editor is passed
     * through requireNameThen instead of being opened directly.
     */
    override fun invoke(text: String, textFormShortCut: String?) {
        handler.requireNameThen(viewModel, scope, host,
            CalvoRiaFragment (
                contentType = textFormShortCut,
                viewModel = viewModel,
                boardId = text,
                cachedBoardState = boardState
            )
        )
    }
}
