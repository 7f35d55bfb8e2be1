package app.boards.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.interaction.RememberContentHolder
import app.timing.ComposeHelpersKt
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardClickModifier(
    private val onClick: (String) -> Unit,
    private val model: BoardInfoUiModel
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val modifier = p1
        val composer = p2
        val composableFlag = p3

        // Opens the group that the final endReplaceableGroup closes; the two must stay paired.
        ComposeHelpersKt.applyModifierTag(composableFlag, modifier, "\$this\$composed", composer, 1578974820)

        composer.startReplaceableGroup(2104373238)
        // The interaction source is created only when the slot is empty, so the same source lasts
        // across recompositions.
        var holder = composer.rememberedValue()
        if (holder === Composer.Companion.Empty) {
            val modifierState = RememberContentHolder.rememberState(composer)
            holder = modifierState
        }
        val interactionSource = holder as MutableInteractionSource
        composer.endReplaceableGroup()

        val clickModifier = androidx.compose.foundation.b_2.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            BoardInfoLongClickAction(onClick, model),
            28
        )

        // Balances the group started in applyModifierTag above.
        composer.endReplaceableGroup()
        return clickModifier
    }
}
