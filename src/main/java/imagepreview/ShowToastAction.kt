/*
 * Shows a long toast from a fixed string resource id whenever a fragment result arrives, without
 * reading the key or bundle.
 */
package imagepreview

import android.os.Bundle
import android.widget.Toast
import kotlin.jvm.functions.Function2

class ShowToastAction(
    private val fragment: ImagePreviewFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        Toast.makeText(fragment.requireContext(), 2131952913, Toast.LENGTH_LONG).show()
    }
}
