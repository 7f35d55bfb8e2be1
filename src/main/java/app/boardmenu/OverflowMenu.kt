/*
 * Composable top bar: a white row 56dp tall with a back arrow calling onDismiss, then one icon per
 * menuItems entry calling onItemSelected with that item's id. A remembered Boolean state drives an
 * optional overflow bottom sheet. SwitchableAction flips that state from the "more" icon, and
 * ActionCallback clears it on dismiss. ItemSelectHandler clears it and forwards the id through the
 * same onItemSelected, so bar icons and sheet items report through one callback.
 */
@file:JvmName("OverflowMenu")

package app.boardmenu

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetMenuItem
import app.effects.MenuItem2
import app.ui.menu.showMenu as MenuBottomSheet
import util.coloredShadow

@Composable
fun showMenu(
    modifier: Modifier,
    menuItems: List<MenuItem2>,
    bottomSheetMenuItems: List<BottomSheetMenuItem>,
    onItemSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state survives recomposition but resets when showMenu leaves composition.
    val showBottomSheet = remember { mutableStateOf(false) }
    val shadowColor = Color(0x16000000)
    // The alpha of 22/255 (about 0.086) equals the 0x16 alpha already in shadowColor, so the copy
    // leaves it unchanged.
    val alpha = 22f / 255f
    val containerModifier = Modifier.coloredShadow(
        color = shadowColor.copy(alpha = alpha),
        blurRadius = 7.dp
    ).clickable(onClick = {}, enabled = true)

    Box(modifier = containerModifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White)
                .then(modifier)
        ) {
            Image(
                painter = painterResource(id = R.drawable.arrow_back_ic),
                contentDescription = "Back",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onDismiss)
            )

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (menuItem in menuItems) {
                    // Read per iteration so each click lambda captures its own item's id.
                    val id = menuItem.id
                    val iconRes = menuItem.iconRes

                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Menu item",
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = { onItemSelected(id) }, enabled = true)
                    )
                }

                // The "more" icon and its sheet exist only when there are sheet items.
                if (bottomSheetMenuItems.isNotEmpty()) {
                    Box {
                        Image(
                            painter = painterResource(id = R.drawable.more_vertical_ic),
                            contentDescription = "More",
                            modifier = Modifier
                                .padding(start = 24.dp)
                                .align(Alignment.Center)
                                .clickable(onClick = SwitchableAction(showBottomSheet, 0), enabled = true)
                        )

                        // The sheet is composed only while the state is true; clearing it removes
                        // the sheet.
                        if (showBottomSheet.value) {
                            MenuBottomSheet(
                                menuItems = bottomSheetMenuItems,
                                onDismissRequest = ActionCallback(showBottomSheet, 0),
                                onMenuItemClick = ItemSelectHandler(
                                    state = showBottomSheet,
                                    onSelected = onItemSelected
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
