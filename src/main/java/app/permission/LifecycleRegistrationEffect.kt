/*
 * Adds the given observer to the lifecycle when a DisposableEffect starts, and returns a
 * LifecycleUnregisterHandle built from the same lifecycle and observer as the effect's result.
 */
package app.permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Effect that registers the lifecycle observer and returns a disposable handle.
 */
internal class LifecycleRegistrationEffect(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        // Compose disposes this returned result when the effect's keys change or the effect leaves
        // composition.
        return LifecycleUnregisterHandle(lifecycle, observer)
    }
}
