/*
 * Colors the negative action button of the given MaterialDialog red; the argument must be a
 * MaterialDialog or the cast throws.
 */
package addtext

import com.afollestad.materialdialogs.WhichButton
import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton

class ColorDialogConfigurator : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val dialogBuilder = p1 as MaterialDialog
        dialogBuilder.getActionButton(WhichButton.NEGATIVE).setTextColor(Color.RED)
    }
}
