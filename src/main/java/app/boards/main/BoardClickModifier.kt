/*
 * Builds a click modifier for a board inside a composed group. It uses the
 * MutableInteractionSource in the composer's remembered slot, or one from RememberContentHolder
 * when that slot is empty. It then attaches a click with no indication whose action is a
 * BoardInfoLongClickAction over the callback and model.
 */
package app.boards.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import remember.RememberContentHolder
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import app.timing.startComposedGroup
import androidx.compose.foundation.clickable

class BoardClickModifier(
    private val onClick: (String) -> Unit,
    private val model: BoardInfoUiModel
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val modifier = p1
        val composer = p2
        val composableFlag = p3

        startComposedGroup(composableFlag, modifier, "\$this\$composed", composer, 1578974820)

        composer.startReplaceableGroup(2104373238)
        var holder = composer.rememberedValue()
        if (holder === Composer.Companion.Empty) {
            val modifierState = RememberContentHolder.remember(composer)
            holder = modifierState
        }
        // Whatever sits in the slot must be a MutableInteractionSource, or this cast throws.
        val interactionSource = holder as MutableInteractionSource
        composer.endReplaceableGroup()

        val clickModifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = BoardInfoLongClickAction(onClick, model) as () -> Unit)

        // Balances the group started in startComposedGroup above.
        composer.endReplaceableGroup()
        return clickModifier
    }
}
