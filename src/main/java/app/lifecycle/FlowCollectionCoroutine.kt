/*
 * Copies each value a flow emits into a Compose produced state while the lifecycle is at least
 * STARTED. repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts
 * a fresh collect each time it returns.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class FlowCollectionCoroutine(
    private val lifecycle: Lifecycle,
    private val context: CoroutineContext,
    private val flow: Flow<Any>
) {
    suspend fun collect(state: ProduceStateScope<Any>) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // With an empty context, withContext is skipped and collection runs directly in the
            // repeatOnLifecycle coroutine.
            if (context == EmptyCoroutineContext) {
                flow.collect { value ->
                    state.value = value
                }
            } else {
                withContext(context) {
                    flow.collect { value ->
                        state.value = value
                    }
                }
            }
        }
    }
}
