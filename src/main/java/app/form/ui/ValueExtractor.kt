/*
 * Returns a field model's id, which LazyFormContent uses as each row's key.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class ValueExtractor : (FormFieldPresentationModel) -> String {
    override fun invoke(model: FormFieldPresentationModel): String {
        return model.id
    }
}
