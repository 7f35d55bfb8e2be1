/*
 * Returns the given request builder unchanged, as a do-nothing configuration step.
 */
package imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.n_2

class RequestIdentity : (n_2<Drawable>) -> n_2<Drawable> {
    override fun invoke(builder: n_2<Drawable>): n_2<Drawable> = builder
}
