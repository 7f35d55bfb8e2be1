/*
 * Shows a black modal bottom sheet with an optional close icon in the top end corner, a title and
 * a scrolling list of menu rows. Each row passes its own item to clickListener, and
 * MenuItemContent draws the row's icon and localized title. Swiping or tapping the scrim calls
 * onDismissRequest, while the close icon calls onDialogClosed. Nothing here hides the sheet, so
 * the caller owns sheetState and decides when the sheet goes away.
 */
package app.menu2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.TextLabel
import unnamed.Typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetMenu(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    title: String,
    menuItems: List<BottomSheetMenuItem>,
    topPadding: Int,
    @DrawableRes closeIcon: Int? = null,
    clickListener: (BottomSheetMenuItem) -> Unit,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit
) {
    // The scrim alpha of 178 out of 255 makes the backdrop about 70 percent opaque black.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.Black,
        scrimColor = Color(0, 0, 0, 178),
        content = {
            closeIcon?.let {
                // The icon is drawn only when closeIcon is non-null. align works here because the
                // sheet content runs in a column scope, so End pushes the icon to the trailing
                // edge.
                Image(
                    painter = painterResource(id = closeIcon),
                    contentDescription = "Close",
                    modifier = Modifier
                        .align(Alignment.End) // وضع الأيقونة في أعلى اليمين
                        .padding(top = 22.dp, end = 22.dp) // إضافة مسافة علوية وجانبية
                        .composed { clickable { onDialogClosed() } } // إغلاق Bottom Sheet عند الضغط
                )
            }
            /* Title */
            Text(
                text = title,
                modifier = modifier.padding(start = 2.dp),
                style = Typography.titleLargeStyle
            )

            LazyColumn(modifier = modifier.padding(top = 20.dp)) {
                // Each menu item becomes its own lazy item with no key, so rows are identified by
                // their position in menuItems.
                menuItems.forEach { menuItem ->
                    item {
                        // topPadding is applied above and below every row, so the gap between
                        // neighbouring rows is twice its value; for example, 8 gives 16dp.
                        Row(
                            modifier = Modifier
                                .padding(vertical = topPadding.dp)
                                .fillMaxWidth()
                                .composed { clickable { clickListener(menuItem) } } // ← هنا الحدث
                        ) {
                            MenuItemContent(menuItem)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(68.dp)) //for bottom sheet
        }
    )
}

@Composable
fun MenuItemContent(item: BottomSheetMenuItem) {
    // Lays out the icon, a 15dp gap and the text on one vertically centered line that fills the
    // row on a black background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // أيقونة العنصر
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = stringResource(id = item.titleRes),
            modifier = Modifier.padding(end = 15.dp)
        )
        // The same title resource also serves as the icon's content description, so the icon and
        // label announce the same text.
        TextLabel(
            text = stringResource(id = item.titleRes),
            style = Typography.bodyMediumStyle,
            fontSize = 18.sp
        )
    }
}
