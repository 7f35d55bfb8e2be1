/*
 * Returns a copy of the form field with isRequired set to the flag given at construction.
 */
package checkout

import app.form.presentation.FormFieldPresentationModel

class SetFlagLambda(private val flag: Boolean) : Function1<FormFieldPresentationModel, FormFieldPresentationModel> {
    override fun invoke(fieldModel: FormFieldPresentationModel): FormFieldPresentationModel =
        fieldModel.copy(isRequired = flag)
}
