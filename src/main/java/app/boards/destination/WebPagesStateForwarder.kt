/*
 * Copies each WebPagesLoadState it receives into the given MutableState, replacing the previous
 * value so readers of that state always see the latest.
 */
package app.boards.destination

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState

class WebPagesStateForwarder(private val stateHolder: MutableState<WebPagesLoadState>) :
    (WebPagesLoadState) -> Unit {

    override fun invoke(state: WebPagesLoadState) {
        stateHolder.value = state
    }
}
