/*
 * Builds the dropdown menu's column content: unless skipped, it makes padding, reuses a single
 * remembered MenuItemClickHandler for the selection state, and passes it with the padding and a
 * composable lambda around DropdownItemContent to C_2.b; onDismiss becomes that item's click
 * callback.
 */
package app.form.ui

import R.C_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.internal.ComposableLambdaKt

class DropdownMenuContent(
    private val selectedState: MutableState<Boolean>,
    private val onDismiss: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        val menuPadding = PaddingKt.c(11, 0.0f, 29, 0.0f, 10)
            // Keep the click handler across recompositions
            composer.startReplaceGroup(401664733)
            var remembered = composer.rememberedValue()
            // The slot holds Composer.Empty only on first composition, so the handler is created
            // and stored once; later passes reuse it even if a different selectedState is passed.
            if (remembered == Composer.Empty) {
                remembered = MenuItemClickHandler(selectedState)
                composer.updateRememberedValue(remembered)
            }
            val function = remembered as () -> Unit
            composer.endReplaceGroup()
            C_2.b(
                function,
                null,
                false,
                menuPadding,
                ComposableLambdaKt.c(-670765631, DropdownItemContent(selectedState, onDismiss), composer),
                composer,
                199686,
                22
            )
        }
    }
}
