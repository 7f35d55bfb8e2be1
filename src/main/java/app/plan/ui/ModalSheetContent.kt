/*
 * Lays out a sheet's content as three vertical parts: a top row with a dismiss icon, a scrollable
 * middle, and a shadowed bottom panel with a primary button and a tappable text. The middle holds
 * a header icon, a title, a subtitle, two comparison rows, a footer and a note. The middle part is
 * weighted, so it takes whatever height the top row and bottom panel leave. The dismiss icon and
 * the primary button both call onDismiss, and only the bottom text calls onConfirm. The two
 * PlanPresentationModel arguments supply the limits shown in the second and third cells of each
 * comparison row.
 */
package app.plan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.selnenia.blisskeyboard.R
import components.PrimaryButton
import components.TextLabel as StyledText
import util.dropShadow
import app.plan.PlanPresentationModel
import theme.ThemeColors
import unnamed.AppTypography
import unnamed.ColorTokens as Palette

@Composable
fun ColumnScope.ModalSheetContent(
    onDismiss: () -> Unit,
    termsLinks: PlanPresentationModel,
    privacyLinks: PlanPresentationModel,
    onConfirm: () -> Unit,
) {
    // fillMaxHeight(0.95f) sizes the column to 95% of the incoming max height, so an 800dp max
    // gives 760dp.
    Column(
        modifier = Modifier.fillMaxHeight(0.95f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End pushes the single icon to the trailing edge, inset 20dp from the end and
        // the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_dismiss),
                contentDescription = stringResource(R.string.app_name),
                // Click without ripple feedback
                modifier = Modifier.composed {
                    // composed supplies a composition context so remember can keep one
                    // MutableInteractionSource across recompositions, and indication = null with
                    // that source still runs onDismiss on tap.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
                },
                tint = Palette.closeIconTint
            )
        }
        // The modifier order matters here: weight(1f) claims the height left after the other two
        // parts are measured, padding sits outside the scroll container, and verticalScroll lets
        // taller content scroll within that height. spacedBy(14.dp) also puts 14dp before the
        // final Spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 15.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header icon is centred in its own full-width row, inset 15dp on top of the
            // column's 15dp padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_modal_sheet_0290),
                    contentDescription = stringResource(R.string.app_name),
                    tint = ThemeColors.headerIconTint
                )
            }
            StyledText(
                text = stringResource(R.string.plan_sheet_title),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 24.sp,
                style = AppTypography.titleStyle
            )
            StyledText(
                text = stringResource(R.string.plan_sheet_subtitle),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 17.sp,
                style = AppTypography.subtitleStyle
            )
            // Each row takes a label, the termsLinks value, the privacyLinks value, then null.
            // Both value cells here format limits.boardsCount with the same string.
            ComparisonRow(
                stringResource(R.string.plan_compare_boards),
                stringResource(R.string.plan_compare_boards_count, termsLinks.limits.boardsCount),
                stringResource(R.string.plan_compare_boards_count, privacyLinks.limits.boardsCount),
                null
            )
            // Unlike the row above, each column formats limits.itemsCount with its own string.
            ComparisonRow(
                stringResource(R.string.plan_compare_items),
                stringResource(R.string.plan_compare_items_current, termsLinks.limits.itemsCount),
                stringResource(R.string.plan_compare_items_new, privacyLinks.limits.itemsCount),
                null
            )
            // ComparisonFooter gets no arguments, so it does not depend on either model.
            ComparisonFooter()
            Text(
                text = stringResource(R.string.plan_sheet_restore),
                style = AppTypography.noteStyle
            )
            // With the 14dp spacing before it, this leaves 24dp of scrollable space below the
            // note.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // dropShadow comes before background in the chain, with a vertical offset of -2. The Box
        // takes its width from the full-width column inside it.
        Box(
            modifier = Modifier
                .dropShadow(shape = RectangleShape, offsetY = -2)
                .background(Palette.panelBackground, RectangleShape)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The panel's spacers place 16dp above the button, 8dp between the button and the
                // text, and 20dp below the text.
                Spacer(modifier = Modifier.height(16.dp))
                // The lambda forwards to onDismiss, so this button has the same effect as the top
                // icon.
                PrimaryButton(
                    text = stringResource(R.string.plan_sheet_keep),
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Palette.buttonBackground,
                    onClick = { onDismiss() }
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.plan_sheet_continue),
                    // Click without ripple feedback
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .composed {
                            // Because clickable follows padding in the chain, the tap area is the
                            // full width minus 16dp on each side.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onConfirm
                            )
                        },
                    textAlign = TextAlign.Center,
                    style = AppTypography.subtitleStyle.copy(color = ThemeColors.secondaryText)
                )
                // Gives the panel a fixed bottom margin below the tappable text.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
