/*
 * On a fragment result, sets isRefreshing in the view model state only for unhandled post-message
 * data whose board the current user owns, and only while the view model is open.
 */
package app.messages

import android.os.Bundle
import kotlinx.coroutines.flow.update

class BoardsRefreshHandler(private val fragment: MessagesFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        if (fragment.hasPostMessageData() && fragment.postMessageParams?.isHandled != true) {
            fragment.viewModel.let { viewModel ->
                if (viewModel.isBoardOwner(fragment.postMessageParams?.boardOwnerId ?: "") && !viewModel.isClosed) {
                    viewModel._state.update { current -> current.copy(isRefreshing = true) }
                }
            }
        }
    }
}
