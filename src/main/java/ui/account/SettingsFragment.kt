package ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.monetization2.MonetizationRepository
import billing.AnalyticsController
import app.namedialog.AddNameDialogFragment
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import kotlinx.coroutines.launch

/**
 * The account screen shown inside AccountFragment: e-mail, name, phone, brand, plan and video
 * quota, with the account's actions (edit name, verify phone, preferences, share, tutorials,
 * upgrade, log out, delete the account after re-entering the password). Every row runs one of the
 * screen's action classes.
 */
class SettingsFragment : HiltGenericFragment<AccountRouter>() {

    /**
     * Shared with EnterPasswordBottomSheet, which deletes the account through the same instance,
     * so the deletion result reaches this screen.
     */
    val viewModel: AccountViewModel by activityViewModels()

    /**
     * The analytics entry point the action classes log through.
     */
    val analyticsController: AnalyticsController
        get() = analyticsTracker

    /** Injected (AppInjector.inject(SettingsFragment)); read as [analyticsController]. */
    lateinit var analyticsTracker: AnalyticsController

    /** The monetization state, injected with the analytics tracker. */
    lateinit var offerCache: MonetizationRepository

    /**
     * The account-deletion confirmations: Show asks first, Confirm asks again, Hidden shows
     * neither (ToggleSheetAction then opens the password sheet).
     */
    enum class SheetState { Hidden, Show, Confirm }

    /**
     * A Boolean result passed on to [onResult]; the phone verification reports through it.
     */
    open class BooleanCallback(private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = onResult(p1)
    }

    /**
     * A finished phone verification reloads the account, so the new number shows.
     */
    class AccountResultCallback(fragment: SettingsFragment) :
        BooleanCallback({ verified -> if (verified) fragment.viewModel.loadData() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    this@SettingsFragment.Content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            FragmentResumedCollector(viewModel).run()
        }
    }

    /**
     * Opens the name editor with the current name; the entered name comes back through
     * ProfileNameUpdater, a dismissal through AddNameDismissedCallback.
     */
    fun showEditNameDialog(data: AccountViewData) {
        setFragmentResultListener("ON_NAME_ENTERED_RESULT_KEY", ProfileNameUpdater(this))
        setFragmentResultListener("ON_DIALOG_CLOSED_RESULT_KEY", AddNameDismissedCallback(this))
        AddNameDialogFragment().apply {
            arguments = Bundle().apply { putString("CURRENT_NAME_ARG", data.name) }
        }.show(parentFragmentManager, AddNameDialogFragment::class.java.name)
    }

    /**
     * Signs out: the board topics, the cached pages and the messages are dropped first, while the
     * user is still known, then the app returns to its start. [accountDeleted] tells that the
     * account is already gone.
     */
    fun logout(accountDeleted: Boolean) {
        if (accountDeleted) {
            AccountViewModel.showToast("app_account_deleted")
        }
        viewModel.updateSubscriptions(false)
        viewModel.prefsRepository.cachePages(arrayListOf())
        (requireActivity() as RootActivity).contentSource.clearAll()
        viewModel.firebaseAuth.signOut()
        rootRouter.reset()
    }

    @Composable
    fun Content() {
        when (val state = viewModel.uiState.value) {
            is AccountDeleteState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is AccountDeleteState.ShowData -> AccountDetails(state.data)
            is AccountDeleteState.AccountDeleted -> LaunchedEffect(Unit) { logout(true) }
            is AccountDeleteState.AccountDeleteError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.account_scr_delete_error), Modifier.clickable { viewModel.loadData() })
            }
        }
    }

    @Composable
    fun AccountDetails(data: AccountViewData) {
        val logoutDialogVisible = remember { mutableStateOf(false) }
        val deleteMenuVisible = remember { mutableStateOf(false) }
        val sheetState = remember { mutableStateOf(SheetState.Hidden) }

        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.account_title), Modifier.padding(20.dp), style = MaterialTheme.typography.h5)
            Text(data.email, Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.subtitle1)
            Row(stringResource(R.string.account_scr_name_label), data.name ?: stringResource(R.string.account_scr_add_name), EditNameAction(this@SettingsFragment, data))
            Row(stringResource(R.string.phone_number_label), data.phoneNumber ?: stringResource(R.string.account_scr_add_phone), OpenAccountAction(this@SettingsFragment))
            if (data.brand != null) {
                Row(stringResource(R.string.account_scr_brand_label), data.brand, NavigateToEditAction(this@SettingsFragment, data))
            }
            Row(stringResource(R.string.plan_title), stringResource(data.activationPlanStringResource), null)
            if (data.uploadVideoAvailable) {
                Row(stringResource(R.string.account_scr_video_uploads, data.videoUploadsUsed, data.videoUploadsLimit), null, null)
            }
            if (data.hasActivePlan && data.isCurrentPlanFromGooglePlay) {
                Row(stringResource(R.string.account_scr_manage_subscription), null, SubscriptionActionRunner(this@SettingsFragment, 0))
            } else if (!data.hasActivePlan || data.isBranoZo) {
                Row(stringResource(R.string.account_scr_upgrade), null, UpgradeClickAction(this@SettingsFragment, false))
            } else {
                Row(stringResource(R.string.account_scr_view_plans), null, UpgradeClickAction(this@SettingsFragment, true))
            }
            Divider()
            Row(stringResource(R.string.email_pref_title), null, NavigateBackAction(this@SettingsFragment))
            Row(stringResource(R.string.account_scr_boards_desktop), null, BoardsClickAction(this@SettingsFragment, 0))
            Row(stringResource(R.string.account_scr_share_app), null, ShareAppAction(this@SettingsFragment))
            Row(stringResource(R.string.account_scr_tutorials), null, TutorialClickAction(this@SettingsFragment, 0))
            Row(stringResource(R.string.account_scr_community), null, AccountActionCallback(this@SettingsFragment, 0))
            Row(stringResource(R.string.account_scr_instagram), null, OpenInstagramAction(this@SettingsFragment))
            Divider()
            Row(stringResource(R.string.log_out_label), null, LogoutAction(logoutDialogVisible))
            Row(stringResource(R.string.account_scr_delete_account), null, DeleteAccountClick(deleteMenuVisible, sheetState, this@SettingsFragment))
        }

        if (logoutDialogVisible.value) {
            // The log-out confirmation (LogOutDialog.kt's lowered dialog stays out of the build).
            ConfirmationDialog(
                isDelete = false,
                onDismiss = { logoutDialogVisible.value = false },
                onClick = { LogoutConfirmAction(logoutDialogVisible, this@SettingsFragment).invoke() }
            )
        }
        // Two confirmations, then ToggleSheetAction opens the password sheet that deletes the
        // account.
        if (sheetState.value != SheetState.Hidden) {
            ConfirmationDialog(
                isDelete = true,
                onDismiss = { HideSheetAction(sheetState).invoke() },
                onClick = ToggleSheetAction(sheetState, this@SettingsFragment)
            )
        }
    }

    @Composable
    private fun Row(title: String, value: String?, onClick: Function0<*>?) {
        val modifier = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
        Column(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.body1)
            if (value != null) {
                Text(value, style = MaterialTheme.typography.body2)
            }
        }
    }
}
