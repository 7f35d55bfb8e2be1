/*
 * Reads one color attribute from the dialog context's theme and returns it, or the fallback's
 * value when the theme gives transparent.
 */
package viewutils

import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import com.afollestad.materialdialogs.MaterialDialog

@ColorInt
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@CheckResult
internal fun MaterialDialog.resolveColor(@AttrRes attr: Int, fallback: (() -> Number)? = null): Int {
  val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
  try {
    val color = a.getColor(0, Color.TRANSPARENT)
    // Transparent is 0, so a theme color that is truly transparent also switches to the fallback.
    if (color == Color.TRANSPARENT && fallback != null) {
      return fallback.invoke().toInt()
    } else {
      return color
    }
  } finally {
    // Runs on both return paths so the styled attributes are always recycled.
    a.recycle()
  }
}
