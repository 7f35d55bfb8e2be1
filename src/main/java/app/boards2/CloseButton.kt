/*
 * Draws a close icon in the top-end corner of a Box, with a circular progress indicator centered
 * in the same bounds, so the caller's modifier sizes both. Tapping the icon calls onClick without
 * a ripple. When onClick is null the tap is still consumed but does nothing.
 */
package app.boards2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.AppColors.LoadingIndicator as progressIndicatorColor

@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: (() -> Unit)?
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.ic_24_close),
            contentDescription = "Close",
            modifier = Modifier
                .padding(top = 18.dp, end = 20.dp)
                .align(Alignment.TopEnd)
                .composed {
                    // Clickable without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick?.invoke() }
                }
        )
        // The indicator is always shown, since no parameter hides it. It is given no progress
        // value, so it spins indefinitely.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = progressIndicatorColor
        )
    }
}
