/*
 * Content for an animated-visibility block. It fills its space with a canvas that draws the scroll
 * bar through DrawScrollBarLine.
 */
package app.mail.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ScrollBarVisibilityContent(val colorValue : Color, val startFraction: State<Float>,
                                         val endFraction : State<Float>) : @Composable
(AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animationscope: AnimatedVisibilityScope) {
        Canvas( modifier = Modifier
            .fillMaxSize(),
            onDraw = remember(colorValue, 25, startFraction, endFraction) {
                DrawScrollBarLine(colorValue, startFraction,
                    endFraction)
            }
        )
    }

}
