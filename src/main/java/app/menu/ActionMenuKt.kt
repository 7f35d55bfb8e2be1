/*
 * Renders a scrollable vertical menu with a close icon at the top right and one row per visible
 * item. Each row shows the item's icon and label, plus a restricted badge when the highlight
 * predicate accepts it. The composable keeps no state of its own beyond the scroll position.
 * Visibility, highlight and click handling all come from the caller, and both predicates receive
 * item.type rather than the item itself.
 */
@file:JvmName("ActionMenuKt")

package app.menu

import co.selnenia.blisskeyboard.R

import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ActionMenu(
    menuItems: List<ActionItem>,
    onItemClick: (ActionItem) -> Unit,
    isItemVisible: (Any?) -> Boolean, // Predicate to check visibility
    isItemHighlighted: (Any?) -> Boolean, // Predicate to check highlight
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Aligning this row to End inside a Start-aligned column pushes the close icon to the
        // right edge; tapping it only calls onClose.
        Row(
            modifier = Modifier.align(Alignment.End).padding(top = 22.dp, end = 22.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_icon),
                contentDescription = "Close",
                modifier = Modifier.composed { clickable(onClick = onClose) },
                colorFilter = ColorFilter.tint(ColorTokens.iconTint)
            )
        }
        // Items render in list order, and a hidden item is skipped entirely, leaving no gap in its
        // place.
        menuItems.forEach { item ->
            if (isItemVisible(item.type)) {
                Row(
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp, bottom = 30.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start)
                        .composed { clickable { onItemClick(item) } },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = item.iconRes),
                        contentDescription = "Menu item"
                    )
                    Text(
                        text = stringResource(id = item.textRes),
                        modifier = Modifier.padding(start = 16.dp),
                        style = Typography.menuItemStyle
                    )
                    if (isItemHighlighted(item.type)) {
                        Text(
                            text = stringResource(id = R.string.restricted_badge),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 5.dp)
                                .background(
                                    color = ColorTokens.badgeColor,
                                    shape = RoundedCornerShape(24.dp)
                                )
                                .padding(start = 9.dp, top = 2.dp, end = 9.dp, bottom = 3.dp),
                            style = Typography.badgeStyle,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // Adds 10dp under the last row, which already has 30dp of bottom padding, so the gap at
        // the end totals 40dp when any item is visible.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
