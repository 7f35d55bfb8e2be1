/*
 * Paints a black circle, centered on the drawing area, with radius ViewUtils.dpToPx(context, 23),
 * as a drawBehind backdrop.
 */
package app.keyboard.folder

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.timing.ViewUtils

class BackgroundDrawer(val context: Context) :  Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        p1.drawCircle(Color.Black, radius = ViewUtils.dpToPx(context, 23))
    }
}
