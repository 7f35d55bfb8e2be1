/*
 * Implements a one-argument function whose behavior depends on kind. Kind 0 treats owner as a
 * Context and the argument as a DrawScope, and draws a black circle with radius
 * ViewUtils.dpToPx(context, 23). Any other kind treats owner as a PagesViewModel and the argument
 * as a BoardItemKind, and returns whether that item is visible.
 */
package app.keyboard.folder

import android.content.Context
import app.pages.PagesViewModel
import app.menu.BoardItemKind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.timing.ViewUtils

class ComposableBridge(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        if (this.kind == 0) {
            val context = this.owner as Context
            val drawScope = p1 as DrawScope
            drawScope.drawCircle(Color.Black, radius = ViewUtils.dpToPx(context, 23))
            return Unit
        }
        val viewModel = this.owner as PagesViewModel
        val itemKind = p1 as BoardItemKind
        var visible = true
        when (itemKind) {
            BoardItemKind.CARD -> {
                // Only shown to users on a monetized plan
                val user = viewModel.userRepository.getUser()
                // A missing user or plan yields false, because the safe-call chain produces null
                // and null is not equal to true.
                visible = user?.plan?.monetized == true
            }
            else -> {}
        }
        return visible
    }
}
