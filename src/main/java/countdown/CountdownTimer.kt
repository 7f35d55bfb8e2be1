package countdown

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** The time left as H:MM:SS (or MM:SS under an hour); large shows it bigger. */
@Composable
fun CountdownTimer(large: Boolean, secondsLeft: Int, modifier: Modifier) {
    val left = secondsLeft.coerceAtLeast(0)
    val hours = left / 3600
    val text = if (hours > 0) "%d:%02d:%02d".format(hours, left % 3600 / 60, left % 60)
    else "%02d:%02d".format(left / 60, left % 60)
    Text(text = text, modifier = modifier, fontSize = if (large) 20.sp else 14.sp)
}
