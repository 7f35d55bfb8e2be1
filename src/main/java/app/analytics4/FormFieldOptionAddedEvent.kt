/*
 * Defines the event for adding a multiple-choice option. The Int option number is stored under
 * option_id as its decimal string; for example, 3 becomes "3".
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank

data class FormFieldOptionAddedEvent(
    val optionNumber: Int,
    val formId: String?,
    val pageId: String?
) : AnalyticsEvent(
    eventName = "app_form_multiple_choice_add_option",
    properties = linkedMapOf("option_id" to optionNumber.toString()).apply {
        putIfNotBlank("form_id", formId)
        putIfNotBlank("page_id", pageId)
    }
)
