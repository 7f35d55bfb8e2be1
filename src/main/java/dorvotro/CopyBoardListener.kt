/*
 * Handles a fragment result by reading an owner id and a content id from the Bundle. When both are
 * present, it launches a coroutine in the host's mainViewModel scope that inserts that content
 * into a board.
 */
package dorvotro

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.boards.main.MainFragment

class CopyBoardListener(
    @JvmField val host: MainFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val self = this.host
        val ownerUserId = bundle.getString("copy_board_owner_id_key")
        val contentId = bundle.getString("copy_board_id_key")

        // If either key is missing, nothing happens. The key argument is never consulted.
        if (ownerUserId != null && contentId != null) {
            self.mainViewModel.viewModelScope.launch {
                self.mainViewModel.suspendInsertContentToBoard(
                    contentId = contentId,
                    ownerUserId = ownerUserId
                )
            }
        }
    }
}
