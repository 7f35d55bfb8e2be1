/*
 * When invoked, posts an empty fragment result under the open-add-members request key, closes the
 * view model, logs an analytics event, then navigates back.
 */
package app.messages

import analytics2.AnalyticsHelper
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.analytics2.toEvent

class AddMembersClickHandler(private val fragment: MessagesFragment) : () -> Unit {
    override fun invoke() {
        fragment.setFragmentResult("request_key_open_add_members_screen", Bundle.EMPTY)
        fragment.viewModel.close()
        AnalyticsHelper.logAnalyticsEvent(
            "app_messages_add_members_click".toEvent(),
            false
        )
        fragment.router.navigateBack(null)
    }
}
