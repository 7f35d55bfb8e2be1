/*
 * A callback that writes each string it receives into the wrapped Compose state, replacing the
 * previous value.
 */
package app.addvideo



import androidx.compose.runtime.MutableState

class StateValueSetter (private val state : MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        this.state.value = value
    }
}
