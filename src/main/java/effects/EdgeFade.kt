package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A fade over the edge of scrolling content: white at the top fading to clear, or, when
 * [inverted], clear fading to white at the bottom.
 */
@Composable
fun EdgeFade(modifier: Modifier, inverted: Boolean = false) {
    val colors = listOf(Color.White, Color.White.copy(alpha = 0f))
    Box(modifier.background(Brush.verticalGradient(if (inverted) colors.reversed() else colors)))
}
