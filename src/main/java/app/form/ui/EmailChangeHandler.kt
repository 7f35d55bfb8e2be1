package app.form.ui

import app.form.presentation.FormSettingsPresentationModel as FormSettings
import androidx.compose.runtime.MutableState

class EmailChangeHandler(
    val original: FormSettings,
    val onChanged: (String) -> Unit,
    val isChanged: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val incoming = p1
        // Entering the original email again is reported too, and clears isChanged.
        isChanged.value = incoming != original.responseEmail
        onChanged(incoming)
    }
}
