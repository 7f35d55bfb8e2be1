/*
 * Dispose callback for the onboarding video: when the effect leaves composition it releases the
 * fragment's ExoPlayer and clears the field, so videoPlayer can build a new one.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(
    private val fragment: OnboardingVideoFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            fragment.player?.release()
            fragment.player = null
        }
    }
}
