/*
 * Draws the recorded amplitudes as vertical bars from the right edge leftward, with the newest
 * value at the far right. Bars are 18 px wide, 36 px apart, centred on the canvas's middle line,
 * and each bar's height is its amplitude's percentage of 28870 times the canvas height.
 */
package addvoice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.ColorTokens

/** Colour of the recording waveform's bars: the app's primary colour. */
internal val WaveformBarColor = ColorTokens.primary

internal class WaveformDrawer(
    private val waveformState: MutableState<List<Int>>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        var index = this.waveformState.value.lastIndex
        var xOffset = drawScope.size.width - 18
        do {
            // An empty list throws here; a one-element list is still drawn once, because the loop
            // body runs before its condition.
            val amplitude = this.waveformState.value[index]
            // Integer percentage of the amplitude relative to 28870
            val percentage = (amplitude * 100 / 28870).toFloat()
            // Amplitude 14435 gives 50 percent, a bar half the canvas height; 200 gives 0 by
            // integer division, so no bar; values above 28870 draw past the canvas edges.
            val barHeight = drawScope.size.height * percentage / 100
            drawScope.drawLine(
                color = WaveformBarColor,
                start = Offset(
                    xOffset, (drawScope.size.height / 2.0f
                            ) - barHeight / 2.0f
                ),
                end = Offset(
                    xOffset, barHeight / 2.0f + drawScope.size.height / 2.0f
                ),
                strokeWidth = 18.0f,
                cap = StrokeCap.Round
            )
            // The loop ends at index 1 or at the left edge, so the first value is drawn only when
            // it is the only value.
            index--
            xOffset -= 36
        } while (index > 0 && xOffset > 0)
    }
}
