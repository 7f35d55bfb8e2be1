package app.profile

/**
 * Callback that ignores the received string.
 */
class UnusedStringCallback : (String) -> Unit {

    /**
     * Any string, empty included, is accepted and dropped; nothing is stored.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") name: String) {
        // Intentionally does nothing.
    }
}
