/*
 * Fixes the index for a callback that takes a value and an index.
 */
package app.form.ui

class IndexedStringHandler(
    private val action: (String, Int) -> Unit,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        action(value, index)
    }
}
