/*
 * Single-argument callback whose kind picks the action: kind 0 treats the target as the preview
 * fragment and shows the message for a link string, while any other kind forwards edited text to a
 * two-argument callback.
 */
package messages.preview

import androidx.compose.ui.text.input.TextFieldValue


class MessageActionHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (kind == 0) {
            val host = target as MessagePreviewFragment
            val link = p1 as String
            host.rootRouter.showMessage(link, true)
        } else {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = target as (String, Int) -> Unit
            val state = p1 as TextFieldValue
            // Only the selection start is passed on, as the cursor position.
            onValueChange(state.text, state.selection.start)
        }
    }
}
