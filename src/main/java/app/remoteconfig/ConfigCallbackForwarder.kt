package app.remoteconfig

import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalReadScope
import app.text2.EmptyStringHolder

/**
 * Serves two call sites with one class. The type of target must match kind, or the unchecked cast
 * throws ClassCastException when invoked.
 */
class ConfigCallbackForwarder(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // kind 0 applies freshly activated remote config values; any other kind copies a modifier local into a state
        when (kind) {
            0 -> {
                val manager = target as RemoteConfigManager
                manager.applyRemoteConfigValues()
            }
            else -> {
                val state = target as MutableState<String>
                val scope = value as ModifierLocalReadScope
                state.value = with(scope) { EmptyStringHolder.emptyString.current }
            }
        }
    }
}
