/*
 * Reports a field's text value to onValueChanged. When the value equals the localized fallback
 * string of the field's type, it is reported as null, so that placeholder text counts as no value.
 */
package app.form.ui

import android.content.Context
import app.form.presentation.FormFieldPresentationModel

class FallbackValueHandler(private val context: Context, private val field: FormFieldPresentationModel, private val onValueChanged: (FormFieldPresentationModel, String?) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        val fallback = field.type.fallbackResourceValue()
        val normalizedValue = if (value == context.getString(fallback)) null else value
        onValueChanged(field, normalizedValue)
    }
}
