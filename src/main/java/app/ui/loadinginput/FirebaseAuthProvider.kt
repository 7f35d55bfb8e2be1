/*
 * Callback that writes each new text into the shared state, then passes that stored value to
 * onSubmit.
 */
package app.ui.loadinginput

import androidx.compose.runtime.MutableState

class FirebaseAuthProvider(
    val textState: MutableState<String>,
    val onSubmit: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
        onSubmit(textState.value)
    }
}
