/*
 * Lays out a confirmation dialog's two text buttons, uppercased from string resources, at the end
 * of a full-width row with 24dp between them. The first calls onDismiss and the second calls
 * onClick. Both react to taps without a ripple.
 */
package app.compose4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.Typography

@Composable
fun DialogButtons(
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.End
    ) {

        // Click without ripple indication
        Text(
            stringResource(2131951709).uppercase(),
            modifier = Modifier.composed {
                // `composed` lets `remember` run per element. Each text therefore keeps one
                // MutableInteractionSource across recompositions rather than getting a new one on
                // every pass.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDismiss() }
            },
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp,
            style = Typography.labelSmallStyle
        )

        Spacer(Modifier.width(24.dp))

        // The explicit 14.sp fontSize takes precedence over the size in overlineStyle. The first
        // button has no such argument, so it keeps labelSmallStyle's size.
        Text(
            stringResource(2131951743).uppercase(),
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
            fontSize = 14.sp,
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp,
            style = Typography.overlineStyle
        )
    }
}
