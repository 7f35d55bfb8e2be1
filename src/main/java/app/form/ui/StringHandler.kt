/*
 * Wraps a string callback and forwards each value to it unchanged.
 */
package app.form.ui

class StringHandler(private val handler: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        handler(value)
    }
}
