/*
 * Renders a full-width 75 dp black bar that centers one SelectableIconItem labelled with the move
 * string. The composed selectableItemModifier comes after the background in the chain. A
 * remembered StrokeBehindDrawer then draws a 2-pixel divider along the top. The caller's selected
 * flag chooses the item's icon, and the caller's onClick runs on each tap.
 */
@file:JvmName("SelectableItem")

package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import app.ui.buttons.SelectableIconItem

/** A full-width bar with a single selectable item. */
@Composable
fun showSelectableItem(
        selected: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
) {
    Row(
            modifier = modifier
                    .fillMaxWidth(1f)
                    .height(75.dp)
                    .background(Color(Color.Black.toULong()))
                    .composed(factory = selectableItemModifier)
                    .drawBehind(remember { StrokeBehindDrawer() }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // When selected is false, icon is passed as 0 instead of a drawable ID; when true it is
        // content_paste_go; onClick is wrapped in a new lambda that just forwards the call.
        SelectableIconItem(
                text = stringResource(R.string.move),
                icon = if (selected) R.drawable.content_paste_go else 0,
                onClick = { onClick() },
        )
    }
}
