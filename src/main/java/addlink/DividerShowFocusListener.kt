/*
 * Shows vDivider1 when the watched view gains focus, as the counterpart of
 * DividerHideFocusListener; losing focus leaves it unchanged.
 */
package addlink

import android.view.View

import analytics.logError
import app.timing.show as showView

internal class DividerShowFocusListener(
    private val fragment: AddLinkFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            // A null binding after onDestroyView makes !! throw; the exception is caught and only
            // its message is logged.
            try {
                fragment.binding!!.vDivider1.showView()
            } catch (e: Exception) {
                logError("Divider1 issue (show): ", e.localizedMessage)
            }
        }
    }
}
