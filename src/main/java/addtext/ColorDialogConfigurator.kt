package addtext

import android.graphics.Color
import app.dialog2.DialogBuilder
import app.dialog2.buttons.getActionButton

class ColorDialogConfigurator : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val dialogBuilder = p1 as DialogBuilder
        // Colours the action button at index 1 red.
        dialogBuilder.getActionButton(1).setTextColor(Color.RED)
    }
}
