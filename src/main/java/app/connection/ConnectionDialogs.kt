/*
 * Builds modal confirmation dialogs for the connection screens. showDisconnectDialog and
 * showReconnectDialog each fill NeonDialog with resource IDs, callbacks and a message slot.
 * NeonDialog lays out a centered icon, a bold title, the caller's content and two stacked,
 * right-aligned uppercase text actions. Dismiss requests are ignored, so the dialog stays on
 * screen until the caller, reacting to one of the two callbacks, stops composing it.
 */
package app.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.selnenia.blisskeyboard.R
import java.util.Locale
import unnamed.dialogCancelTextStyle
import unnamed.dialogConfirmTextStyle
import unnamed.dialogTitleTextStyle
import unnamed.dialogWarningTextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Confirm runs onDisconnectClick and is drawn in the warning style instead of the default confirm
 * style, and the body always shows the disconnect message.
 */
@Composable
fun showDisconnectDialog(onDisconnectClick: () -> Unit, onCancelClick: () -> Unit) {
    NeonDialog(
        titleRes = 2131952728,
        iconRes = 2131231372,
        confirmTextRes = 2131951683,
        confirmTextStyle = dialogWarningTextStyle,
        onConfirm = onDisconnectClick,
        cancelTextRes = 2131951670,
        onCancel = onCancelClick,
        content = { Text(stringResource(R.string.lbl_disconnect_message)) }
    )
}

/**
 * Confirm runs onSyncHost with the default confirm style; when showCheckMessage is false the body
 * is empty, leaving only the icon, title and actions.
 */
@Composable
fun showReconnectDialog(showCheckMessage: Boolean, onCancel: () -> Unit, onSyncHost: () -> Unit) {
    NeonDialog(
        titleRes = 2131952265,
        iconRes = 2131231404,
        confirmTextRes = 2131952217,
        onConfirm = onSyncHost,
        cancelTextRes = 2131952218,
        onCancel = onCancel,
        content = {
            if (showCheckMessage) {
                Text(stringResource(R.string.tx_reconnect_check))
            }
        }
    )
}

/**
 * Parameters ending in Res are Android resource IDs, resolved with painterResource or
 * stringResource during composition; iconTopPadding only offsets the icon from the top edge.
 */
@Composable
@JvmName("NeonDialog")
fun NeonDialog(
    titleRes: Int,
    iconRes: Int,
    confirmTextRes: Int,
    confirmTextStyle: TextStyle = dialogConfirmTextStyle,
    onConfirm: () -> Unit,
    cancelTextRes: Int,
    cancelTextStyle: TextStyle = dialogCancelTextStyle,
    onCancel: () -> Unit,
    iconTopPadding: Dp = 10.dp,
    content: @Composable () -> Unit
) {
    // An empty onDismissRequest makes back presses and outside taps do nothing, and turning off
    // the platform default width lets the Surface size itself to its content.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface {
            Box(contentAlignment = Alignment.Center) {
                Column {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = iconTopPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painter = painterResource(iconRes), contentDescription = "Info icon")
                    }
                    Column(modifier = Modifier.padding(20.dp)) {
                        Text(
                            text = stringResource(titleRes),
                            modifier = Modifier.padding(bottom = 20.dp),
                            style = dialogTitleTextStyle.copy(fontWeight = FontWeight.Bold)
                        )
                        // Caller content sits under the title inside the same 20 dp padded column,
                        // so it shares the title's inset.
                        content()
                    }
                    // Action texts, right-aligned below the message
                    Column(
                        modifier = Modifier.padding(top = 15.dp, end = 28.dp, bottom = 18.dp).fillMaxWidth(),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The confirm label is uppercased with Locale.ROOT so the result does not
                        // depend on the device language.
                        Text(
                            text = stringResource(confirmTextRes).uppercase(Locale.ROOT),
                            modifier = Modifier.composed {
                                // composed lets remember run inside the modifier, which keeps one
                                // interaction source per text; a null indication means taps show
                                // no ripple.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onConfirm
                                )
                            },
                            style = confirmTextStyle
                        )
                        // The 35 dp top padding separates cancel from confirm in the vertical
                        // stack, and cancel handles taps the same way confirm does.
                        Text(
                            text = stringResource(cancelTextRes).uppercase(Locale.ROOT),
                            modifier = Modifier.padding(top = 35.dp, bottom = 5.dp).composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onCancel
                                )
                            },
                            style = cancelTextStyle
                        )
                    }
                }
            }
        }
    }
}
