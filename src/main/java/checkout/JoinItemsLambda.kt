package checkout

import app.form.presentation.FormFieldPresentationModel

/**
 * Replaces options with the result of Df.I_2.a0 on the current options and an empty string.
 */
class JoinItemsLambda : Function1<FormFieldPresentationModel, FormFieldPresentationModel> {
    override fun invoke(it: FormFieldPresentationModel): FormFieldPresentationModel =
        it.copy(options = Df.I_2.a0(it.options, ""))
}
