package app.boards.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.platform.NoInspectorInfo
import app.boards.ui.renderBoardHeader
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import org.burnoutcrew.reorderable.ReorderableLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.boards.ui.automationTag
import androidx.compose.ui.composed
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import unnamed.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

class BoardEmojiContent(
    private val size: Float,
    private val model: BoardInfoUiModel,
    private val activated: Boolean,
    private val onEmojiClick: (String) -> Unit,
    private val style: ReorderableLazyListState
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()

        // Check composition state
        val change = changed and 0x3
        // Skips only when the low two bits equal 0x2 and the composer is skipping.
        if (change != 0x2 || !composer.skipping) {
            // Create modifier chain for size and background
            var sizedModifier: Modifier = Modifier.fillMaxWidth(
                1.0f
            )
            sizedModifier = sizedModifier.background(
                Color.White,
                RectangleShape
            )
            // The size value is used as the alpha, so 0 hides the whole row and 1 shows it
            // fully.
            sizedModifier = sizedModifier.alpha(size)

            // Create padding modifier
            val paddingModifier = sizedModifier.padding(
                vertical = (if (model.isSponsored) 11f else 16f).dp
            )

            // The row of emoji, title with badges and reorder button, emitted through the public Row
            // layout.
            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically

            composableLambda(composer, -1_294_066_551, true) @Composable {
            Row(paddingModifier, horizontalArrangement, verticalAlignment) {

            // Render emoji text
            val emojiText = model.emoji
            val textModifier = Modifier.automationTag("emoji").padding(start = 12.dp)
            // Clicking the emoji calls onEmojiClick with this model; the modifier is built below
            // together with NoInspectorInfo.
            val compositeClick = EmojiClickModifier(onEmojiClick, model)

            // The emoji as a Text
            Text(
                emojiText,
                textModifier.composed(NoInspectorInfo) { with(compositeClick) { invoke() } },
                style = Typography.emoji
            )

            // Render board role badges
            renderBoardHeader(model)

            // Visibility check for reorder button
            composer.startReplaceableGroup(-2123267762)
            // The button exists only for an activated model, while its animated visibility follows
            // the separate activated flag from the constructor.
            if (model.activated) {
                val buttonContent = ReorderButtonContent(style)

                AnimatedVisibility(
                    activated,
                ) { with(buttonContent) { invoke() } }
            }
            composer.endReplaceableGroup()
            }
            }.invoke(composer, 1) // forced, as the Boards header: the handle follows reorder mode
        } else {
            composer.skipToGroupEnd()
        }
    }
}
