package app.sharing2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.board.sharing.MembersSection
import app.boards.ui2.BoardView
import app.telrilix.ui.TelriLixPanel
import checkout.SwitchLambdaN
import co.selnenia.blisskeyboard.R

/**
 * The board's members / co-editors list (BoardNavigationFragment.showMessage, with
 * shareBoardOwnerIdKey, shareBoardIdKey, sharerBoardIdKey, sharerCoEditorsKey, args_can_edit_key):
 * the members with a search, each with its Remove; Add opens the add-members screen.
 */
class SharedMembersFragment : HiltFragment<BoardView>() {

    private val model: SharedMembersViewModel by viewModels()

    // Its callers (ContentAction, SwitchLambdaN, NavigateAction's screen) ask for it by this name.
    fun getViewModel(): SharedMembersViewModel = model

    @Composable
    fun SharedMembersContent(state: ShareMembersPageState) {
        val members by model.members.collectAsState()
        // Only the blocked co-editors mode is shown locked, with the upgrade banner.
        TelriLixPanel(
            Modifier,
            if (state.mode != MembersSection.MEMBERS) R.string.co_editors else R.string.view_members,
            state.mode == MembersSection.COEDITORS_BLOCKED,
            // Back, as RouterAction's first kind does (its other kind is the board's select-all).
            { model.reset(); router.navigateBack(null) },
            members,
            model::onMemberAction,
            { NavigateAction(this, state).invoke() },
            state.searchText,
            { SwitchLambdaN(this, 1).invoke(it) },
            { ServiceAction(this, 0).invoke() },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        model.init(
            args.getString("shareBoardOwnerIdKey").orEmpty(),
            args.getString("shareBoardIdKey").orEmpty(),
            args.getString("sharerBoardIdKey"),
            args.getBoolean("sharerCoEditorsKey"),
        )
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ContentAction(this@SharedMembersFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
}
