/*
 * Acts as a callback that works in one of two modes, chosen by the constructor used. With a
 * Boolean handler, it forwards each argument cast to Boolean. With a fragment, it treats the
 * argument as a URI string, logs an analytics event and opens a chooser for a VIEW intent through
 * the fragment's activity.
 */
package app.settings.notifications

import analytics2.AnalyticsHelper
import android.content.Intent
import android.net.Uri
import app.analytics2.toEvent
import app.pages.PageFragment
import app.pages.PagesViewModel
import kotlin.jvm.functions.Function1

class EmailPreferencesHandler : Function1<Any?, Unit> {
    private val `$_this$handler`: Function1<Boolean, Unit>?
    private val `$fragment`: PageFragment?

    constructor(handler: Function1<Boolean, Unit>) {
        `$_this$handler` = handler
        `$fragment` = null
    }

    constructor(fragment: PageFragment, handler: PagesViewModel) {
        `$_this$handler` = null
        `$fragment` = fragment
    }

    public operator override fun invoke(p1: Any?) {
        // Each constructor sets exactly one of the two fields, so a non-null handler means the
        // fragment mode is unused.
        if (`$_this$handler` != null) {
            `$_this$handler`.invoke(p1 as Boolean)
            return
        }
        // A non-String argument here throws ClassCastException.
        val mail = p1 as String
        AnalyticsHelper.logAnalyticsEvent("app_page_buttons_messenger_search_click".toEvent(), false)
        val activity = `$fragment`!!.requireActivity()
        val sentEmail = Intent("android.intent.action.VIEW")
        sentEmail.setData(Uri.parse(mail))
        sentEmail.addFlags(268435456)
        activity.startActivity(Intent.createChooser(sentEmail, "Send email"))
    }
}
