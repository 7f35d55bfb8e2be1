/*
 * Draws a 56dp top bar for a board screen with a back arrow, the board's emoji image or else its
 * name, a title, a row of icon actions and an overflow button that opens a bottom sheet. Every tap
 * leaves through onBack or onItemSelected. The only state kept here is whether the sheet is open.
 * The emojiSize value is used as an alpha on the emoji, the name and the title, so it fades them
 * rather than resizing them.
 */
@file:JvmName("BoardActionBar")

package app.boardmenu

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.menu.MenuBottomSheet
import app.effects.MenuItem2
import app.effects.BoardDetailsData

/**
 * Inline icons and bottom sheet entries both report through the same onItemSelected, so the caller
 * cannot tell which one was tapped.
 */
@Composable
fun ActionBar(
    modifier: Modifier,
    board: BoardDetailsData,
    title: String,
    emojiSize: Float,
    actionMenuItems: List<MenuItem2>,
    bottomSheetMenuItems: List<MenuItem2>,
    onItemSelected: (MenuItem2) -> Unit,
    onBack: () -> Unit,
) {
    // Because of remember, the flag survives recomposition but starts false again if ActionBar
    // leaves the composition.
    var showMenu by remember { mutableStateOf(false) }

    // The title's weight(1f) takes all leftover width, so the action icons stay at the end and the
    // title is what shrinks and ellipsizes.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back arrow
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable { onBack() }
        )

        // Emoji
        board.emojiRes?.let {
            // When emojiRes is non-null the let block returns Unit, which is not null, so the run
            // branch with the board name is skipped.
            Image(
                painter = painterResource(it),
                contentDescription = "Board emoji",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(14.dp)
                    .alpha(emojiSize)
            )
        } ?: run {
            // This is reached only when emojiRes is null, and a null name becomes an empty string.
            Text(
                text = board.name ?: "",
                style = unnamed.Typography.titleStyle,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .alpha(emojiSize),
            )
        }

        // Title
        Text(
            text = title.ifEmpty { stringResource(id = R.string.activities_history) },
            style = unnamed.Typography.titleStyle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = 8.dp)
                .alpha(emojiSize)
                .weight(1f, fill = true),
        )

        // Action menu items and more menu
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first icon gets 16dp of start padding and later ones get 24dp, so three items
            // sit 16, 24 and 24dp apart.
            actionMenuItems.forEachIndexed { index, item ->
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = "Menu item",
                    modifier = Modifier
                        .padding(start = if (index == 0) 16.dp else 24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                        ) { onItemSelected(item) }
                )
            }

            // More menu with modal sheet
            if (bottomSheetMenuItems.isNotEmpty()) {
                // With an empty bottomSheetMenuItems the dots button is never drawn, so showMenu
                // can never turn true.
                Box(modifier = Modifier) {
                    Image(
                        painter = painterResource(R.drawable.ic_dots_vertical),
                        contentDescription = "More",
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 16.dp),
                            ) { showMenu = true }
                    )

                    // Choosing an entry clears showMenu before forwarding the item, so the sheet
                    // closes both on a selection and on a dismiss.
                    if (showMenu) {
                        MenuBottomSheet(
                            items = bottomSheetMenuItems,
                            onDismiss = { showMenu = false },
                            onItemSelected = {
                                showMenu = false
                                onItemSelected.invoke(it)
                            }
                        )
                    }
                }
            }
        }
    }
}
