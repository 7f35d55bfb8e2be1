/*
 * Provides a base fragment for content screens that blocks screenshots of the window when needed
 * and hosts two dialogs. On start it launches a coroutine on the view lifecycle. That coroutine
 * reads the current board once, asks the content source whether screenshots are allowed for it,
 * and then sets or clears FLAG_SECURE on the activity's window. On stop the flag is cleared, so
 * the block lasts only while the fragment is started. The delete dialog reports completion through
 * a child fragment result under a fixed key, and the confirm dialog wraps a shared composable
 * action dialog.
 */
package app.content

import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import app.compose.DialogComponents
import app.config.flags.ConfigFlagObserver
import app.data.user.UserRepository
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.deletedialog.DeleteDialogFragment
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.sheet.BaseRouterFragment
import app.sheet.Router

import co.selnenia.blisskeyboard.R

import com.google.firebase.auth.FirebaseAuth

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource

open class BaseContentItemFragment<ROUTER : Router> : BaseRouterFragment<ROUTER>() {

    @Inject
    lateinit var navigator: ConfigFlagObserver

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var calvoRiaRepository: CalvoRiaRepository

    @Inject
    lateinit var actionResolverUseCase: ContentSource

    /**
     * Blocks or allows screenshots depending on the user and the current board.
     */
    suspend fun updateScreenshotFlag() {
        val user = FirebaseAuth.getInstance().currentUser
        // A signed-out user has no email, so this is false and the quota check below decides, as
        // for any account outside the matching domain.
        val targetBoardUser = user?.email?.endsWith("@team.example") == true

        if (!targetBoardUser) {
            // first() takes one snapshot of the board, so later board changes do not re-run this
            // check until the next onStart.
            val currentBoard = calvoRiaRepository.getBoardStateFlow().first()
            val canScreenshot =
                actionResolverUseCase.load(
                    ActionSpec.TakeScreenshots,
                    currentBoard
                )
            // Any status other than Allowed blocks capture. The early return keeps the clear call
            // below from undoing the flag.
            if (canScreenshot != QuotaStatus.Allowed) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                return
            }
        }
        // Reached for matching accounts and for boards where screenshots are allowed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Shows the confirm dialog.
     * @param onCloseClicked Callback invoked when the close event occurs.
     * @param onDismissed Callback for on dismissed.
     * @param onActionFirstClicked Callback invoked when the action first event occurs.
     */
    @Composable
    fun showConfirmDialog(
        onCloseClicked: () -> Unit,
        onDismissed: () -> Unit,
        onActionFirstClicked: () -> Unit,
    ) {
        DialogComponents.ActionDialog(
            dialogIconRes = R.drawable.vector_ic_folder_shield_green_24_dp,
            titleValue = stringResource(R.string.app_deletedialog_title),
            subtitleValue = stringResource(R.string.app_deletedialog_message),
            actionFirstText = stringResource(R.string.upgrade_action),
            showSubAlert = true,
            onActionSecondClicked = onCloseClicked,
            onActionFirstClicked = onActionFirstClicked,
            onDismissed = onDismissed,
            isActionSecondVisible = false
        )
    }

    /**
     * Shows the delete dialog unless it is already visible.
     * @param onDeleted Callback invoked after delete is completed.
     */
    fun showDeleteDialog(
        onDeleted: () -> Unit,
    ) {
        // Stops a second dialog from stacking on top of a visible one. An attached but hidden
        // dialog with this tag does not block a new one.
        if (childFragmentManager.findFragmentByTag(
                "DeleteDialogFragment"
            )?.isVisible != true
        ) {
            // Registering again replaces the earlier listener for this key, so only the latest
            // onDeleted runs. The result bundle is ignored.
            childFragmentManager.setFragmentResultListener(
                "delete_dialog_result",
                this@BaseContentItemFragment
            ) { _, _ ->
                onDeleted()
            }

            val title = getString(R.string.app_content_delete_board)
            val message = getString(R.string.app_delete_dialog_message)
            DeleteDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "message" to message
                )
            }.show(childFragmentManager, "DeleteDialogFragment")
        }
    }

    /**
     * Updates the screenshot flag when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        // viewLifecycleOwner throws if the fragment has no view at this point. The launched job is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateScreenshotFlag()
        }
    }

    /**
     * Clears the secure flag when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
