package app.form.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * GlobalLayoutDisposer
 * Registers a [KeyboardVisibilityListener] as global layout listener of the view
 * and returns a [LayoutListenerDisposable] for it.
 * */
class GlobalLayoutDisposer(
    private val view: View,
    private val isKeyboardHidden: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // A new listener is added each time the effect starts. The disposable gets the same view
        // and listener instance and runs when the effect leaves composition or its keys change.
        val observer = KeyboardVisibilityListener(view, isKeyboardHidden).apply {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
        return LayoutListenerDisposable(view, observer)
    }
}
