package app.text2

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics for Modifier.testTag in TestTag.kt: exposes the node's test tags as view resource ids,
 * so a tag of the form "package:id/name" can be found by id from outside the app.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ResourceIdSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
