/*
 * Semantics block that copies the image state's semanticsState onto the receiver under
 * ImageComposables.semanticsStateKey.
 */
package imageloading

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ModifierSemantics(private val imageState: ImageElementState) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[ImageComposables.semanticsStateKey] = imageState.semanticsState
    }
}
