package app.board.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.boards.ui2.BoardView
import app.monetization.UpsellSource
import app.remoteconfig.ConfigRepository
import app.telrilix.ui.BoardAccessViewModel
import app.telrilix.ui.TelrilixForm
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.flow.asStateFlow
import theme.ScaffoldComposable

/**
 * Adds members (or co-editors) to a board by email: the emails entered in the TelrilixForm are
 * sent together with the permission of [MembersSection] when the button is pressed.
 */
class ShareBoardFragment : BaseComponentFragment<BoardView>() {

    /** Set by the DI (AppInjector.injectFragment). */
    lateinit var tracker: ConfigRepository

    val viewModel: MembersViewModel by viewModels()

    @Composable
    fun ShareBoardContent(state: ShareBoardPageState) {
        if (state.showUpsell) {
            viewModel.onUpsellShown()
            rootRouter.setPendingMedia(UpsellSource.UpgradeCoeditorsButton, null, null)
        }
        if (state.isDone) {
            // The share settings below (SelbeTroFragment) reload their co-editors on this result.
            parentFragmentManager.setFragmentResult(ARG_PAGE_MODE, Bundle.EMPTY)
            PopToRootAction(this).invoke()
            return
        }
        val model = hiltViewModel<BoardAccessViewModel>()
        val membersState by model.uiState.value.asStateFlow().collectAsStateWithLifecycle()
        TelrilixForm(
            R.string.add_person_menu, R.string.done_label, R.string.invite_via_email,
            state.members,
            state.isSubmitting,
            { PopToRootAction(this).invoke() },
            { viewModel.onMemberAdded(it) },
            { PermissionToggleAction(this, 0).invoke() },
            { viewModel.onMemberRemoved(it) },
            membersState,
            model::handleEvent,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        viewModel.init(
            args?.getString(ARG_BOARD_OWNER_ID),
            args?.getString(ARG_BOARD_ID),
            args?.getString(ARG_SHARE_BOARD_ID),
            // The navigator's add_emails_key: true for co-editors, which the program offers only
            // on a plan that allows them (OpenEditorsAction, or the co-editors list's Add).
            if (args?.getBoolean(ARG_PAGE_MODE) == true) MembersSection.COEDITORS else MembersSection.MEMBERS,
        )
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScaffoldComposable(null, null, null) {
                    ComposeContentAction(this@ShareBoardFragment).invoke(currentComposer, 0)
                }
            }
        }
    }

    companion object {
        const val ARG_BOARD_OWNER_ID = "shareBoardOwnerIdKey"
        const val ARG_BOARD_ID = "shareBoardIdKey"
        const val ARG_SHARE_BOARD_ID = "sharerBoardIdKey"
        const val ARG_PAGE_MODE = "add_emails_key"
    }
}
