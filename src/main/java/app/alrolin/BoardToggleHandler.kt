/*
 * Adapts a per-board (boardId, enabled) callback by prefixing this pack's id before calling
 * onToggle.
 */
package app.alrolin

import app.content.activation.AlroLinPackModel

internal class BoardToggleHandler(
    private val onToggle: (String, String, Boolean) -> Unit,
    private val board: AlroLinPackModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(boardId: String, enabled: Boolean) {
        onToggle(board.id, boardId, enabled)
    }
}
