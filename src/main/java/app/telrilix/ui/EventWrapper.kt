/*
 * Wraps each text field change in an EmailChanged event and passes it to the given event handler.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class EventWrapper(
    private val onEvent: (AddMembersAction) -> Unit
) : Function1<TextFieldValue, Unit> {
    override operator fun invoke(value: TextFieldValue) {
        val event = AddMembersAction.EmailChanged(value)
        onEvent(event)
    }
}
