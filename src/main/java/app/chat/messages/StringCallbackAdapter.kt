/*
 * Forwards each selected text string unchanged to the wrapped callback.
 */
package app.chat.messages

class StringCallbackAdapter(
    private val onTextSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(selectedText: String) {
        onTextSelected(selectedText)
    }
}
