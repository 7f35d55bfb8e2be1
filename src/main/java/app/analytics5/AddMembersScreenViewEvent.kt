package app.analytics5

import app.analytics2.AnalyticsEvent
import app.analytics2.EventCategory
import com.google.firebase.messaging.e_2

/**
 * The only parameter is "type", taken from the category's value.
 */
class AddMembersScreenViewEvent(type : EventCategory) : AnalyticsEvent(
    "app_add_members_screen_view",
    e_2.a(
        "type", type.value))
