/*
 * Takes a loaded image Uri and saves it through gallerySave under the given file name.
 * FailureFlagSetter marks anyFails if that save reports false.
 */
package app.garrinor

import android.net.Uri
import kotlin.jvm.internal.Ref

internal class ImageUriHandler(
    private val viewModel: CalvoRiaViewModel,
    private val imageFileName: String,
    private val anyFails: Ref.BooleanRef
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.gallerySave.saveImage(
            uri = uri,
            fileName = imageFileName,
            callback = FailureFlagSetter(anyFails),
        )
    }
}
