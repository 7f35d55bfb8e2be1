/*
 * Shows a modal bottom sheet on a black background that lists the given menu items in order, each
 * as a tappable row with an icon and a text label. Both the close icon at the top end and the
 * sheet's own dismiss gesture call onDismissRequest. Tapping a row passes that item to
 * onMenuItemClick. The sheet does not close itself after an item tap, so the caller decides
 * whether to remove it.
 */
package app.ui.menu

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetMenuItem
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMenu(
    menuItems: List<BottomSheetMenuItem>,
    onDismissRequest: () -> Unit,
    onMenuItemClick: (BottomSheetMenuItem) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = Color.Black
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.bottom_sheet_close_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 20.dp, end = 20.dp)
                    .align(Alignment.End)
                    .clickable(onClick = onDismissRequest)
            )

            // With an empty list, the sheet shows only the close icon.
            menuItems.forEach { menuItem ->
                Row(
                    modifier = Modifier
                        .padding(vertical = 10.dp, horizontal = 30.dp)
                        .clickable {
                            // Padding placed before clickable lies outside the touch target, while
                            // the padding after it enlarges the tappable area around the icon and
                            // text.
                            onMenuItemClick(menuItem)
                        }
                        .padding(top = 8.dp, end = 12.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(menuItem.iconResId),
                        contentDescription = "",
                        colorFilter = menuItem.iconTint?.let {
                            // Items without a tint keep the drawable's own colors; SrcIn replaces
                            // the color of every drawn pixel with the tint and keeps that pixel's
                            // alpha.
                            ColorFilter.tint(it, BlendMode.SrcIn)
                        }
                    )
                    // Each item supplies its own text style, so rows can differ in appearance.
                    Text(
                        text = stringResource(menuItem.textResId),
                        modifier = Modifier.padding(start = 15.dp),
                        style = menuItem.textStyle
                    )
                }
            }
        }
    }
}
