package imageloading

import F0.j_2
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.d_2
import com.bumptech.glide.n_2
import imagerequest.RequestConfig

class AsyncImageComposable(
    private val modifier: n_2<Drawable>, private val path: RequestConfig, private val element: d_2, private val description: String, private val scaling: j_2, private val alpha: Float, private val changedFlags: Int) : (Composer, Int) -> Unit {
    
    override operator fun invoke(composer: Composer, changed: Int) {
        // Flags are fixed at construction, and the changed argument is ignored. The lowest bit is
        // always set, e.g. 6 becomes 7.
        ImageComposables.BuilderImage(modifier, path, element, description, scaling, alpha, composer, changedFlags or 1)
    }
}
