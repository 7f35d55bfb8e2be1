/*
 * Shows promotional banners with a live per-second countdown. Both public entry points hand off to
 * TimeBanner. The discount variant derives its starting seconds from an end time. The countdown
 * variant takes the seconds directly and forwards a timer-end callback. TimeBanner keeps the count
 * in remembered state, ticks it in a LaunchedEffect and feeds each value to ClockSection.
 */
package app.banner

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ClockSection
import unnamed.ColorTokens
import unnamed.Typography
import com.google.firebase.Timestamp
import kotlinx.coroutines.delay

/**
 * Discount banner driven by an absolute end time in epoch seconds; it passes no timer-end
 * callback, so TimeBanner's empty default runs when the count finishes.
 */
@Composable
fun showDiscountBanner(
    endTime: Int,
    discount: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The subtraction yields a Long before narrowing: endTime 1000 with now at 940 starts the
    // banner at 60. A past end time gives a negative start, so TimeBanner skips its loop.
    val remainingTime =
        (endTime - Timestamp.now().seconds).toInt()

    TimeBanner(
        remainingTime,
        stringResource(R.string.premium_from_per_month, discount),
        ColorTokens.clock,
        Typography.clock,
        ColorTokens.label,
        onClick,
        onDismiss
    )
}

@Composable
fun showCountdownBanner(
    secondsLeft: Int,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onTimerEnd: () -> Unit
) {
    TimeBanner(
        secondsLeft,
        stringResource(R.string.offer_will_end_in),
        ColorTokens.clock,
        Typography.clock,
        ColorTokens.label,
        onClick,
        onDismiss,
        onTimerEnd
    )
}

@Composable
fun TimeBanner(
    time: Int,
    text: String,
    clockColor: Color,
    clockStyle: TextStyle,
    labelColor: Color,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onTimerEnd: () -> Unit = {}
) {
    // The time argument is read only on first composition; remember has no key, so a later
    // different argument does not restart the count.
    val remainingSeconds = remember { mutableStateOf(time) }
    // Counts down once per second and reports when the time has run out.
    LaunchedEffect(Unit) {
        // The loop also runs at zero, so a start of 2 ticks through 1, 0 and -1 over three seconds
        // before onTimerEnd runs.
        while (remainingSeconds.value >= 0) {
            delay(1000)
            remainingSeconds.value--
        }
        // Reached only if the effect was not cancelled; leaving composition cancels it during
        // delay, so onTimerEnd is then skipped.
        onTimerEnd()
    }
    // The first padding spaces the card from its surroundings, and the padding after background
    // insets the content inside the rounded card.
    Box(
        Modifier
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 8.dp,
                bottom = 6.dp
            )
            .fillMaxWidth()
            .background(
                ColorTokens.background,
                RoundedCornerShape(20.dp)
            )
            .padding(
                start = 25.dp,
                end = 20.dp,
                top = 20.dp,
                bottom = 25.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(7.dp))
            // The 40dp end padding keeps the text clear of the close icon that the Box places at
            // its top end.
            Text(
                text = text,
                style = Typography.timer.copy(lineHeight = 24.sp),
                modifier = Modifier.padding(end = 40.dp)
            )
            Spacer(Modifier.height(15.dp))
            ClockSection(
                false,
                remainingSeconds.value,
                Modifier.align(Alignment.Start),
                clockColor,
                clockStyle,
                labelColor
            )
            Spacer(Modifier.height(15.dp))
            Row(
                modifier = Modifier.composed {
                    // composed allows remember inside the modifier, and the null indication means
                    // taps show no ripple.
                    clickable(
                        remember {
                            MutableInteractionSource()
                        },
                        null,
                        onClick = onClick
                    )
                }
            ) {
                Text(
                    stringResource(R.string.go_premium),
                    style = Typography.action
                )
                Spacer(Modifier.width(5.dp))
                Image(
                    painterResource(R.drawable.round_arrow_forward_24),
                    "Upgrade now",
                    colorFilter = ColorFilter.tint(ColorTokens.icon, BlendMode.SrcIn)
                )
            }
        }
        // Drawn after the Column and aligned to the Box's top end, so it overlays the content; it
        // handles taps like the premium row, without visual indication.
        Image(
            painterResource(R.drawable.baseline_close_24),
            "Close Banner",
            modifier = Modifier
                .composed {
                    clickable(
                        remember {
                            MutableInteractionSource()
                        },
                        null,
                        onClick = onDismiss
                    )
                }
                .align(Alignment.TopEnd)
        )
    }
}
