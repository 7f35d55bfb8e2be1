/*
 * Returns true when mode is 0, otherwise Unit, and ignores the argument.
 */
package app.ui.uploadvideo

class ConstantResultFunction(
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (mode) {
            0 -> true
            else -> Unit
        }
}
