/*
 * Runs when the share button is tapped. It logs two analytics events and records in
 * prefsRepository that the desktop boards page was opened. It then launches a system chooser for a
 * plain-text share of a link with a subject.
 */
package app.boards.desktop

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import android.content.Intent
import app.analytics2.DesktopSendMyselfLinkClickEvent
import app.analytics2.toEvent

class ShareClickAction(
    val fragment: BoardsDesktopFragment
) : () -> Unit {
    override fun invoke() {
        AnalyticsHelper.logAnalyticsEvent("app_boards_desktop_share_clicked".toEvent(), false)
        AnalyticsHelper.logAnalyticsEvent(DesktopSendMyselfLinkClickEvent("home_cta"), false)

        fragment.prefsRepository.setBoardsDesktopOpened()

        val link = fragment.getString(R.string.page_link_generic)
        val subject = fragment.getString(R.string.boards_desktop_share_subject)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, link)
        }

        // The chooser makes the user pick a target every time, with the share string as its title.
        fragment.startActivity(
            Intent.createChooser(
                shareIntent,
                fragment.getString(R.string.share)
            )
        )
    }
}
