package app.install

/**
 * Tells which of the messaging apps the keyboard is used in are installed.
 */
interface ExternalAppStateProvider {
    fun isTelegramInstalled(): Boolean

    fun isMessengerInstalled(): Boolean

    fun isWhatsAppInstalled(): Boolean
}
