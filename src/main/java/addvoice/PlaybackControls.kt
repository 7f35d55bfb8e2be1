/*
 * Renders a stateless audio playback panel with an elapsed and total time row, a seek slider, and
 * a control row. The control row holds a speed label, skip-back, play or pause, skip-forward and
 * an optional delete icon. All state comes in as parameters and every user action goes out through
 * a callback. The caller owns position, duration, speed and play state, and must pass new values
 * back for the panel to change. Millisecond values drive both the time labels and the slider, so
 * the slider's range and seek callback also work in milliseconds.
 */
package addvoice

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import unnamed.AppColors
import unnamed.AppTypography

/**
 * Each interactive element gets its own remembered MutableInteractionSource and an unbounded
 * ripple, so press feedback is tracked separately for every button.
 */
@Composable
fun PlaybackControls(
    durationMs: Int,
    positionMs: Int,
    onSeek: (Float) -> Unit,
    onSeekFinished: () -> Unit,
    playbackSpeed: Float,
    onSpeedClick: () -> Unit,
    showDelete: Boolean,
    onDelete: () -> Unit,
    onPrevious10: () -> Unit,
    isLoaded: Boolean,
    onPlayClick: () -> Unit,
    isPlaying: Boolean,
    onNext10: () -> Unit
) {
    // Integer division truncates, so 75,900 ms becomes 75 s, shown as 1 minute 15 seconds, and
    // partial seconds never round up.
    val positionCurrentSeconds = positionMs / 1000
    val positionToDisplayMinutes = positionCurrentSeconds / 60
    val positionToDisplaySeconds = positionCurrentSeconds % 60

    // The total uses the same truncation, so a 59,999 ms clip shows as 0:59.
    val durationTotalSeconds = durationMs / 1000
    val durationToDisplayMinutes = durationTotalSeconds / 60
    val durationToDisplaySeconds = durationTotalSeconds % 60

    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The %2d width pads single-digit minutes with a space rather than a zero, so 75 s
            // renders as " 1:15", and minutes beyond 99 simply widen the label.
            Text(
                text = String.format(
                    Locale.getDefault(),
                    "%2d:%02d",
                    positionToDisplayMinutes,
                    positionToDisplaySeconds
                ),
                style = AppTypography.timeLabel
            )
            Text(
                text = String.format(
                    Locale.getDefault(),
                    "%2d:%02d",
                    durationToDisplayMinutes,
                    durationToDisplaySeconds
                ),
                style = AppTypography.timeLabel
            )
        }

        // Seek bar
        Row(Modifier.fillMaxWidth()) {
            // The slider's range is 0 to durationMs and its value is positionMs, so the Float
            // passed to onSeek is a millisecond position. The thumb moves only when the caller
            // updates positionMs, and onSeekFinished fires when the drag or tap ends.
            Slider(
                value = positionMs.toFloat(),
                onValueChange = onSeek,
                onValueChangeFinished = onSeekFinished,
                valueRange = 0f..durationMs.toFloat(),
                colors = SliderDefaults.colors(
                    thumbColor = AppColors.sliderThumb,
                    activeTrackColor = AppColors.sliderActiveTrack,
                    inactiveTrackColor = AppColors.sliderInactiveTrack
                )
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The full-width Box overlays its children, pinning the speed label to the start, the
            // skip and play controls to the center and the delete icon to the end. Because of
            // this, the center row stays centered whether or not delete is shown.
            Box(modifier = Modifier.fillMaxWidth()) {

                // A leading "0" is cut off together with the following character
                val text = if (playbackSpeed.toString()
                        .startsWith("0")
                ) playbackSpeed.toString()
                    .substring(2) + "X"
                else playbackSpeed.toString() + "X"
                // A speed without a leading zero just gets an X suffix, so 1.5 becomes "1.5X". A
                // tap only reports through onSpeedClick, and the label changes only when a new
                // playbackSpeed is passed in.
                Text(
                    text = text,
                    style = AppTypography.speedLabel,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 24.dp)
                        ) { onSpeedClick() }
                )

                // Controls
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    Column {
                        // A tap calls onPrevious10 directly, and the panel keeps no position of
                        // its own, so the caller decides the new position.
                        Image(
                            painter = painterResource(id = 2131231517),
                            contentDescription = "Previous 10 seconds",
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 24.dp),
                                onClick = onPrevious10
                            )
                        )
                    }

                    Column {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .size(58.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The when checks isLoaded first, so the loading icon wins while not
                            // loaded even if isPlaying is true. Once loaded, isPlaying picks
                            // between the remaining two icons.
                            Image(
                                painter = painterResource(
                                    id = when {
                                        !isLoaded -> 2131231510
                                        isPlaying -> 2131231491
                                        else -> 2131231509
                                    }
                                ),
                                contentDescription = "Play audio",
                                modifier = if (isLoaded) Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 45.dp),
                                    onClick = onPlayClick
                                ) else Modifier
                            )
                            // While not loaded, the play image gets a plain Modifier without
                            // clickable, so taps are ignored. A spinner inset by 16 dp is also
                            // drawn over it inside the same 58 dp box.
                            if (!isLoaded) {
                                CircularProgressIndicator(
                                    modifier = Modifier.padding(16.dp),
                                    color = Color.LightGray,
                                    strokeWidth = 3.dp
                                )
                            }
                        }
                    }

                    Column {
                        Image(
                            painter = painterResource(id = 2131231459),
                            contentDescription = "Next 10 seconds",
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 24.dp),
                                onClick = onNext10
                            )
                        )
                    }
                }

                // Delete button
                if (showDelete) {
                    // This is composed only when showDelete is true. The 18 dp icon sits at the
                    // Box's end edge, and its 24 dp unbounded ripple reaches past the icon's own
                    // bounds.
                    Image(
                        painter = painterResource(id = 2131231544),
                        contentDescription = "Delete audio",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 12.dp)
                            .size(18.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 24.dp),
                                onClick = onDelete
                            )
                    )
                }
            }
        }
    }
}
