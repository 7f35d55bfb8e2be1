package app.boards.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.lambdas.ComposableLambdas
import app.material.MenuItems

class DropdownMenuItemContent(
    private val state: MutableState<Boolean>,
    private val onClick: () -> Unit
) : Function3<Any, Any, Int, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Int) {
        val dropdownScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3

        // Skip composition if possible
        val change = changed and 0x11
        // Skips only when the masked flags equal 0x10 and the composer allows skipping.
        if (change != 0x10 || !composer.skipping) {
            // Remember the combined onClick callback
            composer.startReplaceableGroup(-1969908112)
            // The wrapper combines state and onClick; it is rebuilt only when onClick changes,
            // because state is not part of the key.
            var callbackKey = composer.changed(onClick)
            var existingCallback = composer.rememberedValue()
            if (callbackKey || existingCallback === Composer.Companion.Empty) {
                existingCallback = ToggleThenInvokeAction(state, onClick)
                composer.updateRememberedValue(existingCallback)
            }
            val onDropdownClickCallback = existingCallback as Function0<Unit>
            composer.endReplaceableGroup()

            // Render the dropdown item
            MenuItems.DropdownMenuItem(
                onDropdownClickCallback,
                null,
                false,
                null,
                ComposableLambdas.rememberLambda(-1303341017, DropdownMenuItemContent2(onClick), composer),
                composer,
                0x30000,
                30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
