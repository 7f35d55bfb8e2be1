package utils

import android.app.Activity

/** Status bar colouring for screens that tint it while shown and put the saved colour back. */
object ColorUtils {
    /** Sets the activity window's status bar to an ARGB colour. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
