package app.keyboard.folder

import android.content.Context
import app.pages.PagesViewModel
import app.menu.BoardItemKind

/**
 * kind 0 treats owner as a Context and p1 as a draw scope. Any other kind treats owner as a
 * PagesViewModel and returns whether p1 is visible.
 */
class ComposableBridge(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        if (this.kind == 0) {
            val context = this.owner as Context
            val drawScope = p1 as r0.e_2
            // 23dp is converted to pixels for the current display density.
            r0.e_2.v1(drawScope, p0.I0_2.d, ViewUtils.dpToPx(context, 23), 0L, null, 116)
            return Unit
        }
        val viewModel = this.owner as PagesViewModel
        val itemKind = p1 as BoardItemKind
        var visible = true
        when (itemKind) {
            BoardItemKind.CARD -> {
                // Only shown to users on a monetized plan
                val user = viewModel.userRepository.currentUser()
                // A missing user or plan counts as not monetized. Kinds other than CARD are always
                // visible.
                visible = user?.plan?.monetized == true
            }
            else -> {}
        }
        return visible
    }
}
