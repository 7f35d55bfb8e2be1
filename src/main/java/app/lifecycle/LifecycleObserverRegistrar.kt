/*
 * Has the shape of a DisposableEffect body. Each call creates a LifecycleEventHandler for the
 * stored event and state, adds it to the owner's lifecycle, and returns a
 * LifecycleObserverDisposable holding that owner and observer.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverRegistrar(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleEvent: Lifecycle.Event,
    private val state: State<() -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is made on each invocation, so every effect run registers its own
        // instance.
        val observer = LifecycleEventHandler(lifecycleEvent, state)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }

}
