package app.form.ui


import androidx.compose.runtime.MutableState

class StateUpdater(val target: MutableState<Boolean>) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        val result = provided as androidx.compose.ui.focus.FocusState
        val success = result.isFocused
        // Each call replaces the held value with the latest isFocused, whatever it was before.
        target.value = success
        return Unit
    }
}
