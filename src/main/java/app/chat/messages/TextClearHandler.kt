package app.chat.messages

import androidx.compose.runtime.MutableState

/**
 * Sets the text state to the given value and resets the error state
 */
class TextClearHandler(
    private val textState: MutableState<String>,
    private val errorState: MutableState<String?>
) : (String) -> Unit {
    /**
     * The error is cleared even when the text is unchanged or empty.
     */
    override fun invoke(cachedText: String) {
        textState.value = cachedText
        errorState.value = null
    }
}
