/*
 * Renders a 75 dp black bar with three icon-and-label buttons for copy, move and delete, each
 * enabled by a flag from ClipboardActions. A tap on any button goes to the ModalCallbackDelegate.
 * When the button is enabled the tap calls onClick, and otherwise it calls onLongClick. So copy
 * maps to onStart or onStop, move to dismiss or reset, and delete to onShow or nothing.
 * actionButton switches the icon and label color by the enabled flag. A remembered
 * FillBehindDrawer draws a divider along the top edge.
 */
@file:JvmName("ActionButtons")

package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import app.effects.ClipboardActions
import app.compose.content.ModalCallbackDelegate
import unnamed.ColorTokens
import app.ui.theme.TextStyleTokens

/**
 * Displays action buttons for the selected item.
 */
@Composable
fun showActionButtons(
        modifier: Modifier = Modifier,
        state: ClipboardActions,
        clickListener: ModalCallbackDelegate,
) {
    // Modifier order matters here: the black background paints first, then the composed
    // actionBarModifier applies, and drawBehind paints the divider over the background; remember
    // keeps one drawer instance across recompositions.
    Row(
            modifier = modifier
                    .fillMaxWidth(1f)
                    .height(75.dp)
                    .background(Color(Color.Black.toULong()))
                    .composed(factory = actionBarModifier)
                    .drawBehind(remember { FillBehindDrawer() }),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        val copyLabel = stringResource(R.string.copy)
        // Copy: a tap calls onStart while copyAllowed is true and onStop while it is false.
        actionButton(
                enabled = state.copyAllowed,
                icon = R.drawable.content_copy,
                iconDisabled = R.drawable.content_copy_disabled,
                text = copyLabel,
                onClick = { clickListener.onStart() },
                onLongClick = { clickListener.onStop() },
        )


        // The 16 dp horizontal padding widens only the middle button, adding to the SpaceEvenly
        // gaps; a tap calls dismiss when moveAllowed and reset otherwise.
        actionButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                enabled = state.moveAllowed,
                icon = R.drawable.drive_file_move,
                iconDisabled = R.drawable.drive_file_move_disabled,
                text = stringResource(R.string.move),
                onClick = { clickListener.dismiss() },
                onLongClick = { clickListener.reset() },
        )

        // Both icon slots use the same drawable, so only the label color shows the disabled state;
        // with no onLongClick given, the default empty lambda makes a disabled tap do nothing.
        actionButton(
                enabled = state.deleteAllowed,
                icon = R.drawable.history_eraser,
                iconDisabled = R.drawable.history_eraser,
                text = stringResource(R.string.delete),
                textStyle = TextStyleTokens.labelAccent,
                onClick = { clickListener.onShow() },
        )
    }
}

/** Displays a single action button. */
@Composable
fun actionButton(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        icon: Int,
        iconDisabled: Int,
        text: String,
        textStyle: TextStyle = TextStyleTokens.label,
        onClick: () -> Unit,
        onLongClick: () -> Unit = {},
) {
    Column(
            // Click without ripple; routed by the enabled state.
            modifier = modifier.composed {
                // Remembered inside composed, so each modified element keeps its own interaction
                // source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {
                    // With indication null there is no ripple, so a tap gives no visual feedback
                    // either way.
                    if (enabled) onClick() else onLongClick()
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable is chosen per state, and the content description is the same fixed string
        // for every button.
        Image(
                painter = painterResource(if (enabled) icon else iconDisabled),
                contentDescription = "Button",
        )
        // The explicit color argument takes precedence over textStyle's color, so a disabled label
        // gets ColorTokens.disabled while keeping the style's other attributes.
        Text(
                text = text,
                modifier = Modifier.padding(top = 4.dp),
                color = if (enabled) textStyle.color else ColorTokens.disabled,
                style = textStyle,
        )
    }
}
