/*
 * A fragment result listener that joins the bundle's owner id and shared board id with a hyphen
 * and prepares that board with no draft.
 */
package app.boards.main

import android.os.Bundle

class NavigateBoardListener(private val fragment: MainFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        with(fragment.mainViewModel) {
            val uid = firebaseAuth.currentUser?.uid ?: ""
            val sharedBoardId = bundle.getString("navigate_board_id_key")
            // A missing owner id falls back to the signed-in uid, or to an empty string when
            // signed out.
            val ownerId = bundle.getString("navigate_owner_id_key") ?: uid
            val boardUid = "$ownerId-$sharedBoardId"
            prepareCalvoRia(
                boardUid = boardUid,
                draftUid = null
            )
        }
    }

}
