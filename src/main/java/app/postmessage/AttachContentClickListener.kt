/*
 * Opens the file selector when the title view is activated, which UpdateAttachEnabledCoroutine
 * sets while fewer than 15 items are attached. Otherwise it shows the attachment-limit snackbar.
 */
package app.postmessage

import android.view.View
import analytics.event.ShareEvent
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R

class AttachContentClickListener(val fragment: PostMessageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.binding!!.titleText.isActivated) {
            val lastUsedBoardId = fragment.viewModel.draftText
            // The click event is logged only when draftText is non-null, but the selector opens
            // either way.
            if (lastUsedBoardId != null) {
                val eventMap = mapOf("board_id" to lastUsedBoardId)
                AnalyticsHelper.logAnalyticsEvent(
                    ShareEvent(
                        "app_post_message_attach_content_click",
                        eventMap
                    ),
                    false
                )
            }
            val data = fragment.postMessageData
            // A null postMessageData gives the key "null-null" through string interpolation.
            val boardKey = "${data?.boardOwnerId}-${data?.boardId}"
            // The selector gets 15 minus the current count as its free slots, so 4 attached leaves
            // 11.
            val attached = fragment.viewModel.attachmentItems()
            // A message holds at most 15 attachments
            fragment.router.openFileSelector(
                15 - attached.size,
                boardKey,
                attached
            )
        } else {
            fragment.rootRouter.showSnackbar(
                fragment.getString(R.string.attachments_limit)
            )
        }
    }
}
