/*
 * Draws an informational dialog body: a centered icon, a message from resources, and a
 * right-aligned OK label whose tap calls onDismiss. Unlike the delete content it has no latch, so
 * each tap calls onDismiss again until the caller removes the content. Everything it shows is
 * fixed by resource IDs, and the only input is the dismiss callback. The caller decides what
 * dismissing means, such as closing a dialog.
 */
package app.deletedialog

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.Typography

class InfoDialogContent(
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke() {

        // With no size modifier, this Box wraps the Column instead of filling the width.
        Box(

            contentAlignment = Alignment.Center

        ) {

            Column {

                // The inner Box fills the width so that contentAlignment can center the icon, with
                // 10dp of space above it.
                Box(

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),

                    contentAlignment = Alignment.Center

                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_payment_info),
                        contentDescription = "Info icon"
                    )

                }

                // The explicit lineHeight of 20sp overrides any line height set in
                // Typography.infoMessage, and the 20dp padding applies on every side of the
                // message.
                Text(
                    text = stringResource(R.string.connect_more_devices),
                    modifier = Modifier.padding(20.dp),
                    lineHeight = 20.sp,
                    style = Typography.infoMessage
                )

                // Alignment.End, which comes from ColumnScope, pushes OK to the right. The end
                // padding of 30dp then keeps it away from the edge. Locale.ROOT keeps the
                // upper-casing independent of the device locale.
                Text(
                    text = stringResource(R.string.ok).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(
                            top = 5.dp,
                            end = 30.dp,
                            bottom = 20.dp
                        )
                        .align(Alignment.End)
                        .composed {
                            // Click handling without a ripple indication
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // There is no guard here, so fast repeated taps can each call
                                // onDismiss before the content goes away.
                                onDismiss()
                            }
                        },
                    style = Typography.actionPrimary
                )

            }

        }

    }
}
