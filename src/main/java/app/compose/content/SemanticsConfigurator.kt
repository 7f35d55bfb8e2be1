package app.compose.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds no state, so any instance behaves identically when applied.
 */
class SemanticsConfigurator : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Invoked with the [SemanticsPropertyReceiver].
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Sets no semantics properties.
    }
}
