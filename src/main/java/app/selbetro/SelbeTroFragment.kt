/*
 * Runs a Compose screen for a board's co-editing and sharing settings, driven by the view model's
 * pageState and coEditors flows. onViewCreated reads the fragment arguments, seeds pageState and
 * starts the member refresh and the paywall check. onCreateView hosts a ComposeView that
 * recomposes Content on every emission. Content turns one-shot flags in pageState into routing and
 * analytics, resetting each flag, and otherwise shows the CoEditorsSheet or a loading overlay. A
 * fragment result under "add_emails_key" and the back button feed back into the view model and
 * router.
 */
package app.selbetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import com.google.gson.Gson
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics2.AnalyticsHelper
import analytics2.CrashLogger2
import app.analytics2.BoardInviteLinkEvent
import app.analytics2.BoardSharedEvent
import app.boards.ui2.BoardView
import app.telrilix.ui.CoEditorsSheet
import app.monetization.UpsellSource
import app.sharing.TelriLixUiData
import app.timing.ViewUtils

class SelbeTroFragment : HiltRouterFragment<BoardView>() {

    /**
     * Fragment callbacks write to pageState and Content reads it, so the state seen on screen and
     * the state changed by taps are the same flow.
     */
    val viewModel: ShareBoardMethodViewModel by viewModels()

    /**
     * Kept so each onResume can remove the callback it added last time, leaving one registered
     * callback.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Each flag branch resets its flag in pageState during the same pass, so the next emitted
     * state no longer triggers the action.
     */
    @Composable
    fun Content(value: ShareBoardMethodPageState, coEditors: List<TelriLixUiData>) {
        if (value.showPaywall) {
            rootRouter.setPendingMedia(UpsellSource.ShareFolder)
            viewModel.pageState.update { it.copy(showPaywall = false) }
        }

        if (value.showShareLinkDialog) {
            viewModel.pageState.update { it.copy(showShareLinkDialog = false) }
            val boardName = value.sharedBoardTitle
            // Taken from the fragment arguments, not from pageState, and empty when that argument
            // is absent.
            val shortcut = arguments?.getString("shareLinkShortcutKey").orEmpty()
            val shareId = value.boardToShareUid.orEmpty()
            // True whenever a sharer id was passed in, for example when "sharerBoardIdKey" is
            // present.
            val isAutoShare = value.boardSharerId != null

            AnalyticsHelper.logAnalyticsEvent(
                BoardInviteLinkEvent("app_board_invite_link_share", shareId, isAutoShare),
                true
            )
            AnalyticsHelper.logAnalyticsEvent(BoardSharedEvent.boardShared, true)

            // A missing title is passed on as an empty string.
            router.shareBoard(boardName.orEmpty(), shortcut)
        }

        if (value.showAddMembersFragment) {
            viewModel.pageState.update { it.copy(showAddMembersFragment = false) }
            // onViewCreated sets both ids only when both arguments exist, and the !! calls throw
            // if this flag is raised without them.
            router.showSnackbar(
                value.boardOwnerId!!,
                value.boardId!!,
                value.boardSharerId,
                false
            )
        }

        // isLoading picks exactly one of the sheet or the overlay below.
        if (!value.isLoading) {
            CoEditorsSheet(
                modifier = Modifier,
                coEditors = coEditors,
                showMore = viewModel.coEditors.value.isNotEmpty(),
                showEditSelf = value.isBoardOwner,
                showNoEditors = value.canEditBoard,
                showInviteViaEmail = value.showAddViaEmail,
                showRemoveSelfMessage = value.showRestrictionSection,
                showNoEditorsMessage = value.isRestrictionPremium,
                showEmailMenu = value.allowJoiningLinks,
                canEdit = value.restrictCopyContent,
                canEditCurrentNote = value.restrictFolderSharing,
                showAddEditors = value.isBoardOwner || value.canEditBoard,
                showShareable = value.isPremium,
                onMenuItemClick = { router.navigateBack(null) },
                onAddClick = {
                    if (value.allowJoiningLinks) {
                        // Raising the flag lets the next composition run the share-link branch
                        // above, which clears it, logs both events and calls router.shareBoard.
                        viewModel.pageState.update { it.copy(showShareLinkDialog = true) }
                    }
                },
                // The co-editor row's add button adds co-editors, as the plan allows.
                onAddMembersClick = { OpenEditorsAction(this@SelbeTroFragment, value).invoke() },
                onPermissionChange = {
                    viewModel.pageState.update { it.copy(restrictCopyContent = !value.restrictCopyContent) }
                },
                onEmailChange = viewModel::onAllowToJoinToggle,
                onEmailClick = { viewModel.onTapShowAddViaEmail() },
                // The co-editor avatars open the board's co-editors list, as the plan allows.
                onTelriLixClick = { OpenBoardAction(this@SelbeTroFragment, value).invoke() },
                // The menu's one item, View members, opens the board's members list.
                onMenuItemSelected = { OpenRouteAction(this@SelbeTroFragment, value).invoke() },
                onSharedChange = {
                    viewModel.pageState.update {
                        // A null value, which onViewCreated sets for non-premium users, counts as
                        // false, so the first toggle makes it true.
                        it.copy(restrictFolderSharing = !(value.restrictFolderSharing ?: false))
                    }
                }
            )
        }

        if (value.isLoading) {
            // The white background hides whatever lies underneath while members load.
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.White))
        }
    }

    /**
     * Centres a progress spinner inside the caller's modifier, with a clickable layer added over
     * it.
     */
    @Composable
    fun LoadingView(modifier: Modifier) {
        // Swallows touches so the content underneath can't be used while loading
        Box(
            modifier = modifier.composed {
                // indication = null stops the absorbed taps from drawing a ripple, and the empty
                // lambda does nothing with them.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
            },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colorResource(2131100520))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Any result under this key reloads members in viewModelScope, which outlives the
        // fragment's view.
        setFragmentResultListener("add_emails_key") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.refreshMembers()
            }
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // collectAsState makes Content recompose whenever either flow emits.
                    val pageState by viewModel.pageState.collectAsState()
                    val coEditors by viewModel.coEditors.collectAsState()
                    Content(value = pageState, coEditors = coEditors)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips registration when the fragment has no activity.
        val activity = activity ?: return
        // Without this removal, each resume would stack one more callback. Because the callback is
        // bound to viewLifecycleOwner, it is also dropped when the view is destroyed.
        backPressedCallback?.remove()
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                router.navigateBack(null)
            }
        }.also { backPressedCallback = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any open soft keyboard when the screen appears.
        activity?.let { ViewUtils.hideKeyboard(it, null) }

        val boardId = arguments?.getString("shareBoardIdKey", null)
        val sharerBoardId = arguments?.getString("sharerBoardIdKey", null)
        val boardOwnerId = arguments?.getString("shareBoardOwnerIdKey", null)
        // Defaults to false when either the arguments or the key are missing.
        val canEditBoard = arguments?.getBoolean("canEditBoardIdKey", false) ?: false
        val sharedTitle = arguments?.getString("shareBoardTitleKey", "").orEmpty()
        val boardOptionsJson = arguments?.getString("boardOptionsKey")
        // A parse failure is logged and gives null, which leaves the restriction fields unchanged.
        val boardOptions = boardOptionsJson?.let {
            try {
                Gson().fromJson(boardOptionsJson, NIBoardOptions::class.java)
            } catch (e: Exception) {
                CrashLogger2.log("Failed to parse NIBoardOptions: ", e.localizedMessage)
                null
            }
        }

        // For owner "u1" and board "b7" this gives "u1-b7". It is stored only inside the branch
        // below, where both ids are non-null.
        val boardToShareUid = "$boardOwnerId-$boardId"
        val shareLinkShortcut = arguments?.getString("shareLinkShortcutKey")

        viewModel.run {
            // If either id is missing, none of the setup runs and pageState stays as it was.
            if (boardOwnerId != null && boardId != null) {
                // True only when the signed-in user's uid equals the owner id. It sets both
                // isBoardOwner and showAddViaEmail.
                initialized = auth.currentUser?.uid == boardOwnerId
                pageState.update {
                    it.copy(
                        isLoading = true,
                        isBoardOwner = initialized,
                        boardOwnerId = boardOwnerId,
                        boardId = boardId,
                        boardToShareUid = boardToShareUid,
                        boardSharerId = sharerBoardId,
                        canEditBoard = canEditBoard,
                        showAddViaEmail = initialized,
                        sharedBoardTitle = sharedTitle
                    )
                }
                // Each flag is inverted: copyAllowed = true gives restrictCopyContent = false.
                if (boardOptions != null) {
                    pageState.update {
                        it.copy(
                            restrictCopyContent = !boardOptions.copyAllowed,
                            restrictFolderSharing = !boardOptions.shareFolderAllowed
                        )
                    }
                }

                // This runs after the options are applied, so for non-premium users null replaces
                // any parsed folder-sharing value.
                if (!isPremium()) {
                    pageState.update { it.copy(restrictFolderSharing = null) }
                }

                checkPremiumBannerVisibility()

                // The two launches are separate coroutines, so a suspension in refreshMembers does
                // not hold back showPaywall.
                viewModelScope.launch {
                    refreshMembers()
                }
                viewModelScope.launch {
                    showPaywall()
                }
            }
        }
    }
}
