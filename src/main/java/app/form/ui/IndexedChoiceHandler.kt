/*
 * Binds a field to an option-edit callback, so value and index arrive with the field placed first.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class IndexedChoiceHandler(private val action: (FormFieldPresentationModel, String, Int) -> Unit, private val field: FormFieldPresentationModel) : (String, Int) -> Unit {
    override fun invoke(value: String, index: Int) {
        action(field, value, index)
    }
}
