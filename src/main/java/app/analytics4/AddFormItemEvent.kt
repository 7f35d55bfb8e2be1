/*
 * Defines the analytics event for an added form question. type is always the first key, and
 * form_id and page_id follow through putIfNotBlank.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank

data class AddFormItemEvent(
    val type: String,
    val formId: String?,
    val pageId: String?
) : AnalyticsEvent(
    eventName = "app_form_question_added",
    properties = linkedMapOf("type" to type).apply {
        putIfNotBlank("form_id", formId)
        putIfNotBlank("page_id", pageId)
    }
)
