/*
 * Counts unread messages when a message list arrives and passes the count to the slider menu;
 * other states leave the menu unchanged.
 */
package app.ime

import androidx.lifecycle.Observer
import co.selnenia.blisskeyboard.data.models.messages.MessagesState
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class UnreadMessagesObserver(
	private val service: BoardsInputMethodService,
) : Observer<MessagesState> {
	override fun onChanged(updatesState: MessagesState): Unit = with(service) {
		when (updatesState) {
			is MessagesState.Messages -> {
				// Only messages whose isRead is exactly false are counted, so a null value is not
				// unread.
				val newUnreadCount =
					updatesState.messages.count { message -> message.isRead == false }

				sliderMenu?.setPosition(newUnreadCount)
			}
			else -> {}
		}
	}
}
