/*
 * Fills the messages lazy column in a fixed order: a sticky header only when post-message data
 * exists, then the empty-state item, the notification banner and one row per message, each
 * rendered through MessagesFragment content helpers.
 */
package app.messages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.messages2.MessagePresentationModel
import kotlinx.coroutines.CoroutineScope

class MessagesLazyColumnBuilder(
    private val fragment: MessagesFragment,
    private val items: List<MessagePresentationModel>,
    private val pagerLayoutInfo: LazyListState,
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        if (fragment.hasPostMessageData()) {
            lazyColumn.stickyHeader(
                content = { MessagesFragment.StickyHeaderContent(pagerLayoutInfo, fragment).invoke(this) }
            )
        }
        lazyColumn.item(content = { MessagesFragment.EmptyStateContent(fragment).invoke(this) })
        lazyColumn.item(
            content = { MessagesFragment.NotificationBannerItem(fragment, scope, state).invoke(this) }
        )
        // Key of each message row, built from its id and read flags
        val itemKey = { _: Int, item: MessagePresentationModel ->
            MessagesFragment.MessageKey(item.messageId, item.isRead, item.isScheduledAsRead)
        }
        // Row keys include isRead and isScheduledAsRead, so once a message becomes read or
        // scheduled as read its key changes and Compose treats the row as a new item rather than
        // the same one.
        lazyColumn.items(
            count = items.size,
            key = MessagesFragment.ItemKeyFunction(itemKey, items),
            contentType = MessagesFragment.ItemContentTypeFunction(items),
            itemContent = { MessagesFragment.MessageItemContent(items, fragment).invoke(this, it) }
        )
    }
}
