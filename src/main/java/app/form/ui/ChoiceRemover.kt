/*
 * Removes the option at a fixed index from a copy of the field. Options a, b, c with index 1 give
 * a, c, and an out-of-range index changes nothing.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class ChoiceRemover(private val index: Int) : (FormFieldPresentationModel) -> FormFieldPresentationModel {
    override fun invoke(field: FormFieldPresentationModel): FormFieldPresentationModel {
        val filteredOptions = field.options.filterIndexed { i, _ -> i != index }
        return field.copy(options = filteredOptions)
    }
}
