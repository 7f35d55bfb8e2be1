/*
 * Two-argument callback that ignores its string and int and does nothing.
 */
package app.form.ui

class NoOpStringIntCallback : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        return
    }
}
