/*
 * Copies the field with the option at index replaced by s, keeping its size; an index past the
 * end, e.g. 3 of three, changes nothing.
 */
package checkout

import app.form.presentation.FormFieldPresentationModel

class ReplaceItemAtIndex(private val index: Int, private val s: String) : Function1<FormFieldPresentationModel, FormFieldPresentationModel> {
    override fun invoke(fieldModel: FormFieldPresentationModel): FormFieldPresentationModel =
        fieldModel.copy(options = fieldModel.options.mapIndexed { ii, item -> if (ii == index) s else item })
}
