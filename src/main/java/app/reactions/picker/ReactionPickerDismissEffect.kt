/*
 * Plays the dismiss animation only once the picker state reports it is not visible: the first
 * animatable fades to 0 while the second moves to the value visibility.d() yields from the stored
 * bounds, both over 100 ms in parallel. While still visible, run returns at once and neither value
 * changes.
 */
package app.reactions.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import androidx.compose.ui.geometry.Rect

internal class ReactionPickerDismissEffect(
    private val reaction: ReactionPickerState,
    private val firstAnimatable: Animatable<Float, AnimationVector1D>,
    private val secondAnimatable: Animatable<Float, AnimationVector1D>,
    private val visibility: Rect
) {
    suspend fun run(scope: CoroutineScope) {
        // Only animate out once the picker is no longer visible
        if (reaction.isVisible()) return

        // Both run as children of the given scope; run suspends until both finish and fails if
        // either does.
        listOf(
            scope.async {
                DismissHideAnimation(firstAnimatable).run()
            },
            scope.async {
                DismissValueAnimation(secondAnimatable, visibility).run()
            },
        ).awaitAll()
    }

    private class DismissHideAnimation(
        private val animatable: Animatable<Float, AnimationVector1D>
    ) {
        /**
         * Uses the same target and timing as HideAnimation in ReactionPickerAnimationEffect: 0
         * over 100 ms.
         */
        suspend fun run() {
            animatable.animateTo(
                targetValue = 0.0F,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        }
    }

    private class DismissValueAnimation(
        private val animatable: Animatable<Float, AnimationVector1D>,
        private val visibility: Rect
    ) {
        suspend fun run() {
            // The target comes from the Rect fixed at construction, so every run of this effect
            // animates toward the same value.
            val target = visibility.d()
            animatable.animateTo(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        }
    }
}
