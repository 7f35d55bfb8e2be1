/*
 * Wraps a callback in InvokeAction2 and attaches it as a click with no indication. The
 * MutableInteractionSource comes from the composer's remembered slot or, when that slot is empty,
 * from RememberContentHolder.
 */
package app.boards.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import remember.RememberContentHolder
import app.timing.startComposedGroup
import androidx.compose.foundation.clickable

class ClickableModifierFactory(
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

        val clickModifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = InvokeAction2(onClick) as () -> Unit)

        // Closes the group opened by startComposedGroup, after the inner remember group has been
        // closed.
        composer.endReplaceableGroup()
        return clickModifier
    }
}
