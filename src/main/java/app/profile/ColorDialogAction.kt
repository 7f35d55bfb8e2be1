package app.profile

import android.graphics.Color
import app.dialog.AppDialog
import app.dialog2.getActionButton

/**
 * Applies the red text color to action button 1 of a dialog.
 */
class ColorDialogAction : (AppDialog) -> Unit {

    override fun invoke(d: AppDialog) {
        // Only the button at index 1 is recolored; other buttons keep their color.
        getActionButton(d, 1).setTextColor(Color.RED)
    }
}
