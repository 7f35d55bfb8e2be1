package app.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The observer that LifecycleObserverRegistrar adds: runs the latest callback held in state each
 * time the owner's lifecycle reaches lifecycleEvent.
 */
internal class LifecycleEventHandler(
    private val lifecycleEvent: Lifecycle.Event,
    private val state: State<() -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == lifecycleEvent) {
            state.value()
        }
    }
}
