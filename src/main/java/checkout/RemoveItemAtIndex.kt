/*
 * Copies the field without the option at index; an out-of-range index, such as 5 of three options,
 * leaves options unchanged.
 */
package checkout

import app.form.presentation.FormFieldPresentationModel

class RemoveItemAtIndex(private val index: Int) : Function1<FormFieldPresentationModel, FormFieldPresentationModel> {
    override fun invoke(fieldModel: FormFieldPresentationModel): FormFieldPresentationModel =
        fieldModel.copy(options = fieldModel.options.filterIndexed { i, _ -> i != index })
}
