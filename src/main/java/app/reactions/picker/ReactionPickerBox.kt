/*
 * Draws one reaction slot sized by an animated width state, with its scale, vertical shift and
 * alpha driven by three animatables. Once laid out with a nonzero width and at least one reaction,
 * it writes its root bounds into shared state. Content receives the owner object and the width as
 * a fraction of the item size.
 */
package app.reactions.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Rect

internal class ReactionPickerBox(
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val expanded: Boolean,
    private val selectedReaction: ReactionPickerState,
    private val selectedIndex: Int,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val density: Density,
    private val reactionCount: Int,
    private val sizeState: State<Dp>,
    private val reactionsState: MutableState<Rect>,
    private val content: @Composable (contentOwner: Any, sizeFraction: Float) -> Unit,
    private val contentOwner: Any
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val boxWidth = sizeState.value
        val background = Modifier.size(boxWidth)
            .graphicsLayer {
                // Offscreen compositing renders the layer into its own buffer first, so the alpha
                // below fades the slot and its content as one image.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .graphicsLayer {
                // Animatables are read inside this block, so each frame updates only the layer
                // properties; scale animates only while expanded and stays 1 otherwise.
                val scale = if (expanded) scaleAnimatable.value else 1f
                scaleX = scale
                scaleY = scale
                // The shift grows with position: an offset value of 4 at index 3 moves the slot
                // down 12 px; while hidden it stays 0.
                translationY = if (selectedReaction.isVisible()) offsetAnimatable.value * selectedIndex else 0f
                alpha = alphaAnimatable.value
            }
            .onGloballyPositioned { coordinates ->
                // Remembers where the picker was laid out, for the dismiss animation
                if (reactionCount > 0 && with(density) { coordinates.size.width.toDp() } > Dp(0f)) {
                    reactionsState.value = coordinates.boundsInRoot()
                }
            }
        Box(modifier = background) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Passes the current width as a fraction of the item size, so content scales with the
                // animated size.
                content(contentOwner, sizeState.value.value / ReactionPickerDefaults.ItemSize)
            }
        }
    }

}
