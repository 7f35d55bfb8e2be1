/*
 * Draws a 56dp toolbar for a selection, with a clear icon that calls onBack, a one-line message
 * made of the count and a "selected" string, and optional share and label buttons. Each optional
 * button is drawn only when its callback is non-null. The label text switches between remove and
 * add according to selected.
 */
@file:JvmName("SelectionToolbar")

package app.boardmenu

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.TextRowButton
import unnamed.ColorTokens

/**
 * Holds no state of its own: count and selected come from the caller, and each tap goes straight
 * to the matching callback.
 */
@Composable
fun SelectionBar(
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    onShare: (() -> Unit)?,
    onLabelClick: (() -> Unit)?,
    onBack: () -> Unit,
) {
    // Remembered without keys, so each style is built once on first composition and then reused.
    // The two styles differ only in font weight.
    val countStyle = remember {
        SpanStyle(
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    val plainStyle = remember {
        SpanStyle(
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable { onBack() }
        )

        // With count 3 the message is a bold "3 " followed by the selected text in normal weight.
        // With count 0 the "0 " uses the plain style. The trailing space inside the first span
        // separates the number from the word.
        val message = buildAnnotatedString {
            withStyle(if (count > 0) countStyle else plainStyle) { append("$count ") }
            withStyle(plainStyle) { append(stringResource(id = R.string.organize_actions_selected)) }
        }
        // Because of weight(1f) the message takes the spare width and is cut with an ellipsis on
        // one line.
        Text(
            text = message,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f, fill = true)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside this block, it refers to the onShare callback itself.
            onShare?.let {
                Image(
                    painter = painterResource(R.drawable.ic_share_1),
                    contentDescription = "Share",
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                        ) { it.invoke() }
                )
            }
            onLabelClick?.let {
                // When selected is true the button shows the remove label, otherwise the add
                // label. A tap calls onLabelClick either way.
                val labelText = stringResource(if (selected) R.string.label_board_remove else R.string.label_board_add)
                TextRowButton(
                    modifier = Modifier.padding(start = 14.dp),
                    text = labelText,
                    onClick = { it.invoke() },
                )
            }
        }
    }
}
