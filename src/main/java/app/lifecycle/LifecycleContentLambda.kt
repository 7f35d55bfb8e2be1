/*
 * Packages a LifecycleEventEffect call as a composable function object. The event, owner and
 * callback are captured once in fields, so the object can be passed wherever a composable lambda
 * is expected.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect

internal class LifecycleContentLambda(
    private val lifecycleEvent: Lifecycle.Event,
    private val lifecycleOwner: LifecycleOwner,
    private val onDispose: () -> Unit
) : @Composable () -> Unit {

    /**
     * Forwards the stored event, owner and onDispose callback unchanged to
     * LifecycleEventEffect.
     */
    @Composable
    override fun invoke() {
        LifecycleEventEffect(
            lifecycleEvent,
            lifecycleOwner,
            onDispose
        )
    }
}
