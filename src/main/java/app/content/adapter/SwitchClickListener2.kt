package app.content.adapter

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.emoji2.emojipicker.BundledEmojiListLoader
import androidx.emoji2.emojipicker.EmojiView
import androidx.emoji2.emojipicker.EmojiViewItem
import c2.u_2

/**
 * Click listener whose behavior depends on [type].
 *
 * - Type 0: Calls the listener's dismiss callback and resets the item state to NORMAL.
 * - Any other type: Handles emoji variant selection and sticky variant persistence.
 */
class SwitchClickListener2(
    val type: Int,
    val adapter: Any?,
    val vh: Any? // Item state for type 0, popup window for other types
) : View.OnClickListener {

    /**
     * Type 0 needs adapter to be a ContentAdapter and vh a FolderItemState. Other types need a
     * u_2, a PopupWindow and a clicked EmojiView. A mismatch throws ClassCastException at the
     * cast.
     */
    override fun onClick(view: View?) {
        when (type) {
            // --- Type 0: Dismiss and reset state ---
            0 -> {
                val adapterTyped = adapter as ContentAdapter
                val item = vh as FolderItemState
                // The dismiss callback runs before the state reset, so the listener still sees the
                // earlier state.
                adapterTyped.listener?.onDismiss()
                item.state = SelectionState.NORMAL
            }

            // --- Other types: Emoji variant selection ---
            else -> {
                val adapterTyped = adapter as u_2
                val popup = vh as PopupWindow
                val emojiView = view as EmojiView
                // Further down, BundledEmojiListLoader must have finished loading, or this click
                // throws IllegalStateException.
                val emoji = emojiView.emoji.toString()

                // Notify listener of selected variant
                adapterTyped.D.invoke(adapterTyped, emoji)

                // Report the picked emoji together with its variants
                val variantsLookup = BundledEmojiListLoader.c
                    ?: throw IllegalStateException("BundledEmojiListLoader.load is not called or complete")
                // An emoji with no entry in the lookup gets an empty variant list.
                val emojiItem = EmojiViewItem(
                    emoji,
                    variantsLookup[emoji] ?: emptyList()
                )
                adapterTyped.C.invoke(adapterTyped, emojiItem)

                // Save or reset sticky variant preference
                val stickyVariantStore = adapterTyped.B
                val currentEmojiViewItem = adapterTyped.emojiViewItem
                // Picking element 0 itself drops its stored entry. Any other pick is stored under
                // element 0.
                val baseEmoji = currentEmojiViewItem.b[0]
                // The map is edited in place and then written out as its entries joined by "|".
                // With the usual entry form, {A→B, C→D} is stored as "A=B|C=D".
                val newVariants = stickyVariantStore.b.value

                if (baseEmoji == emoji) {
                    newVariants.remove(baseEmoji)
                } else {
                    newVariants[baseEmoji] = emoji
                }

                // Persist sticky variants in SharedPreferences
                stickyVariantStore.a
                    .edit()
                    .putString(
                        "pref_key_sticky_variant",
                        newVariants.entries.joinToString("|")
                    )
                    .commit()

                // Dismiss popup and report accessibility event
                popup.dismiss()
                // Sent only after the popup is dismissed and the preference has been written by
                // commit(), which writes synchronously.
                adapterTyped.F.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                )
            }
        }
    }
}
