/*
 * Writes the given string as the form settings' action in the view model state and changes nothing
 * else. The state is rebuilt and retried until flow.c(previous, next) returns true.
 */
package app.form.ui

import app.form.model.FormUiState

class WebPreviewLambda(val fragment: FormFieldsFragment) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        val url = provided as String
        val viewModel = fragment.viewModel
        val flow = viewModel.mutableUiState
        var previous: Any?
        var next: FormUiState
        do {
            previous = flow.value
            val current = previous as FormUiState
            val updatedSettings = current.form.settings.copy(action = url)
            next = current.copy(form = current.form.copy(settings = updatedSettings))
        } while (!flow.c(previous, next))
        return Unit
    }
}
