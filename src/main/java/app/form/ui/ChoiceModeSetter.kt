/*
 * Sets a choice field's option style to one fixed FormStyle by returning a modified copy and
 * leaving the given field unchanged.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle

class ChoiceModeSetter(private val mode: FormStyle) : (FormFieldPresentationModel) -> FormFieldPresentationModel {
    override fun invoke(field: FormFieldPresentationModel): FormFieldPresentationModel {
        return field.copy(optionType = mode)
    }
}
