/*
 * Builds a preferences entry for a dropdown menu. invoke remembers a ToggleThenInvokeAction over
 * the shared Boolean state and the click callback. It hands that action to
 * MenuItems.DropdownMenuItem as the item's click and to DropdownMenuItemContent2 for the content.
 * DropdownMenuItemContent2 draws the centred, padded preferences label with its own click bound to
 * the same action.
 */
package app.boards.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.lambdas.ComposableLambdas
import app.material.MenuItems
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.Typography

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
        // With changed = 0x10 the item may skip while the composer is skipping; any other value of
        // the 0x11 bits composes it.
        if (change != 0x10 || !composer.skipping) {
            // Remember the combined onClick callback
            composer.startReplaceableGroup(-1969908112)
            // changed compares by equality, so a new but equal onClick keeps the remembered
            // action. state is not a key, so the action keeps the state it was first built with.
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
                ComposableLambdas.rememberLambda(-1303341017, DropdownMenuItemContent2(onDropdownClickCallback), composer),
                composer,
                0x30000,
                30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Content of the preferences item in a dropdown menu.
 */
class DropdownMenuItemContent2(
    private val onClick: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label's clickable gets the same callback the menu item was given, with 7 dp top and
        // bottom and 40 dp end padding.
        Text(
            text = stringResource(R.string.action_preferences),
            style = Typography.menuItemStyle,
            modifier = Modifier
                .padding(top = 7.dp, end = 40.dp, bottom = 7.dp)
                .composed { clickable { onClick() } },
            textAlign = TextAlign.Center,
        )
    }
}
