/*
 * Emits a menu item's label: unless skipped, it builds a modifier from ResetOnClickModifier with
 * the selection state and click callback, combines it with NoInspectorInfo on Modifier, and passes
 * it with the reset string and ColorTokens.textColor to TextKt.b.
 */
package app.form.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens
import androidx.compose.material3.TextKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.StringResources_androidKt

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
        // Skips only when the bits masked by 0x11 equal exactly 16 and the composer allows
        // skipping; for example, flags 0x10 with skipping true ends the group without emitting
        // anything.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        val modArgA = ResetOnClickModifier(selectedState, onClick)
        val modArgB = NoInspectorInfo
        val combined = ComposedModifierKt.a(Modifier.Companion, modArgB, modArgA)
        TextKt.b(
            StringResources_androidKt.b(composer, R.string.reset),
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
