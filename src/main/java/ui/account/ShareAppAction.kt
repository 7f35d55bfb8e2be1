/*
 * Click handler that calls showToast, logs a share button-click event, then opens the system share
 * chooser with a plain-text send intent carrying the share subject and body strings.
 */
package ui.account

import app.analytics2.ButtonClickEvent
import android.content.Intent
import co.selnenia.blisskeyboard.R
import analytics2.AnalyticsHelper

class ShareAppAction(
    private val accountScreen: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        AccountViewModel.showToast("app_account_share_app_click")

        AnalyticsHelper.logAnalyticsEvent(ButtonClickEvent("share", null), false)

        val subject = accountScreen.getString(R.string.account_scr_subject_for_share_app)
        val shareBody = accountScreen
            .getString(R.string.account_scr_sharer_gplay_base)
        // createChooser wraps the send intent so the user picks a target app each time, with the
        // share-app title.
        accountScreen.startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SEND
                ).apply {
                    // The text/plain type lets apps that accept plain text appear in the chooser.
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, shareBody)
                },
                accountScreen.getString(R.string.account_scr_intent_title_for_share_app),
            )
        )
    }
}
