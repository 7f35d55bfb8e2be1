/*
 * Animates two float values in parallel, raising the first to 1 and lowering the second to 0, each
 * with a 100 ms tween. run starts both as children of the given scope and suspends until both have
 * finished, so callers see settled values once it returns.
 */
package app.reactions.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ReactionPickerAnimationEffect(
    private val firstAnimatable: Animatable<Float, AnimationVector1D>,
    private val secondAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run(scope: CoroutineScope) {
        // awaitAll fails as soon as either animation throws, for example when a newer animateTo on
        // the same animatable cancels this one.
        listOf(
            scope.async { ShowAnimation(firstAnimatable).run() },
            scope.async { HideAnimation(secondAnimatable).run() }
        ).awaitAll()
    }

    private class ShowAnimation(
        private val animatable: Animatable<Float, AnimationVector1D>
    ) {
        suspend fun run() {
            animatable.animateTo(
                targetValue = 1.0F,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        }
    }

    private class HideAnimation(
        private val animatable: Animatable<Float, AnimationVector1D>
    ) {
        suspend fun run() {
            animatable.animateTo(
                targetValue = 0.0F,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        }
    }
}
