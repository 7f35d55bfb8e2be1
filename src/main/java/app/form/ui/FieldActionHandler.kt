/*
 * Binds one field to a style-selection callback, so a child that only reports a FormStyle passes
 * on both the field and the chosen style.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle

class FieldActionHandler(
    private val field: FormFieldPresentationModel,
    private val onFieldSelected: (FormFieldPresentationModel, FormStyle) -> Unit,
) : (FormStyle) -> Unit {
    override fun invoke(style: FormStyle) {
        onFieldSelected(field, style)
    }
}
