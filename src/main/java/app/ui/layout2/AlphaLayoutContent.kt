/*
 * Hosts popup content in a Compose Layout with popup semantics, and reports every size change to
 * the PopupLayout so it can reposition. All children are stacked at the top-left.
 */
package app.ui.layout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics

@Composable
fun AlphaLayoutContent(
    layoutState: PopupLayout,
    content: State<@Composable () -> Unit>
) {
    val semanticsModifier = Modifier.semantics { popup() }

    val appearanceModifier = semanticsModifier
        .onSizeChanged {
            layoutState.popupContentSize = it
            layoutState.updatePosition()
        }
        // Stays invisible until the popup position can be calculated
        .alpha(if (layoutState.canCalculatePosition) 1f else 0f)

    Layout(
        content = { content.value() },
        modifier = appearanceModifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }

        // Width and height are maximized independently, so children of 100x20 and 40x60 give
        // 100x60, and no children give 0x0.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
