/*
 * Converts a dp count to pixels with the layout's display metrics, so 8 dp at density 2 gives 16f.
 */
package viewutils

import android.util.TypedValue
import com.afollestad.materialdialogs.internal.main.DialogLayout

/** Converts density-independent pixels (dp) to pixels. */
internal fun DialogLayout.dpToPx(dp: Int): Float {
  return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
}
