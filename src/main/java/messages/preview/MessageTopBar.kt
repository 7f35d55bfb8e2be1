/*
 * Top-bar composable that shows a more-options icon for a message and the menu behind it, driven
 * by state the caller owns. The icon appears only when the message has menu items and is drawn at
 * half opacity while the message's board is inactive. Clicking it sets menuExpanded, which
 * composes the menu; dismissing clears it again. Picking an item stores it in reactionsState,
 * leaving the caller to act on it.
 */
package messages.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.bottomsheet.BottomSheetMenuItem
import app.messages2.MessagePresentationModel
import app.ui.menu.showMenu

import co.selnenia.blisskeyboard.R

@Composable
fun RowScope.MessageTopBar(
    message: MessagePresentationModel,
    host: MessagePreviewFragment,
    menuExpanded: MutableState<Boolean>,
    starredState: MutableState<Boolean>,
    reactionsState: MutableState<BottomSheetMenuItem?>
) {
    // With no menu items, nothing is drawn, so the menu can never be opened.
    if (message.menuItems.isNotEmpty()) {
        Image(
            painterResource(R.drawable.ic_more_vertical),
            contentDescription = "More",
            modifier = Modifier
                .padding(
                    end = 10.dp,
                )
                .alpha(
                    alpha = if (message.isBoardActive) 1f else 0.5f
                )
                .clickable(
                    interactionSource = remember {
                        // Remembered so the ripple keeps one interaction source across
                        // recompositions.
                        MutableInteractionSource()
                    },
                    indication = ripple(bounded = false, radius = 16.dp),
                    onClick = remember(host, message) {
                        {
                            // Only flips shared state; the menu itself is composed below on the
                            // next recomposition.
                            menuExpanded.value = true
                        }
                    }
                )
        )
        // Stays composed as long as the caller's flag is true, so it survives recomposition of
        // this bar.
        if (menuExpanded.value) {
            // The item-click lambda is keyed on host and message, so a new message gets a fresh
            // lambda, while the dismiss lambda is created once.
            showMenu(
                menuItems = message.menuItems,
                onDismissRequest = remember {
                    {
                        menuExpanded.value = false
                    }
                },
                onMenuItemClick = remember(host, message) {
                    { menuItem: BottomSheetMenuItem ->
                        reactionsState.value = menuItem
                    }
                }
            )
        }
    }
}
