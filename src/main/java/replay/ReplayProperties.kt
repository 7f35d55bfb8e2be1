package replay

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics key that marks a node as replay-sensitive. */
val replaySensitiveKey = SemanticsPropertyKey<Boolean>("mp-replay-sensitive")

/**
 * Assigning this stores the value under replaySensitiveKey on the node's semantics.
 */
var SemanticsPropertyReceiver.mpReplaySensitive by replaySensitiveKey
