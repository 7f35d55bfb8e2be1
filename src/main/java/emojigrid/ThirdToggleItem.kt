/*
 * Renders the third toggle grid cell as a LabelButton with the create-board-theme-pack text and
 * icon. If there is no change and skipping is allowed, the body is skipped. Otherwise it reuses or
 * rebuilds a remembered ShowAction wrapping onClick and hands it, with the enabled flag, to the
 * button.
 */
package emojigrid

import co.selnenia.blisskeyboard.R

import actions.GridAction
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class ThirdToggleItem(private val onClick: (GridAction) -> Unit, private val enabled: Boolean) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // The test keeps only bits 0x10 and 0x01 of changed: 16 passes, while 1 or 17 fall through
        // to recomposition.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-2108646993)
            val onClickChanged = composer.changed(onClick)
            var action = composer.rememberedValue()
            // Remembers the click action until onClick changes
            if (onClickChanged || action == Composer.Empty) {
                action = ShowAction(states_actions = onClick)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()

            LabelButton(
                enabled,
                R.string.create_board_theme_pack,
                R.drawable.ic_boards_theme_board,
                action as () -> Unit,
                composer,
                0
            )
        }
    }
}
