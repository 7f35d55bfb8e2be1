/*
 * Reacts to ImageState changes: loading hides the preview group and shows the progress bar, while
 * a loaded state stores the Uri on the fragment and loads its preview.
 */
package imagepreview

import app.timing.ViewUtils

class ImageStateObserver(
    private val fragment: AddImageFragment
) : Function1<ImageState, Unit> {

    override fun invoke(state: ImageState) {
        when (state) {
            is ImageState.LOADING -> {
                // Each binding!! throws if the fragment's view binding is null.
                ViewUtils.hide(fragment.binding!!.groupPreview)
                ViewUtils.show(fragment.binding!!.pbLoading)
            }

            is ImageState.Loaded -> {
                fragment.imageUri = state.uri
                fragment.loadPreview(state.uri)
            }
        }
    }
}
