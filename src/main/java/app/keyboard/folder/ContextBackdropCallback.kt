/*
 * Runs one of two callbacks chosen by kind. Kind 0 draws the same black circle as
 * BackgroundDrawer, using value as the Context and the argument as the DrawScope. Any other kind
 * returns ReactionPickerEffects.DisposeResult for value.
 */
package app.keyboard.folder

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.reactions.picker.ReactionPickerEffects
import app.reactions.picker.ReactionPickerState
import app.timing.ViewUtils

class ContextBackdropCallback(val value: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The casts throw ClassCastException unless value and obj match the kind, so callers must
        // pair them; UploadStateCard passes a Context with kind 0.
        return when (kind) {
            0 -> {
                val context = value as Context
                val drawScope = obj as DrawScope
                drawScope.drawCircle(Color.Black, radius = ViewUtils.dpToPx(context, 23))
                Unit
            }
            else -> ReactionPickerEffects.DisposeResult(value as ReactionPickerState)
        }
    }
}
