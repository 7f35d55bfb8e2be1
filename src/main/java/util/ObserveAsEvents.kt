package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects one-off events of [flow] while the lifecycle of [lifecycleOwner] (the composition's
 * owner when null) is at least [minActiveState], and hands each to [onEvent].
 */
@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner?,
    minActiveState: Lifecycle.State,
    onEvent: (T) -> Unit
) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    LaunchedEffect(flow, owner) {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { onEvent(it) }
        }
    }
}
