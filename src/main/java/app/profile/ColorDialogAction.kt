package app.profile

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton
import com.afollestad.materialdialogs.WhichButton

/**
 * Applies the red text color to action button 1 of a dialog.
 */
class ColorDialogAction : (MaterialDialog) -> Unit {

    override fun invoke(d: MaterialDialog) {
        // Only the negative button (index 1) is recolored; other buttons keep their color.
        d.getActionButton(WhichButton.NEGATIVE).setTextColor(Color.RED)
    }
}
