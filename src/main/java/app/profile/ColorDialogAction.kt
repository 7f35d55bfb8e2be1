package app.profile

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton

/**
 * Applies the red text color to action button 1 of a dialog.
 */
class ColorDialogAction : (MaterialDialog) -> Unit {

    override fun invoke(d: MaterialDialog) {
        // Only the button at index 1 is recolored; other buttons keep their color.
        getActionButton(d, 1).setTextColor(Color.RED)
    }
}
