/*
 * Adapts a Kotlin string callback to the picker's Consumer, passing only each item's emoji text.
 */
package app.emoji2

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem

internal class StringConsumer(private val callback: (String) -> Unit) : Consumer<EmojiViewItem> {

    override fun accept(item: EmojiViewItem) {
        callback(item.emoji)
    }
}
