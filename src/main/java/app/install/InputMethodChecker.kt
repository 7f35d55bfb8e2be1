package app.install

import android.content.Context
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

/**
 * Checks installation state for input method.
 *
 * @property context Context used to query the enabled input methods.
 */
class InputMethodChecker(private val context: Context) : AddLinkState {

    /**
     * Checks whether this app's input method is enabled.
     *
     * @return `true` when this app's package is among the enabled input methods.
     */
    override fun isInputMethodEnabled(): Boolean {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethodList = inputMethodManager.enabledInputMethodList
        // An empty list falls through to false, as does a list with no entry from this app.
        if (enabledInputMethodList.isNotEmpty()) {
            for (inputMethodInfo: InputMethodInfo in enabledInputMethodList) {
                // Matches on package only, so any input method service declared in this app counts
                // as enabled.
                if (inputMethodInfo.packageName == context.packageName) {
                    return true
                }
            }
        }

        return false
    }
}
