package app.form.ui

import R.U4_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens

/**
 * Content of the reset menu item
 */
class DropdownItemContent(
    private val selectedState: MutableState<Boolean>,
    private val onClick: () -> Unit
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // When the flags say nothing changed and the composer may skip, the previous output is
        // kept.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        val modArgA = ResetOnClickModifier(selectedState, onClick)
        val modArgB = I0.b1_2.a_5
        // Combines the default modifier with the reset click modifier, so tapping the text runs
        // onClick with selectedState.
        val combined = androidx.compose.ui.c_2.a(Modifier.Companion, modArgB, modArgA)
        U4_2.b(
            M0.i_2.b(composer, R.string.reset),
            combined,
            ColorTokens.textColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131064
        )
        }
    }
}
