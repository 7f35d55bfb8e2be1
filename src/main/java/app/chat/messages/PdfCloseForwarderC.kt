/*
 * Wraps onClose so that invoking this object calls it with the same string.
 */
package app.chat.messages

class PdfCloseForwarderC(
    private val onClose: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onClose(value)
    }
}
