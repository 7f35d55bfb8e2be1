/*
 * Hides vDivider1 when the watched view gains focus; losing focus does nothing. Any exception,
 * including the one from binding!! after the view is destroyed, is logged rather than thrown.
 */
package addlink

import android.view.View

import analytics.logError
import app.timing.gone

internal class DividerHideFocusListener(
    private val fragment: AddLinkFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            try {
                fragment.binding!!.vDivider1.gone()
            } catch (e: Exception) {
                logError("Divider1 issue (gone): ", e.localizedMessage)
            }
        }
    }
}
