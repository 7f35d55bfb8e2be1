/*
 * Saves a reply written on the replies board by either editing an existing message or appending a
 * new one, and then clears the caller's isSaving flag on both paths.
 */
package app.teltabex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import app.firstboard.ItemVisibility
import app.firstboard.MessageData
import app.video.CacheKeys

class ReplySaveAction(
    private val viewModel: RepliesBoardFragment,
    private val isSaving: MutableState<Boolean>
) : (String, String, String?) -> Unit {
    override fun invoke(text: String, title: String, index: String?) {
        val vm = viewModel.viewModel
        // When an index is given, the message whose messageId matches it is changed in place and
        // the state object is not replaced. An unknown index changes nothing.
        if (index != null) {
            val item = vm.getState().messageList.firstOrNull {
                it.messageId == index
            }
            item?.let {
                it.title = title
                it.text = text
            }
        } else {
            FirstBoardViewModel.logMessageAdded(false)
            // update applies the copy to the current state atomically. The new message gets a
            // random 10-character id, and the footer switches to NEXT.
            vm.state.update { state ->
                val messages = state.messageList.toMutableList()
                messages.add(
                    MessageData(
                        messageId = CacheKeys.randomString(10),
                        title = title,
                        text = text
                    )
                )
                state.copy(
                    messageList = messages,
                    footerButtonState = ItemVisibility.NEXT
                )
            }
        }
        isSaving.value = false
    }
}
