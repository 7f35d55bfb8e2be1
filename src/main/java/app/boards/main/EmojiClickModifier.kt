package app.boards.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

// Modifier factory for the board's emoji: a tap (no ripple) hands the board's uid to onEmojiClick.
class EmojiClickModifier(
    private val onEmojiClick: (String) -> Unit,
    private val model: BoardInfoUiModel,
) {
    @Composable
    fun Modifier.invoke(): Modifier =
        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onEmojiClick(model.uid) }
}
