/*
 * Analytics event for the add-members screen view, tagged with the category's value.
 */
package app.analytics5

import app.analytics2.AnalyticsEvent
import app.analytics2.EventCategory

class AddMembersScreenViewEvent(type : EventCategory) : AnalyticsEvent(
    "app_add_members_screen_view",
    mapOf("type" to type.value))
