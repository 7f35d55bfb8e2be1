/*
 * Click action for one board that requests the opposite of its checked state: true when the board
 * isn't SmallSize, false when it is.
 */
package app.alrolin

import app.content.activation.AlroLinBoardModel
import app.content.activation.Sizing

internal class PackStateAction(
    private val action: (String, Boolean) -> Unit,
    private val board: AlroLinBoardModel
) : Function0<Unit> {
    override fun invoke() {
        action(board.id, board.state != Sizing.SmallSize.instance)
    }
}
