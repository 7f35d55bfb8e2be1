/*
 * Wraps a call to ImageComposables.BuilderImage as a composable lambda over a Composer and change
 * flags, holding every argument so the call can be made again.
 */
package imageloading

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import com.bumptech.glide.n_2
import imagerequest.RequestConfig
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class AsyncImageComposable(
    private val modifier: n_2<Drawable>, private val path: RequestConfig, private val element: Modifier, private val description: String, private val scaling: ContentScale, private val alpha: Float, private val changedFlags: Int) : (Composer, Int) -> Unit {
    
    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored changedFlags are passed with the lowest bit
        // forced on, e.g. 6 becomes 7.
        ImageComposables.BuilderImage(modifier, path, element, description, scaling, alpha, composer, changedFlags or 1)
    }
}
