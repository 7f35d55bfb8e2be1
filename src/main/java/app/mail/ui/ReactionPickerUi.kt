/*
 * Draws the reaction bar under a message, plus a bottom sheet that lists counts per reaction.
 * ReactionPicker shows one of two things. While reactionPickerState reports the picker as visible,
 * it shows a centred title. Otherwise it shows the user's reaction button, a stack of overlapping
 * top-reaction emoji, a count and, in multi-select mode, a selected-count label. A tap on the
 * button deletes the user's current reaction or adds the default one. A tap on the stack or on the
 * count calls onAllReactionsClick. ReactionCountSheet stands apart and renders a given
 * reaction-to-count map as a four-column grid.
 */
@file:JvmName("ReactionPickerUi")

package app.mail.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messages2.Reaction
import app.reactions.picker.ReactionPickerState
import app.reactions.picker.reactionPicker
import unnamed.ColorTokens

/**
 * Shared style for emoji glyphs in both the button and the stack, built once at file level so
 * every composition reuses it.
 */
val ReactionCountStyle: TextStyle = TextStyle(
    fontFamily = Theme.AppFontFamily,
    fontWeight = FontWeight.Medium,
    fontSize = 15.sp
)

/**
 * Holds no state of its own: all values come in as parameters and every change leaves through the
 * three callbacks. The caller must recompose with a new userReaction after an add or delete for
 * the button to change its look. isVisible only dims the button, while reactionPickerState decides
 * whether the title replaces the bar.
 */
@Composable
fun ReactionPicker(
    isVisible: Boolean,
    reactionPickerState: ReactionPickerState,
    userReaction: Reaction?,
    defaultReaction: Reaction,
    mostReactedReactions: List<String>,
    formattedReactionCount: String,
    reactionCount: Int,
    multiSelect: Boolean,
    onAddReaction: (Reaction) -> Unit,
    onDeleteReaction: (Reaction) -> Unit,
    onAllReactionsClick: () -> Unit
) {
    // The fixed 32dp height keeps the row the same size whether it shows the title or the bar.
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The reactionPicker modifier on the button below receives this same state object.
        if (reactionPickerState.isVisible()) {
            ReactionPickerInfo()
        } else {
            val hapticFeedback = LocalHapticFeedback.current
            val modifierReact = Modifier.reactionPicker(reactionPickerState)
            // Border and fill take the highlight colours only when the user has reacted; otherwise
            // Color.Unspecified is passed, so the modifier chain has the same shape in both cases.
            val modifierRoundBackground = modifierReact
                .border(
                    1.dp,
                    if (userReaction != null) ColorTokens.ReactionBorder else Color.Unspecified,
                    CircleShape
                )
                .background(
                    if (userReaction != null) ColorTokens.ReactionBackground else Color.Unspecified,
                    shape = RoundedCornerShape(30.dp)
                )

            // When isVisible is false the button is drawn at half opacity but still takes clicks,
            // since alpha does not block input.
            val modifierAlpha = modifierRoundBackground.alpha(if (isVisible) 1f else 0.5f)

            Row(
                modifier = modifierAlpha
                    .padding(horizontal = 7.dp, vertical = 5.dp)
                    .composed {
                        // The tap toggles: with a reaction present it removes exactly that
                        // reaction, otherwise it adds defaultReaction, and haptic feedback fires
                        // only on the add path.
                        clickable {
                            if (userReaction != null) {
                                onDeleteReaction(userReaction)
                            } else {
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                onAddReaction(defaultReaction)
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading glyph is the user's emoji once they have reacted, else the like
                // icon.
                val userIcon: String? = userReaction?.emoji
                if (userIcon == null) Icon(
                    painter = painterResource(id = 2131231422),
                    contentDescription = "Like",
                    tint = ColorTokens.LikeIconTint
                ) else Text(text = userIcon, style = ReactionCountStyle)
                val modifierText = Modifier.padding(start = 5.dp)
                val styleText =
                    if (userReaction != null) Theme.HighlightStyle else Theme.RegularStyle
                // With no user reaction, the label falls back to the default reaction's string, so
                // the text names what a tap will add.
                Text(
                    text = stringResource(id = userReaction?.labelResId ?: defaultReaction.labelResId),
                    modifier = modifierText,
                    style = styleText
                )
            }
            // The divider appears only when the stack to its right has at least one emoji.
            if (mostReactedReactions.isNotEmpty()) {
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp),
                    thickness = 0.dp,
                    color = ColorTokens.divider
                )
            }
            // A tap anywhere on the stack goes to onAllReactionsClick, and clipToBounds hides any
            // part of a shifted bubble that falls outside the box.
            Box(
                modifier = Modifier
                    .clipToBounds()
                    .composed { clickable(onClick = onAllReactionsClick) },
                contentAlignment = Alignment.CenterEnd
            ) {
                // For an empty list the range is 0..-1, so the body never runs.
                for (i in 0..mostReactedReactions.size - 1) {
                    val reaction: String = mostReactedReactions[i]
                    // Each emoji is shifted further from the end so they overlap
                    val offsetFactor = 20 * i
                    // With three emoji the end paddings are 0, 20 and 40 dp; all align to
                    // CenterEnd and are drawn in order, so the leftmost one lands on top.
                    Box(
                        modifier = Modifier
                            .padding(end = offsetFactor.dp)
                            .border(2.dp, Color.White, CircleShape)
                            .background(ColorTokens.EmojiBackground, RoundedCornerShape(30.dp))
                            .padding(7.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = reaction, style = ReactionCountStyle)
                    }
                }
            }
            // An empty string hides the count; this text and reactionCount are separate
            // parameters, so they can disagree.
            if (formattedReactionCount.length > 0) {
                Text(
                    text = formattedReactionCount,
                    modifier = Modifier
                        .padding(5.dp)
                        .composed { clickable(onClick = onAllReactionsClick) },
                    style = Theme.RegularStyle
                )
            }
            // The weighted spacer pushes the selection count to the far end of the row.
            Spacer(Modifier.weight(1.0f))
            // Shown only in multi-select mode with a positive count, which is passed as the format
            // argument of a string resource.
            if (multiSelect && reactionCount > 0) {
                val text = stringResource(2131952514, reactionCount)
                Text(
                    text = text,
                    modifier = Modifier.padding(5.dp),
                    style = Theme.RegularStyle
                )
            }
        }
    }
}

/**
 * Title shown in place of the bar while the picker is open; full width with centred text keeps it
 * in the middle of the row.
 */
@Composable
private fun ReactionPickerInfo() {
    val modifierParent =
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
    val text = stringResource(id = R.string.reactions_picker_title)

    val styleText = Theme.RegularStyle

    Text(text = text, modifier = modifierParent, textAlign = TextAlign.Center, style = styleText)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReactionCountSheet(
    reactionsToCountMap: Map<String, String>,
    onDismiss: () -> Unit
) {
    // With dragHandle null the sheet has no handle, so it closes through the close icon or through
    // onDismissRequest.
    ModalBottomSheet(onDismissRequest = onDismiss, dragHandle = null) {
        val modifierColumn =
            Modifier.background(Color.White, RectangleShape)
        Column(modifierColumn, horizontalAlignment = Alignment.End) {
            Image(
                painter = painterResource(id = R.drawable.baseline_close_24),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(top = 15.dp, end = 15.dp)
                    .composed { clickable(onClick = onDismiss) }
            )
            // Four fixed columns; entries fill row by row in the map's iteration order.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, end = 40.dp, bottom = 20.dp),
                contentPadding = PaddingValues(vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // toList yields key-value pairs, destructured as reaction and count; the count
                // string comes first, so ("👍", "3") shows as "3 👍".
                items(reactionsToCountMap.toList()) { (reaction, count) ->
                    val text = "$count $reaction"
                    Text(text = text)
                }
            }
        }
    }
}
