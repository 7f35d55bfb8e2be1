/*
 * Shows the view-based EmojiPickerView inside a Compose dialog that can span the full screen
 * width. Each emoji the user picks goes through StringConsumer as plain text to onEmojiPicked. A
 * back press or an outside tap goes to onDismissRequest instead, so closing the dialog is left to
 * the caller.
 */
@file:JvmName("EmojiPickerKt")

package app.emoji2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
internal fun emojiGrid(
    onEmojiPicked: (String) -> Unit
) {
    Box(
        modifier = Modifier.padding(top = 20.dp).background(
            Color.Black,
            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ).fillMaxHeight(1.0f).fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->
                EmojiPickerView(context).apply {
                    // The factory runs only once for each AndroidView, so the listener keeps the
                    // onEmojiPicked it was first given.
                    setOnEmojiPickedListener(StringConsumer(onEmojiPicked))
                }
            },
            modifier = Modifier.fillMaxSize(1.0f)
        )
    }
}

@Composable
fun emojiPickerDialog(
    onEmojiPicked: (String) -> Unit,
    onDismissRequest: () -> Unit
){
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        emojiGrid(
            onEmojiPicked = onEmojiPicked
        )
    }
}
