/*
 * Draws the chat from a ChatState and sends every user step back as a ChatAction through onAction,
 * except closing, which goes to onClose; the screen keeps no state of its own.
 */
package co.selnenia.blisskeyboard.features.support.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.ChatAction
import unnamed.ChatState

/** The support chat: the messages sent, a field to write one, and the buttons to end or close the chat. */
@Composable
fun ChatScreen(state: ChatState, onAction: (ChatAction) -> Unit, onClose: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Safe drawing padding keeps the content clear of the system bars and cutouts, and 16dp is
        // added inside that.
        Column(modifier = Modifier.safeDrawingPadding().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weight 1 gives the title all the width the two buttons leave.
                Text(stringResource(R.string.support_chat_title), modifier = Modifier.weight(1f))
                // Ending the chat goes to the state holder as an action, while Close goes straight
                // to the caller.
                TextButton(onClick = { onAction(ChatAction.EndChat) }) { Text(stringResource(R.string.support_chat_end)) }
                TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
            }
            // The message list takes all the height between the header and the input row, and
            // scrolls when it overflows.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                items(state.messages) { message -> Text(message, modifier = Modifier.padding(vertical = 4.dp)) }
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                // The field shows state.input and reports each edit as InputChanged, so its text
                // changes only when a new state arrives.
                OutlinedTextField(
                    value = state.input,
                    onValueChange = { onAction(ChatAction.InputChanged(it)) },
                    placeholder = { Text(stringResource(R.string.support_chat_hint)) },
                    modifier = Modifier.weight(1f)
                )
                // Send stays disabled while the input is empty or only whitespace.
                Button(onClick = { onAction(ChatAction.Send) }, enabled = state.input.isNotBlank()) {
                    Text(stringResource(R.string.support_chat_send))
                }
            }
        }
    }
}
