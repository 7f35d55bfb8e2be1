/*
 * Keeps a message view model in step with two streams: the repository's boards state and the
 * app-wide event bus. invoke launches one collector for each inside coroutineScope, so it suspends
 * until both collections end or the scope is cancelled. A board change replaces the view model's
 * board list and triggers a refresh. A failed deleteMessage server call makes the messages
 * repository republish its state.
 */
package app.message.coroutines


import androidx.lifecycle.asFlow
import app.boards.BoardsState
import app.request.EventBus
import app.request.ServerRequest
import app.request.ServerRequest.ServerFunctionFailure
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubscribeToBoards(private val viewModel: MessageBaseViewModel) {
    suspend operator fun invoke() {
        // collect suspends until its flow completes, so each collection runs in its own
        // coroutine.
        coroutineScope {
            launch { viewModel.contentRepository.boardsState.asFlow().collect(BoardsStateCollector(viewModel)) }
            launch { EventBus.events.collect(DeleteEventCollector(viewModel)) }
        }
    }

    class BoardsStateCollector(
        private val viewModel: MessageBaseViewModel,
    ) : FlowCollector<BoardsState> {
        override suspend fun emit(value: BoardsState) {
            when (value) {
                is BoardsState.Refreshing -> {
                    // Refreshing and Loaded are handled alike. Refresh runs only when the incoming
                    // list differs from the stored one, which is replaced by a toList copy. All
                    // other states are ignored.
                    if (viewModel.boards != value.boards) {
                        viewModel.boards = value.boards.toList()
                        viewModel.refresh()
                    }
                }
                is BoardsState.Loaded -> {
                    if (viewModel.boards != value.boards) {
                        viewModel.boards = value.boards.toList()
                        viewModel.refresh()
                    }
                }
                else -> {}
            }
        }
    }
    class DeleteEventCollector(
        private val viewModel: MessageBaseViewModel,
    ) : FlowCollector<ServerRequest> {
        // A deleteMessage event triggers a reload
        override suspend fun emit(value: ServerRequest) {
            // Only failures trigger this; successful requests and failures of other functions are
            // ignored.
            if (value is ServerFunctionFailure && value.functionName == "deleteMessage") {
                viewModel.messagesRepository.publishMessagesState()
            }
        }
    }
}
