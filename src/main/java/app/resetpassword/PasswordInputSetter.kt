/*
 * Writes each new input value into the shared password state.
 */
package app.resetpassword

import androidx.compose.runtime.MutableState

class PasswordInputSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
