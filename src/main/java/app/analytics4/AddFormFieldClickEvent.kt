/*
 * Defines the analytics event for a click that adds a form field. Its insertion-ordered map hands
 * form_id, then page_id, to putIfNotBlank.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank

data class AddFormFieldClickEvent(
    val formId: String?,
    val pageId: String?
) : AnalyticsEvent(
    eventName = "app_form_add_field_click",
    properties = LinkedHashMap<String, String>().apply {
        putIfNotBlank("form_id", formId)
        putIfNotBlank("page_id", pageId)
    }
)
