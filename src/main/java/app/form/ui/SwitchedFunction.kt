package app.form.ui

import android.content.Context
import app.menu.BoardItemKind
import app.timing.ViewUtils
import prefs.PrefsRepository
import toggles.Toggle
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
                DrawScope.v1(scope, Color.Black, ViewUtils.dpToPx(ctx, 23), 0L, null, 116)
                // Returns Unit so every branch yields a value.
                Unit
            }
            else -> {
                val prefs = extra as PrefsRepository
                val kind = param as BoardItemKind
                // Kinds are matched by ordinal, so reordering BoardItemKind entries changes which
                // kinds are checked. True means the matching setting is off; all other kinds give
                // false.
                when (kind.ordinal) {
                    5 -> !prefs.isEnabled(Toggle.Primary)
                    6 -> !prefs.isAltEnabled()
                    9 -> !prefs.isEnabled(Toggle.Secondary)
                    10 -> !prefs.isExtraEnabled()
                    else -> false
                }
            }
        }
    }
}
