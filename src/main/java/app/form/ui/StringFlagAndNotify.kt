/*
 * Sets the flag to true and then forwards the text to action. Nothing here ever resets the flag.
 */
package app.form.ui

import androidx.compose.runtime.MutableState

class StringFlagAndNotify(private val state: MutableState<Boolean>, private val action: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(value: String) {
        state.value = true
        action(value)
    }
}
