/*
 * Renders three plan-related pieces of UI: a card that lists feature strings beside tick icons, a
 * card that compares a current and a new title above a description, and a full-height modal bottom
 * sheet for an upgrade. The first two only display what they are given and hold no state. The
 * sheet reports when it is shown and passes close and proceed actions from `ModalSheetContent`
 * back to the caller.
 */
package app.plan.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.plan.PlanPresentationModel
import unnamed.AppColors as ColorPalette
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.ui.graphics.Color

@Composable
fun showFeatureList() {
    val context = LocalContext.current
    // `remember` has no keys, so the five strings are read once through `context.getString` on
    // first composition and the same list is reused on every recomposition.
    val features = remember {
        listOf(
            context.getString(R.string.feat_client_solved_problems_prefix),
            context.getString(R.string.feat_client_ai),
            context.getString(R.string.feat_client_view_past_sessions),
            context.getString(R.string.feat_client_chapters),
            context.getString(R.string.feat_client_unlimited_questions)
        )
    }

    // Background comes before padding in the modifier chain, so the 15dp padding sits inside the
    // rounded 14dp card.
    Box(
        modifier = Modifier
            .background(
                color = ColorPalette.cardBackground,
                shape = RoundedCornerShape(14.dp)
            )
            .padding(15.dp)
    ) {
        // `spacedBy(5.dp)` adds 5dp between every child, Spacers included, so explicit Spacers add
        // to that gap rather than replace it.
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = stringResource(R.string.features),
                style = Typography.title
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Each feature adds a width-only Spacer, which has zero height in this Column but is
            // still a child. Rows therefore end up 10dp apart (5 + 0 + 5), and the first row sits
            // 21dp below the title (5 + 6 + 5 + 0 + 5).
            features.forEach { feature ->
                Spacer(modifier = Modifier.width(6.dp))

                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // A null `contentDescription` makes the tick decorative for accessibility, so
                    // only the feature text is announced.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tick_outline),
                        contentDescription = null,
                        tint = ColorTokens.Secondary
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = feature,
                        style = Typography.body
                    )
                }
            }
        }
    }
}

/**
 * The default `description` is a `stringResource` call, which is allowed because parameter
 * defaults of a composable are evaluated inside composition.
 */
@Composable
fun showConfirmation(
    title: String,
    currentTitle: String,
    newTitle: String,
    // Callers rely on the default text
    description: String = stringResource(R.string.confirmation_description)
) {
    // The Box has no padding. The 16dp inset comes from the inner Column, inside the card
    // background.
    Box(
        modifier = Modifier.background(
            color = ColorPalette.cardBackground,
            shape = RoundedCornerShape(14.dp)
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = title,
                style = Typography.title
            )

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.confirmation_current_label),
                    style = Typography.body
                )

                // This weighted Spacer fills all leftover width, so the label stays left and the
                // value sits at the right edge, and `SpaceBetween` has no extra space to share
                // out. With long texts the Spacer shrinks to zero.
                Spacer(modifier = Modifier.weight(1f, true))

                Text(
                    text = currentTitle,
                    style = Typography.body.copy(color = ColorPalette.accent)
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.confirmation_new_label),
                    style = Typography.body
                )

                Spacer(modifier = Modifier.weight(1f, true))

                Text(
                    text = newTitle,
                    style = Typography.bodyHighlight
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The divider has 10dp above and below it and separates the comparison rows from the
            // description.
            HorizontalDivider(color = ColorTokens.divider)

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = description,
                style = Typography.caption
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showUpgradeDialog(
    currentPlan: PlanPresentationModel,
    planToUpdate: PlanPresentationModel,
    onClose: () -> Unit,
    onShown: () -> Unit,
    onProceed: () -> Unit
) {
    // Keyed on `planToUpdate`, `onShown` runs when the dialog enters composition and again only
    // when `planToUpdate` changes to a value that is not equal, not on every recomposition.
    LaunchedEffect(planToUpdate) {
        onShown()
    }

    // `skipPartiallyExpanded` opens the sheet fully expanded. `confirmValueChange` always returns
    // true, so every state change, including hiding by drag, is accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // `onDismissRequest` covers scrim taps and swipe-down. The empty `dragHandle` lambda removes
    // the default handle.
    ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = sheetState,
        containerColor = Color.Black,
        dragHandle = {}
    ) {
        // Both plan models are passed unchanged, and each callback simply forwards to the caller's
        // lambda.
        ModalSheetContent(
            onDismiss = {
                onClose()
            },
            termsLinks = currentPlan,
            privacyLinks = planToUpdate,
            onConfirm = {
                onProceed()
            }
        )
    }
}
