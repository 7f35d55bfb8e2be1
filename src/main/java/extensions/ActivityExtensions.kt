package extensions

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the system bars over [view]'s window; a swipe shows them for a while. */
fun Activity.applyFullscreen(view: View) {
    WindowInsetsControllerCompat(window, view).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** Hides the soft keyboard shown for [view], or for this activity's focused view when it is null. */
fun Activity.hideKeyboard(view: View?) = app.timing.ViewUtils.hideKeyboard(this, view)
