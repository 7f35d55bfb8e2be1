package app.pelnotra

import android.util.Log
import android.view.View
import app.windowhooks.ViewListSpy
import app.windowhooks.ViewListSwap
import app.windowhooks.WindowManagerReflection

internal object WindowManagerSpy {
    /**
     * Replaces the window manager's internal list of views, obtained through reflection,
     * with the list produced by a swap that reports to the returned spy.
     *
     * Failures are logged and the spy is returned anyway.
     * */
    val lazyViewSwap by lazy(LazyThreadSafetyMode.NONE) {
        val viewSpy = ViewListSpy()

        val viewSwap = ViewListSwap(viewSpy)

        try {
            val windowManager = WindowManagerReflection.mWindowManager

            if (windowManager != null) {
                val viewsField = WindowManagerReflection.fieldViews
                if (viewsField != null) {
                    // Unchecked cast. If the field holds another type, it throws and is only
                    // logged.
                    val oldViews = viewsField.get(windowManager) as ArrayList<View> // get array
                    val newViews = viewSwap(oldViews)
                    // If either reflection value is null, the original list stays and the spy
                    // receives nothing.
                    viewsField.set(windowManager, newViews)
                }
            }
        } catch (t: Throwable) {
            Log.w("WindowManagerSpy", t)
        }

        viewSpy
    }
}
