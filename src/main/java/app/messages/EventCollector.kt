/*
 * Routes navigation actions from the deep-link source. OpenMessage and SelectMessageTab both call
 * deepLinkRepository.handle(null), and OpenMessage also launches HandleDeepLinkCoroutine in the
 * view model's scope.
 */
package app.messages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation.NavAction

class EventCollector(
    private val viewModel: MessagesViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value or any other NavAction falls through both branches, while a non-NavAction
        // value makes this cast throw.
        val event = value as NavAction?
        val deepLinkRepository = this.viewModel.deepLinkRepository

        if (event is NavAction.OpenMessage) {
            deepLinkRepository.handle(null)
            val handler = HandleDeepLinkCoroutine(
                viewModel = this.viewModel,
                event = event
            )
            this.viewModel.viewModelScope.launch { handler.run() }
        } else if (event is NavAction.SelectMessageTab) {
            deepLinkRepository.handle(null)
        }
    }
}
