/*
 * Helpers that turn resource ids and theme attributes into pixel sizes, colors and text for views
 * and dialogs. Color lookup prefers a theme attribute over a color resource, and treats a result
 * of 0 as unresolved; text lookup prefers the main string over the fallback. updatePadding lets a
 * caller change only some sides of a view's padding.
 */
package viewutils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog

@Px
@CheckResult
internal fun ViewGroup.getPixelSize(@DimenRes res: Int) = context.resources.getDimensionPixelSize(res)

@CheckResult
internal fun TextView?.setTextColorFromAttr(
    ctx: Context,
    @AttrRes attr: Int?
) {
    if (this != null && attr != null) {
        val color = ctx.resolveColorOrDefault(attr = attr)
        // A result of 0 leaves the current text color in place.
        if (color != 0) {
            setTextColor(color)
        }
    }
}

@ColorInt
internal fun Context.resolveColorOrDefault(
    @ColorRes colorRes: Int? = null,
    @AttrRes attr: Int? = null,
    fallback: (() -> Number)? = null
): Int {
    if (attr != null) {
        val a = theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            // An unset attribute yields 0 here, which the fallback then replaces when one is
            // given.
            return a.getColor(0, 0).let {
                if (it == 0 && fallback != null) {
                    fallback().toInt()
                } else {
                    it
                }
            }
        } finally {
            a.recycle()
        }
    } else {
        // Only reached when attr is null, so colorRes is used.
        return ContextCompat.getColor(this, colorRes ?: 0)
    }
}

@CheckResult
internal fun MaterialDialog.resolveText(
    @StringRes textRes: Int?,
    @StringRes fallbackTextRes: Int? = null
): CharSequence? {
    // With textRes null and fallbackTextRes set, the fallback is loaded; with both null, null is
    // returned.
    val bestRes = textRes ?: fallbackTextRes ?: 0
    return if (bestRes == 0) null else context.resources.getText(bestRes)
}


/**
 * Each default is the view's current padding, so updatePadding(top = 4) changes only the top; a
 * null view does nothing.
 */
fun View?.updatePadding(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
) {
    // setPadding is called only when at least one side differs from its current value.
    if (this != null && (left != this.paddingLeft || top != this.paddingTop || right != this.paddingRight || bottom != this.paddingBottom)) {
        setPadding(left, top, right, bottom)
    }
}
