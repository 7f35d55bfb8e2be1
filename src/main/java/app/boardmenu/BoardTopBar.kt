/*
 * Builds the board editor's 56 dp top bars from shared parts: ActionBar places back, a fading
 * emoji-and-title line and the menu, while OverflowMenu places back and the menu with a spacer
 * between. BoardMenu, used by both, draws one icon per action item and a dropdown for the sheet
 * items, and each click reports the item's id to onMenuItemClick. The only state is the dropdown's
 * open flag.
 */
package app.boardmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetMenuItem
import app.effects.BoardDetailsData
import app.effects.MenuItem2
import co.selnenia.blisskeyboard.R

/**
 * The board editor's top bar: back, the board's emoji and title (their alpha follows
 * [scrollToContentIndex], so they show once the grid's header scrolls away), then the menu.
 */
@Composable
fun ActionBar(
    modifier: Modifier,
    emoji: BoardDetailsData,
    title: String,
    scrollToContentIndex: Float,
    actionMenuItems: List<MenuItem2>,
    bottomSheetMenuItems: List<BottomSheetMenuItem>,
    onMenuItemClick: (Int) -> Unit,
    onBackClick: () -> Unit,
) {
    // The title's weight takes the space between back and the menu, keeping the menu at the end.
    Row(modifier = modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier.clickable { onBackClick() },
        )
        // Alpha is the scroll value clamped to 0..1, so 0.4 gives 40% opacity and 1.7 gives full.
        // With no emoji or placeholder, the text starts with a lone space before the title.
        Text(
            text = (emoji.emoji ?: emoji.placeholder ?: "") + " " + title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 20.dp).alpha(scrollToContentIndex.coerceIn(0f, 1f)).weight(1f),
        )
        BoardMenu(actionMenuItems, bottomSheetMenuItems, onMenuItemClick)
    }
}

/** The bar without the board's title: back and the menu. */
@Composable
fun OverflowMenu(
    modifier: Modifier,
    actionMenuItems: List<MenuItem2>,
    bottomSheetMenuItems: List<BottomSheetMenuItem>,
    onMenuItemClick: (Int) -> Unit,
    onBackClick: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier.clickable { onBackClick() }.weight(1f, fill = false),
        )
        // Both weights split the width left after the menu: back takes only its own size within
        // its half, and the spacer fills its half.
        Box(modifier = Modifier.weight(1f))
        BoardMenu(actionMenuItems, bottomSheetMenuItems, onMenuItemClick)
    }
}

/** Icons for the action items, then a "more" button listing the sheet items; each reports its id. */
@Composable
private fun BoardMenu(
    actionMenuItems: List<MenuItem2>,
    bottomSheetMenuItems: List<BottomSheetMenuItem>,
    onMenuItemClick: (Int) -> Unit,
) {
    // Action items come first, in list order, each 16 dp apart and reporting its id.
    actionMenuItems.forEach { item ->
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = stringResource(item.stringRes),
            modifier = Modifier.padding(start = 16.dp).clickable { onMenuItemClick(item.id) },
        )
    }
    // With no sheet items there is no more button and no dropdown.
    if (bottomSheetMenuItems.isNotEmpty()) {
        // Remembered inside the if, so the open flag is forgotten when the sheet list empties and
        // starts closed again.
        var expanded by remember { mutableStateOf(false) }
        Box {
            Image(
                painter = painterResource(R.drawable.ic_dots_vertical),
                contentDescription = "More",
                modifier = Modifier.padding(start = 18.dp).clickable { expanded = true },
            )
            // Tapping outside closes the menu without reporting any id.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each item closes the menu, then reports its id.
                bottomSheetMenuItems.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(stringResource(item.textResId), style = item.textStyle) },
                        onClick = {
                            expanded = false
                            onMenuItemClick(item.id)
                        },
                    )
                }
            }
        }
    }
}
