/*
 * Swaps the option at a fixed index for a given string in a copy of the field. The list keeps its
 * size, and an index outside the list leaves every option as it was.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class ChoiceReplacer(private val index: Int, private val replacement: String) : (FormFieldPresentationModel) -> FormFieldPresentationModel {
    override fun invoke(field: FormFieldPresentationModel): FormFieldPresentationModel {
        val newOptions = field.options.mapIndexed { i, option ->
            if (i == index) replacement else option
        }
        return field.copy(options = newOptions)
    }
}
