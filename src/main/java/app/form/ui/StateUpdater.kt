package app.form.ui


import androidx.compose.runtime.MutableState

class StateUpdater(val target: MutableState<Boolean>) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        val result = provided as ui.compose.G_2
        val success = result.a()
        // Each call replaces the held value with the latest result.a(), whatever it was before.
        target.value = success
        return Unit
    }
}
