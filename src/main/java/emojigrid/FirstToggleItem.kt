/*
 * Renders the first toggle grid cell as a LabelButton with the add-a-manifesto text. When Compose
 * reports no change and the composer allows skipping, the whole body is skipped. Otherwise it
 * remembers a ForwardAction built from onClick and rebuilds it only when onClick changes. That
 * action is passed to the button as its click handler, together with the enabled flag.
 */
package emojigrid

import co.selnenia.blisskeyboard.R

import actions.GridAction
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class FirstToggleItem(private val onClick: (GridAction) -> Unit, private val enabled: Boolean) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // Skips only when the mask has bit 0x10 set and bit 0x01 clear: changed = 16 skips, but 17
        // or 0 recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-2108661328)
            val onClickChanged = composer.changed(onClick)
            var action = composer.rememberedValue()
            // Remembers the click action until onClick changes
            if (onClickChanged || action == Composer.Empty) {
                action = ForwardAction(states_actions = onClick)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()

            LabelButton(
                enabled,
                R.string.add_a_manifesto,
                R.drawable.add_ai_prefix,
                action as () -> Unit,
                composer,
                0
            )
        }
    }
}
