package app.form.ui

import app.form.presentation.FormFieldPresentationModel

class ChoicesJoiner : (FormFieldPresentationModel) -> FormFieldPresentationModel {
    // Appends an empty choice to the field's options
    override fun invoke(field: FormFieldPresentationModel): FormFieldPresentationModel {
        // The new empty option goes last, so indices used by ChoiceReplacer and ChoiceRemover stay
        // valid.
        val joined = field.options + ""
        return field.copy(options = joined)
    }
}
