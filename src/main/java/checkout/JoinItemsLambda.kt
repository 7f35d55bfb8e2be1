package checkout

import app.form.presentation.FormFieldPresentationModel

/**
 * Replaces options with the current options plus one empty option.
 */
class JoinItemsLambda : Function1<FormFieldPresentationModel, FormFieldPresentationModel> {
    override fun invoke(it: FormFieldPresentationModel): FormFieldPresentationModel =
        it.copy(options = it.options + "")
}
