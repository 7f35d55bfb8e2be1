package co.selnenia.blisskeyboard.ui

import app.monetization.UpsellSource

/**
 * What a screen asks of the activity that hosts its content: messages, snackbars, the upsell
 * (paywall) screen, and a few calls back into the host's content.
 */
interface ContentActions {

    /**
     * Opens [link] when it is a web address (http or https), else shows it as a message text in
     * a snackbar, at the top of the screen when [showAsPopup]. [isError] and [isSuccess] tell what
     * kind of message it is; the root activity shows every kind the same way.
     */
    fun showMessage(
        link: String,
        isError: Boolean = false,
        isSuccess: Boolean = false,
        showAsPopup: Boolean = false,
    )

    /**
     * Shows [message] in a snackbar, at the top of the screen when [showAsPopup]; a null
     * [duration] keeps the default length.
     */
    fun showSnackbar(message: String, showAsPopup: Boolean = false, duration: Int? = null)

    /**
     * Opens the upsell (paywall) screen for [source]; [method] is the campaign id and
     * [methodDescription] the id of the banner or popup that led there, when there is one.
     */
    fun setPendingMedia(source: UpsellSource, method: String? = null, methodDescription: String? = null)

    fun onRetry()

    fun refreshContent()

    fun hideKeyboard()

    fun clearDraft()

    fun onClearSelection()

    fun onClose()

    fun onDismiss()

    val isLoading: Boolean
}
