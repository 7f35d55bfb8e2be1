package co.selnenia.blisskeyboard.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainNavBinding
import app.boards.ui2.BoardView
import app.config.ConfigStateSource
import app.content.repository.ContentRepository
import app.deeplink.LinkHandler
import app.monetization2.MonetizationRepository
import app.pelletra.CalvoRiaRepository
import app.remoteconfig.ConfigRepository
import app.video.BoardUrlBuilder
import billing.AnalyticsController
import app.data.user.UserRepository
import app.monetization.UpsellSource
import app.root.BannerDisplayTask
import app.root.BoardPagerAdapter
import android.view.View
import androidx.fragment.app.FragmentManager
import app.postmessage.PostMessageBoardInfo
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import app.root.observeUserData
import app.boards.ui2.BoardNavigationFragment
import ui.account.AccountFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.root.NavigationSourceReader
import app.root.InjectableActivity
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.BoardsApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import environment.EnvironmentRepository
import prefs.PrefsRepository
import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.model.PendingDeepLink
import app.resetpassword.ResetPasswordFragment
import navigation.DynamicLinkParams
import navigation.NavAction
import navigation2.NavDestination
import ui.widgets.FragmentNavigator

import logging.Logger

/**
 * The launcher activity: the tab pager with its bottom navigation, and the [RootRouter] its
 * screens navigate through. The board tab's navigation host registers itself as [boardsRouter]
 * when it attaches.
 */
class RootActivity : InjectableActivity(), RootRouter {

    /** What a shake of the device does (see ShakeDetector). */
    fun interface OnShakeCallback {
        fun onShake()
    }

    /** One bottom navigation entry: [titleId] is the menu item's id. */
    data class MenuEntry(val titleId: Int, @StringRes val labelId: Int, @DrawableRes val iconId: Int)

    // Set by the activity component (RootActivityInjector).
    lateinit var serverRepository: LinkHandler
    lateinit var contentRepository: ContentRepository
    lateinit var contentSource: app.messages3.MessagesRepository
    lateinit var configRepository: ConfigRepository
    lateinit var shareUtils: BoardUrlBuilder
    lateinit var offerCache: MonetizationRepository
    lateinit var analyticsTracker: AnalyticsController
    lateinit var voiceRepository: CalvoRiaRepository
    lateinit var userRepository: UserRepository
    lateinit var clientConfigurationRepository: ConfigStateSource
    lateinit var environmentRepository: EnvironmentRepository
    lateinit var prefsRepository: PrefsRepository

    lateinit var viewBinding: MainNavBinding
    var bottomNav: BottomNavigationView? = null
    var pager: ViewPager2? = null
    var academyFragment: Fragment? = null
    lateinit var boardsRouter: BoardView

    private var tabChangeBlocked = false
    private var openChildren = 0

    override val isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A board navigation host that attaches, as the board tab's page, becomes the boards router.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BoardView) boardsRouter = fragment
        }
        // The keyboard's and notifications' screens open once the boards tab has its first screen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, state: Bundle?) {
                if (fragment is BoardView) pendingExtras?.let { pendingExtras = null; openExtras(it) }
            }
        }, false)
        super.onCreate(savedInstanceState)
        viewBinding = MainNavBinding.inflate(layoutInflater)
        setContentView(viewBinding.rootView)
        bottomNav = viewBinding.bottomNav
        pager = viewBinding.pager.apply {
            // Tabs change only through the bottom navigation, so the two stay in step.
            isUserInputEnabled = false
            // The tabs' pages by menu id; UserDataObserverCoroutine inserts the academy page at 2.
            // The program has no screen for the second tab, so it shows an empty page.
            adapter = BoardPagerAdapter(this@RootActivity).apply {
                ids += listOf(0L, 1L, 3L)
                fragments += listOf(BoardNavigationFragment(), Fragment(), AccountFragment())
            }
        }
        lifecycleScope.launch { observeUserData() }
        viewBinding.bottomNav.setOnItemSelectedListener { item ->
            when {
                tabChangeBlocked -> false
                // Upgrade opens the paywall and leaves the current tab selected.
                item.itemId == 4 -> {
                    setPendingMedia(UpsellSource.HomescreenTab)
                    false
                }
                else -> {
                    setSelectedTab(indexOf(item.itemId))
                    true
                }
            }
        }
        if (savedInstanceState == null) handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleExtras(intent)
    }

    /**
     * Push and keyboard extras: navigation_key 8 opens the paywall for the given source. An app
     * link's navigation goes to the deep-link repository at once, where home, the messages and the
     * academy read it; a shared board, folder or campaign also waits there for home's boards.
     */
    private fun handleExtras(intent: Intent) {
        (linkAction(intent.data) ?: pushAction(intent))?.let { action ->
            serverRepository.handle(action)
            if (action is DynamicLinkParams) serverRepository.setPendingLink(PendingDeepLink(action))
        }
        if (intent.getIntExtra("navigation_key", -1) == 8) {
            val source = NavigationSourceReader.getMonetizationSource(intent) as? UpsellSource ?: return
            setPendingMedia(source, intent.getStringExtra("monetization_campaign_id_key"))
        } else if (::boardsRouter.isInitialized && (boardsRouter as? Fragment)?.view != null) {
            openExtras(intent)
        } else {
            pendingExtras = intent
        }
    }

    private var pendingExtras: Intent? = null

    /** navigation_key 2 opens a board, 5 the personal links, 6 the board messages, 10 a link. */
    private fun openExtras(intent: Intent) {
        // A password reset opens signed out too; the other links' screens need the user.
        (linkAction(intent.data) ?: pushAction(intent))?.let { destinationOf(it) }
            ?.takeIf { it is NavDestination.ResetPasswordScreen || Firebase.auth.currentUser != null }?.let { openDestination(it) }
        if (Firebase.auth.currentUser == null) return
        val boards = boardsRouter
        when (intent.getIntExtra("navigation_key", -1)) {
            2 -> intent.getStringExtra("board_uid_key")?.let {
                voiceRepository.setBoardId(it)
                voiceRepository.setCurrentFolderId(intent.getStringExtra("folder_id_key"))
                boards.showLoading()
            }
            5 -> @Suppress("UNCHECKED_CAST", "DEPRECATION")
                boards.setSelectedIds(intent.getSerializableExtra("userParamsKey") as? HashSet<String>)
            6 -> boards.openBoardMessage(PostMessageBoardInfo())
            10 -> intent.getStringExtra("awareness_banner_url")?.let { boards.openUrl(it) }
        }
    }

    /** A message push's tap (FCMService's "message" extras) opens that message, as its app link does. */
    private fun pushAction(intent: Intent): NavAction? =
        intent.getStringExtra("messageId")?.takeIf { intent.getStringExtra("type") == "message" }?.let { NavAction.OpenMessage(it) }

    /**
     * The navigation an app link names: a message (/m/<id>, the messages for /m alone), a password
     * reset (mode=resetPassword with its oobCode), the
     * keyboard's create-board link (operation=create-board), or a shared board, folder or campaign
     * (the deep-link repository's parameters).
     */
    private fun linkAction(link: Uri?): NavAction? {
        if (link == null || link.isOpaque) return null
        val segments = link.pathSegments
        return when {
            segments.firstOrNull() == "m" -> segments.getOrNull(1)?.let { NavAction.OpenMessage(it) } ?: NavAction.SelectMessageTab
            link.getQueryParameter("mode") == "resetPassword" -> link.getQueryParameter("oobCode")?.let { NavAction.ResetPassword(it) }
            link.getQueryParameter("operation") == "create-board" -> NavAction.CreateBoard
            serverRepository.canHandle(link) -> DynamicLinkParams(
                board = link.getQueryParameter("board"),
                owner = link.getQueryParameter("owner"),
                folder = link.getQueryParameter("folder"),
                type = link.getQueryParameter("type"),
                userShortcut = link.getQueryParameter("userShortcut"),
                folderShortcut = link.getQueryParameter("folderShortcut"),
                browserUrl = link.getQueryParameter("browserUrl"),
                copyAllowed = link.getQueryParameter("copyAllowed")?.toBooleanStrictOrNull(),
                campaign = link.getQueryParameter("campaign"),
                upgradeClicked = link.getQueryParameter("upgradeClicked")?.toBooleanStrictOrNull(),
            )
            else -> null
        }
    }

    private fun destinationOf(action: NavAction): NavDestination = when (action) {
        is NavAction.OpenMessage, NavAction.SelectMessageTab -> NavDestination.MessageTab
        is NavAction.Academy -> NavDestination.AcademyTab
        is NavAction.ResetPassword -> NavDestination.ResetPasswordScreen(action.oobCode)
        NavAction.FillMarketingForm -> NavDestination.MarketingForm
        else -> NavDestination.Home
    }

    /**
     * Opens a link's screen once the boards tab has its first one. The academy tab is there only
     * once the user's menu has it; its page reads the path from the repository when it opens.
     */
    private fun openDestination(destination: NavDestination) {
        val boards = boardsRouter
        when (destination) {
            NavDestination.MessageTab -> boards.openBoardMessage(PostMessageBoardInfo())
            NavDestination.AcademyTab -> bottomNav?.takeIf { it.menu.findItem(2) != null }?.selectedItemId = 2
            is NavDestination.ResetPasswordScreen -> (boards as? BoardNavigationFragment)?.let {
                val fragment = ResetPasswordFragment().apply { arguments = bundleOf("args_oob_code_key" to destination.oobCode) }
                FragmentNavigator.showFragment(it.fragmentHelper, fragment)
            }
            NavDestination.MarketingForm -> boards.openFolder(null, false)
            NavDestination.Home, NavDestination.None -> showHome()
        }
    }

    private fun indexOf(itemId: Int): Int {
        val menu = viewBinding.bottomNav.menu
        for (i in 0 until menu.size()) {
            if (menu.getItem(i).itemId == itemId) return i
        }
        return 0
    }

    /** Shows the tab page at [index], the bottom menu's index. */
    fun setSelectedTab(index: Int) {
        val pager = pager ?: return
        if (index < (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(index, false)
        }
    }

    fun openDevToolsActivity() {
        Logger.log("RootActivity: openDevToolsActivity")
        val intent = Intent().apply {
            // The activity is named by a string, so renaming or moving that class fails only when
            // startActivity runs.
            component = ComponentName(
                packageName,
                "co.selnenia.blisskeyboard.features.dev.tools.ui.DevToolsActivity"
            )
        }
        startActivity(intent)
    }

    override fun showMessage(link: String, isError: Boolean, isSuccess: Boolean, showAsPopup: Boolean) {
        if (URLUtil.isNetworkUrl(link)) openLink(link, true) else showSnackbar(link, showAsPopup)
    }

    override fun showSnackbar(message: String, showAsPopup: Boolean, duration: Int?) {
        val snackbar = Snackbar.make(viewBinding.rootView, message, duration ?: Snackbar.LENGTH_LONG)
        if (showAsPopup) {
            (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.TOP
                snackbar.view.layoutParams = it
            }
        } else if (viewBinding.bottomNav.isShown) {
            snackbar.anchorView = viewBinding.bottomNav
        }
        snackbar.show()
    }

    override fun setPendingMedia(source: UpsellSource, method: String?, methodDescription: String?) {
        Handler(Looper.getMainLooper()).post(BannerDisplayTask(this, source, method, methodDescription))
    }

    override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun pop() = boardsRouter.navigateBack(null)

    override fun showHome() {
        viewBinding.bottomNav.menu.findItem(0)?.let { viewBinding.bottomNav.selectedItemId = 0 }
        setSelectedTab(0)
    }

    /** Returns the app to its start, as after signing out. */
    override fun reset() {
        startActivity(
            Intent(this, RootActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun isTopScreen(): Boolean = openChildren == 0 && pager?.currentItem == 0

    override fun showSplash() {
        (application as BoardsApp).startupUseCase.splashVisible.set(true)
    }

    override fun hideSplash() {
        (application as BoardsApp).startupUseCase.splashVisible.set(false)
    }

    override fun show() {
        ViewUtils.show(viewBinding.bottomNav)
        ViewUtils.show(viewBinding.divider)
    }

    override fun hide() {
        ViewUtils.hide(viewBinding.bottomNav)
        ViewUtils.hide(viewBinding.divider)
    }

    override fun refreshNavigationBar() {
        if (openChildren == 0) show() else hide()
    }

    override fun blockChangeTab() {
        tabChangeBlocked = true
    }

    override fun allowChangeTab() {
        tabChangeBlocked = false
    }

    override fun onChildShown() {
        openChildren++
        refreshNavigationBar()
    }

    override fun onChildClosed() {
        if (openChildren > 0) openChildren--
        refreshNavigationBar()
    }

    override fun onScreenResumed() {
        refreshNavigationBar()
    }

    override fun openLink(link: String, inBrowser: Boolean) {
        ViewUtils.openLink(this, link)
    }

    override fun showShareDialog(shareData: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareData)
        startActivity(Intent.createChooser(intent, null))
    }

    /** Asks the running keyboard service to reload (its ImsBroadcastReceiver). */
    override fun reloadIms() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("reloadIMSBroadcast"))
    }

    override fun onRetry() {
        showHome()
    }

    /**
     * Home, once a pending back is done (the allow-notifications screen's): reloaded when shown, else made
     * (the simulator's Done) with the shown screen's shared-link folder.
     */
    override fun refreshContent() {
        val boards = (boardsRouter as Fragment).childFragmentManager.apply { executePendingTransactions() }
        boardsRouter.openMain(boards.fragments.lastOrNull()?.arguments?.getString("share_folder_shortcut_key"), true)
        showHome()
    }

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(this, currentFocus)
    }

    /** The root activity keeps no draft of its own. */
    override fun clearDraft() {
    }

    override fun onClearSelection() {
        if (::boardsRouter.isInitialized) boardsRouter.clearSelection()
    }

    override fun onClose() {
        navigateBack()
    }

    override fun onDismiss() {
        refreshNavigationBar()
    }

    companion object {
        /** Read by AuthProvider; its read loads this class. */
        const val INIT_MARKER = 0
    }
}
