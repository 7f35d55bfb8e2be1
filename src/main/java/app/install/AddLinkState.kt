package app.install

/**
 * Tells whether this app's keyboard is enabled among the device's input methods.
 */
interface AddLinkState {
    fun isInputMethodEnabled(): Boolean
}
