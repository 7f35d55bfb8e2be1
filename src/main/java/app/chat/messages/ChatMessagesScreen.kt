/*
 * Renders a chat's saved messages as a column of cards beneath an "add" row, or a confirmation
 * dialog in their place. MessageList chooses between the dialog and the list from
 * showConfirmDialog and passes its callbacks down unchanged. AddMessageRow and MessageItem hold no
 * state of their own and only report taps through those callbacks, using a message id or a string.
 * Messages are drawn in reverse of messagesList order, so the list's last element sits directly
 * under the add row.
 */
@file:JvmName("ChatMessagesScreen")

package app.chat.messages

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.firstboard.MessageData
import app.callbacks.ConfirmDialog
import app.ui.buttons.TextIconButton
import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * Draws one message as a rounded card. A tap on the card sends messageData.messageId to
 * onMessageClicked, and a tap on the faint close icon in the top-right corner sends the same id to
 * onMessageDelete.
 */
@Composable
fun MessageItem(messageData: MessageData, onMessageClicked: (String) -> Unit, onMessageDelete: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .background(ColorTokens.cardBackground, RoundedCornerShape(13.dp))
            // Click handling without a ripple indication
            .composed {
                // Inside composed, remember keeps one interaction source for this modifier across
                // recompositions instead of creating a new one each time.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onMessageClicked(messageData.messageId) }
            }
    ) {
        // The icon is placed by the Box's TopEnd alignment over the card's corner. It takes 10.dp
        // end padding plus 20.dp size, so it occupies 30.dp from the right edge.
        Image(
            painter = painterResource(R.drawable.round_close_24),
            contentDescription = "Close",
            modifier = Modifier
                .padding(top = 10.dp, end = 10.dp)
                .size(20.dp)
                .alpha(0.2f)
                .align(Alignment.TopEnd)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onMessageDelete(messageData.messageId) }
                }
        )
        // The 40.dp end padding keeps both text lines clear of the 30.dp the close icon occupies.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 40.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            messageData.title?.let {
                // The title appears only when it is non-null and is cut to one line with an
                // ellipsis. The body below gets 16.dp of top spacing only when a title exists, so
                // an untitled card starts its body at the Column's own 16.dp padding.
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.titleLargeStyle
                )
            }
            // Message Body
            Text(
                text = messageData.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (messageData.title != null) 16.dp else 0.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.titleLargeStyle
            )

        }
    }
}

/**
 * A bordered box whose size comes from the caller's modifier. A tap anywhere in it calls
 * onAddMessageClicked, while the paste button calls onMessagePasted with an empty string.
 */
@Composable
fun AddMessageRow(modifier: Modifier, onAddMessageClicked: () -> Unit, onMessagePasted: (String) -> Unit) {
    Box(
        modifier = modifier
            .border(BorderStroke(1.dp, ColorTokens.cardBorder), RoundedCornerShape(14.dp))
            // Click handling without a ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onAddMessageClicked() }
            }
    )
    {
        Text(
            text = stringResource(R.string.button_add_new_message),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .align(Alignment.TopStart),
            style = AppTheme.typography.labelStyle,
        )
        // The padding comes after height, so the 3.dp bottom inset falls inside the 45.dp height
        // and leaves 42.dp for the button itself.
        TextIconButton(
            modifier = Modifier
                .height(45.dp)
                .align(Alignment.BottomEnd)
                .padding(end = 3.dp, bottom = 3.dp),
            text = stringResource(R.string.paste),
            onClick = { onMessagePasted("") }
        )
    }
}

/**
 * Shows either ConfirmDialog or the add row with the messages, never both. onNoClick and
 * onYesClick reach only the dialog, and the remaining callbacks reach only the list.
 */
@Composable
fun MessageList(
    showConfirmDialog: Boolean,
    messagesList: List<MessageData>,
    onNoClick: () -> Unit,
    onYesClick: () -> Unit,
    onMessageClicked: (String) -> Unit,
    onAddMessageClicked: () -> Unit,
    onMessagePasted: (String) -> Unit,
    onMessageDeleteClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showConfirmDialog) {
            ConfirmDialog(
                primary = true,
                onNoClick = onNoClick,
                onYesClick = onYesClick
            )
        } else {
            AddMessageRow(Modifier.fillMaxWidth().height(120.dp), onAddMessageClicked, onMessagePasted)
            // reversed() builds a new list on every recomposition. For [A, B, C] the cards appear
            // as C, B, A, and each card's 20.dp top padding separates it from the element above.
            messagesList.reversed().forEach {
                MessageItem(it, onMessageClicked, onMessageDeleteClicked)
            }
        }
    }
}
