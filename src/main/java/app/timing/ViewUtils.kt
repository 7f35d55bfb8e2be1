package app.timing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * View helpers shared by the screens: visibility, the soft keyboard, sizes and a few intents.
 * The extension functions in this package call these.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun setGone(view: View?) = hide(view)

    @JvmStatic
    fun makeInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** Takes the view out of its parent, so it no longer holds a place in the layout. */
    @JvmStatic
    fun remove(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Shows the view while [condition] holds and hides it otherwise. */
    @JvmStatic
    fun bindCondition(view: View?, condition: () -> Boolean) {
        if (condition()) show(view) else hide(view)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: return
        target.requestFocus()
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard from [view], or from the activity's focused view when it is null. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: activity?.window?.decorView ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(target.windowToken, 0)
        target.clearFocus()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** False once the activity behind [context] is finishing or destroyed. */
    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return !ctx.isFinishing && !ctx.isDestroyed
            ctx = ctx.baseContext
        }
        return ctx != null
    }

    @JvmStatic
    fun openLink(context: Context, url: String) {
        val uri = if (url.contains("@") && !url.startsWith("mailto:")) Uri.parse("mailto:$url") else Uri.parse(url)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Hides the keyboard from [view] and opens this app's page in the system settings. */
    @JvmStatic
    fun openAppSettings(activity: Activity, view: View?) {
        hideKeyboard(activity, view)
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
