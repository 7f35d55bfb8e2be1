package app.form.ui

import android.content.Context
import app.menu.BoardItemKind
import app.timing.ViewUtils
import prefs.PrefsRepository
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Dispatches on [type]: forwards a string, draws behind a composable, or checks a board item kind.
 */
class SwitchedFunction(
    private val extra: Any,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * Each type needs its own extra and param; a mismatched pair fails with ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> {
                val callback = extra as (String) -> Unit
                val s = param as String
                callback(s)
            }
            1 -> {
                val ctx = extra as Context
                val scope = param as DrawScope
                scope.drawCircle(Color.Black, ViewUtils.dpToPx(ctx, 23))
                // Returns Unit so every branch yields a value.
                Unit
            }
            else -> {
                val prefs = extra as PrefsRepository
                val kind = param as BoardItemKind
                // True while no item of the kind has been created yet (the four first-created
                // flags, in their order); all other kinds give false.
                when (kind) {
                    BoardItemKind.FORM -> !prefs.isFirstPageCreated()
                    BoardItemKind.CHECKOUT -> !prefs.isFirstCheckoutCreated()
                    BoardItemKind.VIDEO_UPLOAD -> !prefs.isFirstUploadVideoCreated()
                    BoardItemKind.PROFILE -> !prefs.isFirstVoiceRecordingCreated()
                    else -> false
                }
            }
        }
    }
}
