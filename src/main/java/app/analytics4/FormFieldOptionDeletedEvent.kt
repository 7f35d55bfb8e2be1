/*
 * Defines the event for deleting a multiple-choice option. It uses the same option_id, form_id and
 * page_id keys as the added event, with the number stored as a decimal string.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank

data class FormFieldOptionDeletedEvent(
    val optionNumber: Int,
    val formId: String?,
    val pageId: String?
) : AnalyticsEvent(
    eventName = "app_form_multiple_choice_option_deleted",
    properties = linkedMapOf("option_id" to optionNumber.toString()).apply {
        putIfNotBlank("form_id", formId)
        putIfNotBlank("page_id", pageId)
    }
)
