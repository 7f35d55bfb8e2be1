/*
 * Draws a delete-confirmation body: a centered header icon, a title, a message, then a
 * right-aligned row with confirm and cancel text buttons. The caller supplies the texts, the icon
 * resource and both callbacks, and passes in a MutableState<Boolean> that the two buttons share as
 * a one-shot latch. The first tap on either button sets the latch to true and runs that button's
 * callback. While the latch stays true, later taps on either button do nothing. The class keeps no
 * state of its own, so the latch lives only as long as the caller keeps the same state object.
 */
package app.deletedialog

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import unnamed.Typography

/**
 * The caller must remember or hoist confirmState, because a fresh mutableStateOf(false) passed on
 * each recomposition would start at false and let clicks through again.
 */
class DeleteDialogContent(
    private val title: String,
    private val message: String,
    private val iconRes: Int,
    private val onConfirm: () -> Unit,
    private val confirmState: MutableState<Boolean>,
    private val onCancel: () -> Unit
) {

    @Composable
    operator fun invoke() {

        Box(

            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),

            contentAlignment = Alignment.Center

        ) {

            Column {

                Box(

                    modifier = Modifier.fillMaxWidth(),

                    contentAlignment = Alignment.Center

                ) {

                    Image(

                        painter = painterResource(iconRes),

                        contentDescription = "Header"

                    )

                }

                // Vertical gaps grow down the column: 12dp under the icon, 15dp under the title
                // and 20dp before the buttons.
                Spacer(

                    modifier = Modifier.size(12.dp)

                )

                Text(

                    text = title,

                    style = Typography.dialogTitle

                )

                Spacer(

                    modifier = Modifier.size(15.dp)

                )

                Text(

                    text = message,

                    style = Typography.dialogMessage

                )

                Spacer(

                    modifier = Modifier.size(20.dp)

                )

                // Arrangement.End packs confirm, the 25dp gap and cancel against the right edge,
                // so cancel ends up rightmost. Each label adds its own 8dp padding inside the
                // row's 8dp padding.
                Row(

                    horizontalArrangement = Arrangement.End,

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)

                ) {

                    // Using Locale.ROOT keeps the upper-casing the same on every device locale, so
                    // a Turkish locale, for example, does not change how "i" is cased.
                    Text(

                        text = stringResource(R.string.action_confirm).uppercase(Locale.ROOT),

                        modifier = Modifier
                            .composed {
                                // Click without ripple; the shared state blocks repeated clicks
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The latch is set before the callback runs, so a second tap
                                    // handled before the dialog closes already sees true. Nothing
                                    // here resets it, so the content accepts only one action for
                                    // the life of that state.
                                    if (!confirmState.value) {
                                        confirmState.value = true
                                        onConfirm()
                                    }
                                }
                            }
                            .padding(horizontal = 8.dp),

                        style = Typography.actionPrimary

                    )

                    Spacer(

                        modifier = Modifier.width(25.dp)

                    )

                    Text(

                        text = stringResource(R.string.action_cancel).uppercase(Locale.ROOT),

                        modifier = Modifier
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Cancel checks the same latch as confirm, so whichever button
                                    // is tapped first blocks the other one.
                                    if (!confirmState.value) {
                                        confirmState.value = true
                                        onCancel()
                                    }
                                }
                            }
                            .padding(horizontal = 8.dp),

                        style = Typography.actionSecondary

                    )

                }

            }

        }

    }
}
