package app.form.ui

import app.form.model.FormSettings

class EmailChangeHandler(
    val original: FormSettings,
    val onChanged: (String) -> Unit,
    val isChanged: W.w0_2<Boolean>,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val incoming = p1
        // Entering the original email again does nothing, and isChanged is never reset here once
        // it is true.
        if (incoming != original.email) {
            isChanged.value = true
            onChanged(incoming)
        }
    }
}
