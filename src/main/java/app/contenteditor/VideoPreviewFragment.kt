/*
 * Shows one saved video item in an embedded web player and sets up a toolbar for saving, copying,
 * sharing and going back. onCreateView builds the WebBinding that every later step reads through
 * binding!!, so those steps only work between view creation and onDestroyView, which destroys the
 * WebView and clears the binding. onViewCreated reads the fragment arguments, logs the view,
 * builds a YouTube or Vimeo embed URL from the item's text, and starts lifecycle-bound collectors
 * that keep the save menu item's title and icon in step with the view model's flows. The copy
 * actions and the go-to-boards button go through navigateToItem, which hands the item to the
 * router along with the current board and folder ids and the share shortcut.
 */
package app.contenteditor

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.ToolbarBinding
import app.binding.WebBinding
import app.calvoria.ShareEvent
import app.boards.ui2.BoardView
import app.galvonex.BoardMessage
import app.galvonex.SharingStates
import dorvotro.DorvoTroBehaviour
import app.timing.hideKeyboard
import app.timing.gone
import app.timing.show
import androidx.compose.runtime.currentComposer
import imagepreview.NavigationSourceArgs
import app.media.MediaRepository
import app.monetization.BoardAction
import app.monetization2.MonetizationRepository
import app.share.TextShareIntent
import app.ui.theme.ThemeProvider
import app.video.BoardUrlBuilder
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPreviewFragment : InjectableFragmentV2<BoardView>() {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance; it
     * is created only on first read.
     */
    @JvmField val boardsViewModel: Lazy<BoardsViewModel> = activityViewModels<BoardsViewModel>()
    /**
     * Scoped to this fragment, so it lives as long as the fragment and not just its view.
     */
    val viewModel: MediaEditorViewModel by viewModels<MediaEditorViewModel>()
    private val videoViewModel get() = viewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every binding!! below relies on that.
     */
    var binding: WebBinding? = null
    /**
     * Read from the "video_item_key" argument in onViewCreated; its text holds the video link and
     * its id is what gets logged and passed to the router.
     */
    @JvmField var folderItem: FolderItem? = null
    /**
     * Extracted from the item's link; if it stays null, the WebView is hidden and the no-video
     * text is shown.
     */
    private var videoId: String? = null
    private var embedUrl: String? = null
    /**
     * Set to false only when the link contains "vimeo"; any other link uses the YouTube embed.
     */
    private var usesYoutube: Boolean = true
    var viewOnly = false

    /**
     * When set, the go-to-boards button gets a padlock icon on its left; the button still stays
     * clickable.
     */
    @JvmField var copyBlocked: Boolean = false
    /**
     * Passed on to router.moveItems; when it is null, the go-to-boards button is never shown.
     */
    private var shareShortcut: String? = null
    private var canCopy = true
    lateinit var shareUtils: BoardUrlBuilder
    lateinit var mediaRepository: MediaRepository
    /**
     * Guards the one-time view-usage log; it is saved under "didLogViewUsage" so a recreated
     * fragment does not log again.
     */
    private var usageLogged: Boolean = false
    /**
     * The pending delayed hide of the go-to-boards button; it is cancelled before each new one is
     * launched, so only one hide is ever pending.
     */
    private var loadJob: Job? = null
    private var backCallback: OnBackPressedCallback? = null
    /** The pending hide of the "add to boards" button (AddToBoardsTouchListener restarts it). */
    var addToBoardsJob: Job? = null
    private var navigationSource: BoardMessage? = null
    lateinit var contentTracker: MonetizationRepository
    private var toolbar: Toolbar? = null
    private var saveMenuItem: MenuItem? = null
    private var moreMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    private var addMenuItem: MenuItem? = null
    private var doneMenuItem: MenuItem? = null

    /** The item menu's move, copy, delete and edit entries, titled by their quotas (UpdateMenu* coroutines). */
    var moveMenuItem: MenuItem? = null
    var copyMenuItem: MenuItem? = null
    var deleteMenuItem: MenuItem? = null
    var editMenuItem: MenuItem? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the created state; a non-null result from the share intent logs
     * a Sharing usage for the item.
     */
    private val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(TextShareIntent()) { result ->
            if (result != null) {
                // With no item, folderItem?.id.toString() yields the string "null", which is what
                // gets logged.
                videoViewModel.logUsage(listOf(folderItem?.id.toString()), BoardAction.Sharing)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_preview_v2, container, false)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val rootView = view as ConstraintLayout
        // every required child is looked up in turn; the first missing one is reported
        var id = R.id.composeView
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (composeView != null) {
            id = R.id.toolbar2
            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarView != null) {
                // The result is not kept; onViewCreated fetches the toolbar again by
                // R.id.toolbar2.
                ToolbarBinding.bind(toolbarView)

                id = R.id.tvAddToBoards
                val tvAddToBoards = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvAddToBoards != null) {

                    id = R.id.tvNoVideo
                    val tvNoVideo = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvNoVideo != null) {

                        id = R.id.webView
                        val webView = ViewBindings.findChildViewById<WebView>(view, id)
                        if (webView != null) {

                            binding =
                                WebBinding(
                                    rootView,
                                    composeView,
                                    tvAddToBoards,
                                    tvNoVideo,
                                    webView
                                )
                            return rootView
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so if tvNoVideo is missing, for example, the
        // message names tvNoVideo and not webView.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding is dropped, so its page and playback are
        // released along with the view.
        binding!!.webView.destroy()

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removes the callback added on the previous resume, so repeated resumes do not stack
        // handlers; viewLifecycleOwner also removes it when the view is destroyed.
        backCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses go through the router rather than the default fragment back stack.
                router.navigateBack(null)
            }
        }.also { backCallback = it })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the flag is in the bundle that onViewCreated receives after
        // recreation.
        outState.putBoolean("didLogViewUsage", usageLogged)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Defaults to false; when true, it hides the go-to-boards button and picks the darker back
        // icon.
        val startSource = arguments?.getBoolean("from_pages_key")?:false

        @Suppress("DEPRECATION")
        folderItem = arguments?.getParcelable("video_item_key")
        viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
        folderItem?.shortcut?.let { shareUtils.buildUrl(it) }
        shareShortcut = arguments?.getString("shortcut_for_share")
        // Defaults to true when the argument is absent, unlike the other flags, which default to
        // false.
        canCopy = arguments?.getBoolean("can_copy_key", true) ?: true
        copyBlocked = arguments?.getBoolean("copy_blocked_key", false) ?: false


        hideKeyboard(activity, null)

        toolbar = view.findViewById<Toolbar>(R.id.toolbar2)

        //for view only items, show the "add to boards" button for navigation

        if (viewOnly && !startSource && canCopy && shareShortcut!=null) {

                // This branch runs only when all four conditions hold: view-only, not opened from
                // pages, copying allowed, and a share shortcut present.
                binding!!.tvAddToBoards.text = getString(R.string.go_to_boards)
                if (copyBlocked) {
                    binding!!.tvAddToBoards.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.padlock_ffffff,
                        0, 0, 0
                    )
                }
                binding!!.tvAddToBoards.show()
                binding!!.tvAddToBoards.setOnClickListener {
                        // Opening the go-to-boards flow requires folderItem to be set.
                        navigateToItem(folderItem!!, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT)
                    }

                // Each touch-down restarts a 1.5-second countdown to hide the button; returning
                // false lets the WebView still receive the touch.
                binding!!.webView.setOnTouchListener { _, event ->
                    if(event.action== MotionEvent.ACTION_DOWN){
                        loadJob?.cancel()
                        // Launched lazily and started right away, so it behaves like an immediate
                        // launch, but loadJob is assigned before the coroutine can run.
                        loadJob = viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.LAZY) {
                            delay(1500L)
                            binding!!.tvAddToBoards.gone()
                        }
                        loadJob?.start()
                    }
                    false
                }

                loadJob?.cancel()
                // This is the initial hide, after 2 seconds. Example: a touch at 1 s cancels this
                // job and starts a new one, so the button hides at 2.5 s.
                loadJob = viewLifecycleOwner.lifecycleScope.launch() {
                    delay(2000L)
                    binding!!.tvAddToBoards.gone()
                }

        }


        @Suppress("DEPRECATION")
        navigationSource =
            arguments?.let {
                // From API 33 on, the source is read through NavigationSourceArgs; older versions
                // use the deprecated getParcelable with a safe cast, so a value of another type
                // gives null.
                if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.TIRAMISU)
                    NavigationSourceArgs.getNavigationSource(it) as BoardMessage?
                else
                    it.getParcelable<Parcelable>("content_navigation_source") as? BoardMessage
            }
        // Logged on every view creation, unlike the usage event below, which is logged once.
        videoViewModel.logContentView(
            ContentType.VIDEO.typeName,
            folderItem?.id.toString(),
            null,
            navigationSource
        )
        // Skipped if this instance already logged or the restored state says it did; either
        // condition alone is enough to suppress the log.
        if (!usageLogged && savedInstanceState?.getBoolean("didLogViewUsage") != true) {
            videoViewModel.onAccessibilityEvent(
                mutableSetOf(folderItem?.id.toString()),
                BoardAction.View
            )
            usageLogged = true
        }

        // Vimeo links are played through the Vimeo player, everything else through YouTube
        val url = folderItem?.text
        if (url != null) {
            // This is a plain substring match, so a link with "vimeo" anywhere in its text takes
            // the Vimeo path.
            if(url.contains("vimeo")){
                usesYoutube = false
                videoId = mediaRepository.getFileName(url)
            } else {
                usesYoutube = true
                videoId = mediaRepository.getFileExtension(url)
            }
        }

        if (videoId != null) {
            // The id goes between the player path and the query string; both variants request
            // autoplay.
            embedUrl =
                if (usesYoutube) {
                    "https://www.youtube.com/embed/" + videoId + "?rel=0&autoplay=1"
                } else {
                    "https://player.vimeo.com/video/" + videoId + "?title=0&byline=0&portrait=0&playsinline=1&controls=1&autoplay=1"
                }
            binding!!.webView.webChromeClient = WebChromeClient()
            // Black shows behind the player until the page draws.
            binding!!.webView.setBackgroundColor(Color.BLACK)
            binding!!.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Every navigation, including links tapped inside the player, loads in this
                    // same WebView instead of an outside browser; returning true tells WebView the
                    // app handled it.
                    webView.loadUrl(request.url.toString())
                    return true
                }
            }
            val webSettings = binding!!.webView.settings
            // The embedded players are JavaScript pages and do not run without it.
            webSettings.javaScriptEnabled = true
            // Lets the autoplay=1 parameter start playback without first waiting for a tap.
            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.domStorageEnabled = true
            // Reports a desktop browser user agent, so the sites serve the page they give desktop
            // browsers.
            webSettings.userAgentString =
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.137 Safari/537.36"


            // embedUrl was assigned just above in this same branch, so the !! holds.
            binding!!.webView.loadUrl(embedUrl!!)
        } else {
            binding!!.webView.gone()
            binding!!.tvNoVideo.show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view lifecycle is at least STARTED; a ShowShareDialog event
            // opens the text share intent through resultLauncher.
            videoViewModel.shareEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {event ->
                when(event){
                    is ShareEvent.ShowShareDialog ->
                        resultLauncher.launch(event.shareData)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        binding!!.composeView.apply {
            // The composition is disposed when the view leaves the window, which matches the
            // fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                ThemeProvider(false) {
                    app.contenteditor.ScreenContent(this@VideoPreviewFragment).invoke(currentComposer, 0)
                }
            }
        }


        toolbar?.inflateMenu(R.menu.menu_items_video)

        val overflowIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_more_vertical)
        // getDrawable may return null; in that case the toolbar keeps its default overflow icon.
        overflowIcon?.let { icon ->
            DrawableCompat.setTint(
                icon,
                ContextCompat.getColor(requireContext(), R.color.iconColorNew)
            )
            toolbar?.overflowIcon = icon
        }

        // Clear the default title view (the first child of the toolbar)
        val defaultTitleView = toolbar?.getChildAt(0)
        // The title is cleared only when that child is a TextView; otherwise nothing changes.
        if (defaultTitleView is TextView) {
            defaultTitleView.setText("")
        }

        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.toolbar_background))

        saveMenuItem = toolbar?.menu?.findItem(R.id.add_to_new)

        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's lifecycle rather than the view's; the emitted value is ignored,
            // and each emission only reapplies folderSource.
            videoViewModel.showNavButtons.flowWithLifecycle(lifecycle)
                .collect {
                    saveMenuItem?.isVisible = videoViewModel.folderSource
                }
        }

        moreMenuItem = toolbar?.menu?.findItem(R.id.menu)
        addMenuItem = toolbar?.menu?.findItem(R.id.add_to_another)
        addMenuItem?.isVisible = true

        val addIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_add_square)
        addIcon?.let { icon ->
            DrawableCompat.setTint(
                icon,
                ContextCompat.getColor(requireContext(), R.color.iconColorNew)
            )
            addMenuItem?.icon = icon
        }

        shareMenuItem = toolbar?.menu?.findItem(R.id.share)
        doneMenuItem = toolbar?.menu?.findItem(R.id.done)

        // Opened from pages: the back arrow uses a different drawable and the idealDark tint;
        // otherwise it uses iconColorNew.
        if(startSource){
            val backIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_urine)

            backIcon?.let { icon ->
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(requireContext(), R.color.idealDark)
                )
                toolbar?.navigationIcon = icon
            }
        } else {

            val backIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_new)

            backIcon?.let { icon ->
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(requireContext(), R.color.iconColorNew)
                )
                toolbar?.navigationIcon = icon
            }
        }

        toolbar?.setNavigationOnClickListener {
            router.navigateBack(null)
        }

        toolbar?.setElevation(8f)

        // The combine item is shown only when SharingStates reports the navigation source as
        // active; a null source is passed as is.
        toolbar?.menu?.findItem(R.id.combine)?.isVisible = SharingStates.isActiveState(
            navigationSource
        )
        addMenuItem?.isVisible = true

        viewLifecycleOwner.lifecycleScope.launch {
            videoViewModel.saveSelectionEnabled.flowWithLifecycle(lifecycle)
                .collect{
                    // true gives the "save" title and false gives "saved", so the title follows
                    // saveSelectionEnabled directly.
                    saveMenuItem?.title = if (it) {
                        getString(R.string.menu_save)
                    } else {
                        getString(R.string.menu_saved)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // On each isSaved emission, the title is recomputed from the current
            // saveSelectionEnabled value, so it also refreshes when only isSaved changes.
            videoViewModel.isSaved.flowWithLifecycle(lifecycle)
                .collect{
                    saveMenuItem?.title =
                        if(!videoViewModel.saveSelectionEnabled.value){
                            getString(R.string.menu_saved)
                        } else {
                            getString(R.string.menu_save)
                        }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The check icon shows when save selection is disabled and the add icon when it is
            // enabled, the same rule as the title.
            videoViewModel.isSaved.flowWithLifecycle(lifecycle)
                .collect{
                    if(!videoViewModel.saveSelectionEnabled.value) {
                        saveMenuItem?.setIcon(R.drawable.ic_check_circle_new)
                    }
                    else {
                        saveMenuItem?.setIcon(R.drawable.ic_add_to_boards_new)
                    }
                }
        }

        toolbar?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.add_to_new -> {
                    // The save item toggles: when selection is enabled, a tap enters save mode;
                    // otherwise it leaves save mode and opens the copy flow for the item.
                    if(videoViewModel.saveSelectionEnabled.value) {
                        videoViewModel.enableSaveMode()
                    }
                    else {
                        videoViewModel.disableSaveMode(false)
                        navigateToItem(folderItem!!, DorvoTroBehaviour.FolderAction.COPY_KEY)
                    }

                    return@setOnMenuItemClickListener true
                }

                R.id.add_to_another -> {
                    navigateToItem(folderItem!!, DorvoTroBehaviour.FolderAction.COPY_KEY)

                    return@setOnMenuItemClickListener true
                }

                R.id.done->{
                    videoViewModel.disableSaveMode(false)
                     return@setOnMenuItemClickListener true
                }

                // The tap is consumed here with no further action.
                R.id.combine-> {
                    return@setOnMenuItemClickListener true
                }

                R.id.share -> {
                    // This only asks the view model to prepare the item; the dialog opens when
                    // shareEventFlow emits ShowShareDialog to the collector above.
                    folderItem?.let { videoViewModel.prepareContentForSharing(it) }

                    return@setOnMenuItemClickListener true
                }

                else -> false
            }
        }
    }

    /** Hides the keyboard, then runs [then]. */
    fun hideKeyboard(then: () -> Unit) {
        hideKeyboard(activity, null)
        then()
    }

    fun navigateToItem(item: FolderItem, action: DorvoTroBehaviour.FolderAction){
        // getBoardUid is called twice, once per segment; a null uid passes null for both the first
        // and second segment.
        router.moveItems(
            listOf(item),
            action,videoViewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
            videoViewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
            videoViewModel.calvoRiaRepository.getCurrentFolderId(), shareShortcut)
    }

}
