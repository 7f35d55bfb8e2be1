/*
 * Adapts a no-argument click callback to a function taking a String, ignoring the string.
 */
package app.board2

class ClickHandler(
    private val onClick: () -> Unit
): (String) -> Unit {
    override fun invoke(it: String) {
        onClick()
    }
}
