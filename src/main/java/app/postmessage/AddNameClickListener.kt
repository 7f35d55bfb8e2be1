/*
 * Handles the post button's click by taking one of three paths in order. With no free messages
 * left it sends the user to an upsell. With a missing sender name it opens the add-name dialog.
 * Otherwise it hides the keyboard, logs a click and queues the next step 300 ms later.
 */
package app.postmessage

import android.view.View
import analytics2.AnalyticsHelper
import app.analytics2.ButtonClickEvent
import logging.Logger
import app.monetization.UpsellSource
import app.namedialog.AddNameDialogFragment
import app.namedialog.StartedFrom
import app.timing.ViewUtils

class AddNameClickListener(val fragment: PostMessageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.freeMessageCount() == 0) {
            fragment.rootRouter.setPendingMedia(UpsellSource.PostAnnouncement)
            PostMessageViewModel.logEvent("app_messages_preview_upgrade_click")
        } else if (fragment.postMessageData?.senderName == null) {
            Logger.Crashlytics.debug("### Showing Add name BS")
            AddNameDialogFragment.showAddNameDialog(fragment.parentFragmentManager, StartedFrom.POSTUPDATE, null)
        } else {
            fragment.activity?.let { ViewUtils.hideKeyboard(it, null) }
            val event = ButtonClickEvent("post_update", null)
            AnalyticsHelper.logAnalyticsEvent(event, false)
            fragment.draftState.postDelayed(DeferredTask(fragment, 0), 300)
        }
    }
}
