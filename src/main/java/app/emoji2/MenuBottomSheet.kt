/*
 * Shows the add-content menu as a modal bottom sheet. showMenuSheet hosts the sheet, wraps the
 * rules object and the listener in remembered lambdas, and hands them to MenuContent. MenuContent
 * draws a scrollable column with one tappable row per visible item (icon, title, optional badge,
 * optional divider) and overlays a close icon in the top-end corner. Item taps go to
 * clickListener.onItemClick together with the video-upload and close callbacks. The close icon
 * calls onDialogClosed, while dismissing the sheet itself goes through onDismissRequest.
 */
@file:JvmName("MenuBottomSheet")

package app.emoji2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import app.keymenu.NewKeyMenuItem
import app.garrinor.AddContentListener as NewKeyClickListener
import app.garrinor.AddContentMenuRules
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Draws a white sheet with no drag handle over a black scrim at alpha 178 of 255. onDismissRequest
 * fires when the sheet is dismissed by the sheet itself. onDialogClosed is only passed down for
 * the close icon and the item clicks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMenuSheet(
    sheetState: SheetState,
    menuItems: List<NewKeyMenuItem>,
    clickListener: NewKeyClickListener,
    // Decides per content type whether an item is shown, badged or followed by a separator
    helperInterface: AddContentMenuRules,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = null,
        scrimColor = Color(0, 0, 0, 178)
    ) {
        // Each rule is wrapped in a lambda remembered against helperInterface. MenuContent then
        // receives the same function instance on every recomposition, and a new one only when a
        // different rules object is passed in.
        val actionIsVisible = remember(helperInterface) {
            { type: ContentType -> helperInterface.isItemVisible(type) }
        }
        val showItemNewBadge = remember(helperInterface) {
            { type: ContentType -> helperInterface.showItemNewBadge(type) }
        }
        val hasLineSeparator = remember(helperInterface) {
            { type: ContentType -> helperInterface.hasLineSeparator(type) }
        }
        // This is remembered the same way, keyed on clickListener. It is not called here; it is
        // handed through to onItemClick with each row tap.
        val onSymbolicKeyAction = remember(clickListener) {
            { clickListener.onVideoUploadClicked() }
        }

        MenuContent(
            menuItems = menuItems,
            clickListener = clickListener,
            isItemVisible = actionIsVisible,
            showItemNewBadge = showItemNewBadge,
            hasLineSeparator = hasLineSeparator,
            videoUploadClicked = onSymbolicKeyAction,
            onDialogClosed = onDialogClosed
        )
    }
}

@Composable
fun MenuContent(
    menuItems: List<NewKeyMenuItem>,
    clickListener: NewKeyClickListener,
    isItemVisible: (ContentType) -> Boolean,
    showItemNewBadge: (ContentType) -> Boolean,
    hasLineSeparator: (ContentType) -> Boolean,
    videoUploadClicked: () -> Unit,
    onDialogClosed: () -> Unit
) {
    // Lets the column scroll when the visible rows are taller than the space the sheet gives them.
    val scrollState = rememberScrollState()
    val prefsId = Alignment.CenterVertically
    // The Column and the close Image overlap inside this Box. The Image is declared last, so it is
    // drawn above the rows.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(vertical = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // index counts every item, hidden ones included, so the width rule below applies only
            // to list position 0. If the first item is hidden, no visible row is narrowed.
            menuItems.forEachIndexed { index, ctx ->
                val item = ctx.type
                if (isItemVisible(item)) {
                    // The first row takes 85% of the width, which keeps it clear of the close icon
                    // in the top-end corner. All other rows take the full width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(if (index == 0) .85f else 1f)
                            .padding(
                                start = 26.dp,
                                end = 30.dp,
                                bottom = 4.dp
                            )
                            .align(Alignment.Start)
                            .height(50.dp)
                            // Clickable without ripple
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The whole row is the tap target. onItemClick receives the
                                    // item along with the video-upload and close callbacks;
                                    // nothing here closes the sheet.
                                    clickListener.onItemClick(ctx, videoUploadClicked, onDialogClosed)
                                }
                            },
                        verticalAlignment = prefsId,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Image(
                            painter = painterResource(ctx.iconId),
                            contentDescription = "Menu item"
                        )
                        Text(
                            text = stringResource(ctx.titleId),
                            style = Typography.menuItemText,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                        // The badge modifier order matters. The first padding offsets the pill
                        // from the title, the background paints the rounded pill, and the second
                        // padding becomes space inside the pill around the text.
                        if (showItemNewBadge(item)) {
                            Text(
                                text = stringResource(R.string.news),
                                style = Typography.newBadgeText,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 3.dp)
                                    .background(
                                        ColorTokens.newBackground,
                                        RoundedCornerShape(24.dp)
                                    )
                                    .padding(start = 9.dp, top = 3.dp, end = 9.dp, bottom = 4.dp)
                            )
                        }
                    }
                    // The divider sits below the row. Because it is nested in the visibility
                    // check, hidden items never leave a stray divider.
                    if (hasLineSeparator(item)) {
                        Divider(
                            modifier = Modifier.padding(
                                start = 30.dp,
                                top = 10.dp,
                                end = 30.dp,
                                bottom = 10.dp
                            ),
                            color = colorResource(R.color.colorPrimary),
                            thickness = 1.dp
                        )
                    }
                }
            }
            // Adds trailing space so the last row does not sit flush against the bottom of the
            // sheet.
            Spacer(
                Modifier.height(30.dp)
            )
        }

        Image(
            painter = painterResource(R.drawable.ic_times_large),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 22.dp, end = 22.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The close icon only calls onDialogClosed; onDismissRequest is not
                        // invoked from here.
                        onDialogClosed()
                    }
                }
        )
    }
}
