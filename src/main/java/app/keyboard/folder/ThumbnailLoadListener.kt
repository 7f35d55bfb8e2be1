/*
 * Listens to Coil image load states and, on an error, sets the shared flag that makes the
 * thumbnail card show its placeholder.
 */
package app.keyboard.folder

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter.State as ImageLoadState
import kotlin.jvm.internal.Ref

internal class ThumbnailLoadListener(
    private val stateHolder: Ref.ObjectRef<MutableState<Boolean>>
): (ImageLoadState) -> Unit {
    override fun invoke(state: ImageLoadState) {
        // Other states never reset the flag, so once it becomes true it stays true.
        if (state is ImageLoadState.Error) {
            stateHolder.element.value = true
        }
    }
}
