/*
 * Success callback for an image card that hides the progress bar, shows the image view and has
 * Glide load the given Uri into it as a Drawable.
 */
package app.content.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import app.timing.hide
import app.timing.isValid
import app.timing.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FolderImageLoader(
    private val holder: ContentAdapter.ImageViewHolder,
) : Function1<Uri, Unit> {
    override operator fun invoke(uri: Uri) {
        holder.progressBar.hide()
        val imageView = holder.imageView
        imageView.show()
        // When the view's context fails isValid(), no load starts and the view stays visible but
        // empty.
        if (imageView.context.isValid()) {
            Glide
                .with(imageView.context)
                .`as`(Drawable::class.java)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
    }
}
