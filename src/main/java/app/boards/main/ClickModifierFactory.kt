package app.boards.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.interaction.RememberContentHolder
import app.timing.ComposeHelpersKt

class ClickModifierFactory(
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val modifier = p1
        val composer = p2
        val composableFlag = p3

        // Opens the group closed by the endReplaceableGroup just before the return.
        ComposeHelpersKt.applyModifierTag(composableFlag, modifier, "\$this\$composed", composer, 1578974820)

        composer.startReplaceableGroup(2104373238)
        var indication = composer.rememberedValue()
        // The interaction source is created only the first time; later passes reuse the stored
        // source.
        if (indication === Composer.Companion.Empty) {
            val modifierState = RememberContentHolder.rememberState(composer)
            indication = modifierState
        }
        val interactionSource = indication as MutableInteractionSource
        composer.endReplaceableGroup()

        val clickModifier = androidx.compose.foundation.b_2.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            InvokeAction(onClick),
            28
        )

        // Balances the group opened in applyModifierTag; without it the composer's group stack is
        // left unbalanced.
        composer.endReplaceableGroup()
        return clickModifier
    }
}
