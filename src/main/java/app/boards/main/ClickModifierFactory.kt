/*
 * Turns a plain callback into a click modifier with no indication, inside a composed group. It
 * reuses the remembered MutableInteractionSource, or takes one from RememberContentHolder when the
 * slot is still empty. The callback is wrapped in an InvokeAction for the click.
 */
package app.boards.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import remember.RememberContentHolder
import app.timing.startComposedGroup
import androidx.compose.foundation.clickable

class ClickModifierFactory(
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val modifier = p1
        val composer = p2
        val composableFlag = p3

        startComposedGroup(composableFlag, modifier, "\$this\$composed", composer, 1578974820)

        composer.startReplaceableGroup(2104373238)
        var indication = composer.rememberedValue()
        if (indication === Composer.Companion.Empty) {
            val modifierState = RememberContentHolder.remember(composer)
            indication = modifierState
        }
        val interactionSource = indication as MutableInteractionSource
        composer.endReplaceableGroup()

        // With indication = null, presses draw no ripple or highlight, while press interactions
        // still go to the interaction source.
        val clickModifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = InvokeAction(onClick) as () -> Unit)

        // Balances the group opened in startComposedGroup; without it the composer's group stack is
        // left unbalanced.
        composer.endReplaceableGroup()
        return clickModifier
    }
}
