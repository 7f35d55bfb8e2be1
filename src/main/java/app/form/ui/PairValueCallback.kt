/*
 * Binds a fixed field model to a text callback, so each text is reported together with that model.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class PairValueCallback(private val newValue: FormFieldPresentationModel, private val onValueChanged: (FormFieldPresentationModel, String) -> Unit) :
    (String) -> Unit {
    override fun invoke(text: String) {
        onValueChanged(newValue, text)
    }
}
