/*
 * Passes a tapped reaction on to onReactionSelected only while the board is active; otherwise it
 * drops the reaction and sets the login sheet state to true.
 */
package app.mail.ui

import app.messages2.MessagePresentationModel
import app.messages2.Reaction
import androidx.compose.runtime.MutableState

class ReactionTapHandler(
    private val state: MessagePresentationModel,
    private val onReactionSelected: (Reaction) -> Unit,
    private val loginSheetState: MutableState<Boolean>
) : (Reaction) -> Unit {

    override fun invoke(reaction: Reaction) {
        if (state.isBoardActive) {
            onReactionSelected(reaction)
        } else {
            loginSheetState.value = true
        }
    }

}
