package app.sharing2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.R

/**
 * The board's members / co-editors screen (BoardNavigationFragment.showMessage, with
 * shareBoardOwnerIdKey, shareBoardIdKey, sharerBoardIdKey, sharerCoEditorsKey, args_can_edit_key).
 * Only the screen itself so far: its members list, view model and content are not here yet.
 */
class SharedMembersFragment : HiltFragment<BoardView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nav_plain_screen, container, false)
}
