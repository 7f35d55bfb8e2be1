/*
 * Wraps a call to ImageComposables.AsyncImage as a composable lambda, holding its arguments so the
 * call can be made again with a new Composer.
 */
package imageloading

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import com.bumptech.glide.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class AsyncImageContent(
    private val model: Any,
    private val idx: String,
    private val args: Modifier?,
    private val scaling: ContentScale,
    private val alpha: Float,
    private val input: (n_2<Drawable>) -> n_2<Drawable>,
    private val picture: Int,
    private val drawable: Int) : (Composer, Int) -> Unit {
    
    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; picture is passed with its lowest bit set, so 4 becomes
        // 5, and drawable is passed as it is.
        ImageComposables.AsyncImage(model, idx, args, scaling, alpha, composer, picture or 1, drawable)
    }
}
