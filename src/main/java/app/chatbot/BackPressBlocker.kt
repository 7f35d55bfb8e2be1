package app.chatbot

import androidx.activity.OnBackPressedCallback

// Swallows back presses while enabled.
internal class BackPressBlocker(
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    /**
     * While enabled, this callback consumes the press, so the default back handling does not run.
     */
    override fun handleOnBackPressed(): Unit = Unit
}
