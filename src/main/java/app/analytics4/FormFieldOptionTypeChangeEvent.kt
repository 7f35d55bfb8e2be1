/*
 * Defines the event for switching a multiple-choice field between single and multi select. type is
 * multi_select when isMultiSelect is true, otherwise single_select. Because this is a plain class,
 * equality, hashing and the text form are written by hand over its three properties.
 */
package app.analytics4

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank

class FormFieldOptionTypeChangeEvent(
    val formId: String?,
    val pageId: String?,
    val isMultiSelect: Boolean
) : AnalyticsEvent(
    eventName = "app_form_multiple_choice_toggle_switch",
    properties = linkedMapOf("type" to if (isMultiSelect) "multi_select" else "single_select").apply {
        putIfNotBlank("form_id", formId)
        putIfNotBlank("page_id", pageId)
    }
) {

    // Compares only isMultiSelect, formId and pageId. The event name is fixed and the properties
    // are built from these three values.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormFieldOptionTypeChangeEvent) return false
        if (isMultiSelect != other.isMultiSelect) return false
        if (formId != other.formId) return false
        if (pageId != other.pageId) return false
        return true
    }

    // Starts from isMultiSelect and folds in each id with factor 31, counting null ids as 0.
    // Events that equals treats as equal therefore hash the same.
    override fun hashCode(): Int {
        var result = isMultiSelect.hashCode()
        result = 31 * result + (formId?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FormFieldOptionTypeChangeEvent(isMultiSelect=$isMultiSelect, formId=$formId, pageId=$pageId)"
}
