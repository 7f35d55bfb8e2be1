package app.messages

import androidx.lifecycle.viewModelScope
import lh.j_2
import navigation.NavAction
import kotlinx.coroutines.BuildersKt

class EventCollector(
    private val viewModel: MessagesViewModel
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as NavAction
        val deepLinkRepository = this.viewModel.deepLinkRepository

        // Both handled actions first call `handle(null)`. Other actions are left as they are.
        if (event is NavAction.OpenMessageAction) {
            deepLinkRepository.handle(
                navAction = null
            )
            // The coroutine gets the captured event, so clearing the repository first does not
            // affect it.
            BuildersKt.b(
                this.viewModel.viewModelScope,
                null,
                HandleDeepLinkCoroutine(
                    viewModel = this.viewModel,
                    event = event
                ),
                3
            )
        } else if (event is NavAction.SelectMessageTabAction) {
            deepLinkRepository.handle(
                navAction = null
            )
        }
    }
}
