package app.form.ui

/**
 * Callback that ignores its arguments.
 */
class NoOpCallback : (String, Int) -> Unit {
    /**
     * Accepts any text and position, including empty text, with no effect.
     */
    override fun invoke(text: String, position: Int) {
        // Intentionally does nothing
    }
}
