package app.pelnotra

import android.content.res.Resources
import android.view.View
import android.view.Window
import app.windowhooks.DecorViewReflection
import app.windowhooks.WindowDelegateCallback
import app.windowhooks.WindowListeners
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Window helpers built on reflection and on a wrapped [Window.Callback]. */
internal object WindowUtils {
    // region GET_PHONE_WINDOWS
    /**
     * Returns the window that owns the root view of a given view,
     * or null if that root view is not a decor view.
     */
    @JvmStatic
    fun getPhoneWindow(view: View): Window? {
        val decorViewCls = DecorViewReflection.decorViewCls
        val rootView = view.rootView
        // A missing class makes isInstance yield null, and == true treats that as no match.
        if (decorViewCls?.isInstance(rootView) == true) {
            val mWindowField = DecorViewReflection.mWindowField
            if (mWindowField != null) {
                // A null field value throws here rather than returning null.
                return mWindowField.get(rootView) as Window
            }
        }
        return null
    }
    // endregion

    // region TOUCH EVENTS
    /** Returns the touch event interceptor list of a window, wrapping its callback on first use.
     * */
    @JvmStatic
    fun getTouchEventInterceptors(window: Window): CopyOnWriteArrayList<*> {
        val storage = WindowDelegateCallback
        val listeners =
            synchronized(storage.lock) {
                // get() is null once the wrapper is collected. The window's current callback is
                // then wrapped again.
                val decorCallback = storage.wrappers[window]?.get()
                if (decorCallback != null) {
                    decorCallback.listeners
                } else {
                    val callback = window.callback

                    if (callback == null) {
                        // Nothing to wrap, so the list is not attached to the window.
                        WindowListeners()
                    } else {
                        // Sets a new window callback.
                        val wrapper = WindowDelegateCallback(callback)
                        window.callback = wrapper
                        // Held weakly, so this map alone does not keep the wrapper alive.
                        storage.wrappers[window] = WeakReference(wrapper)
                        wrapper.listeners
                    }
                }
            }

        // Get touch interceptors associated with the window.
        return listeners.touchEventInterceptors
    }
    // endregion

    // region TOOLTIPS
    /** System tooltip title, or "Tooltip" if the resource is missing. */
    val tooltipTitle by lazy(LazyThreadSafetyMode.NONE) {
        val res = Resources.getSystem()
        // getIdentifier returns 0 for a missing name, and getString(0) throws the
        // NotFoundException caught below.
        val id = res.getIdentifier("tooltip_popup_title", "string", "android")
        try {
            res.getString(id)
        } catch (nf: Resources.NotFoundException) { "Tooltip" }
    }
    // endregion
}
