/*
 * Shows one text item (a title and a body) and switches it between a read-only view and an editor,
 * driven by toolbar menu items, back presses and flows from ContentEditorViewModel. onViewCreated
 * reads the arguments and wires the menu and the Compose content. It then opens the editor for a
 * new item (no argument given) or the read-only view for an existing one. enterEditMode and
 * enterViewMode each set inEditMode, the toolbar navigation, menu visibility and which widgets
 * show; the back callback and confirmDiscard read that flag and hasUnsavedChanges to decide
 * whether to ask before leaving. binding is non-null only between onCreateView and onDestroyView,
 * and every binding!! here relies on running inside that window.
 */
package addtext

import app.monetization.BoardAction
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import app.binding.ScrollFormBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.calvoria.ShareEvent
import app.timing.gone
import app.timing.hide
import app.timing.hideKeyboard
import app.timing.show
import app.timing.showKeyboard
import javax.inject.Inject
import kotlinx.coroutines.launch
import dorvotro.DorvoTroBehaviour
import app.boards.ui2.BoardView
import com.afollestad.materialdialogs.callbacks.onDismiss
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import app.share.TextShareIntent
import app.galvonex.BoardMessage
import app.galvonex.SharingStates.isActiveState
import app.ui.theme.ThemeProvider
import app.video.BoardUrlBuilder
import app.video.getFirstSegment
import app.video.getSecondSegment
import app.video.setTextWithLinks

class AddTextFragment : InjectableBaseFragment<BoardView>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val boardViewModel: BoardsViewModel by activityViewModels()

    /**
     * Scoped to this fragment; it supplies quotas, saving, logging and the flows collected in
     * onViewCreated.
     */
    val addTextViewModel: ContentEditorViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    internal var binding: ScrollFormBinding? = null
    /**
     * Null until onViewCreated reads the arguments, which replaces a missing item with a new TEXT
     * item. From then on a null id means the item has never been saved, and both mode switches and
     * confirmDiscard branch on that.
     */
    var folderItem: FolderItem? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed. A non-null Int result is passed as a string to setFolderCloudUrl and then
     * cleared at once; a null result does nothing.
     */
    private val shareLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(TextShareIntent()) {
                result: Int? ->
            result?.let {
                boardViewModel.setFolderCloudUrl(it.toString())
                boardViewModel.clearFolderCloudUrl()
            }
        }

    private var toolbar: Toolbar? = null
    private var subtitleView: TextView? = null
    private var saveMenuItem: MenuItem? = null
    private var doneMenuItem: MenuItem? = null
    var undoMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    private var editMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null

    /**
     * Read by the back callback to choose between confirmDiscard and leaving directly.
     */
    private var inEditMode: Boolean = false
    private var viewOnly: Boolean = false
    private var canCopy: Boolean = true
    /**
     * When true, a lock icon is put on the copy button and the overflow menu is made to show item
     * icons.
     */
    @JvmField var copyBlocked: Boolean = false
    /**
     * A non-null value enables the copy button (together with viewOnly and canCopy) and hides the
     * Edit item in view mode.
     */
    private var shortcutForShare: String? = null
    /**
     * Set only by the folderIdFlow collector; nothing here sets it back to false, so after one
     * match every discard check sees unsaved changes.
     */
    private var folderUpdated: Boolean = false
    /**
     * Persisted in onSaveInstanceState so a recreated fragment does not log the View usage twice.
     */
    private var didLogViewUsage = false
    private var navigationSource: BoardMessage? = null

    @Inject
    lateinit var shareUtils: BoardUrlBuilder

    /**
     * One-shot watcher, attached to both fields only when editing an unsaved item. The first
     * change that leaves either field non-empty detaches it from both fields and shows Share.
     * Example: typing "a" into the title shows Share, and later edits no longer reach this
     * watcher.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) > 0) {
                binding!!.etText.removeTextChangedListener(this)
                binding!!.etTitle.removeTextChangedListener(this)
                shareMenuItem?.isVisible = true
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        // For a new item this key is absent, which leaves folderItem null and leads to the
        // new-item branch further down.
        folderItem = arguments?.getParcelable("folder_item_key")
        viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
        shortcutForShare = arguments?.getString("shortcut_for_share")

        canCopy = arguments?.getBoolean("can_copy_key", true) ?: true
        copyBlocked = arguments?.getBoolean("copy_blocked_key", false) ?: false

        folderItem?.shortcut?.let {
            shareUtils.buildUrl(it)
        }

        // The copy button appears only in view-only mode, when copying is allowed and a share
        // shortcut was passed; a tap moves the current item with COPY_KEY through shareFolder.
        if (viewOnly && canCopy && shortcutForShare != null ) {
            // Allow copy of content:
            binding!!.tvAddToBoards.apply {
                text = getString(R.string.copy_text)
                if (copyBlocked) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_premium_lock, 0, 0, 0)
                }
                show()
                setOnClickListener { folderItem?.let { shareFolder(it, DorvoTroBehaviour.FolderAction.COPY_KEY) } }
            }
        }

        binding!!.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider(darkTheme = false) {
                    AddTextScreenContent(this@AddTextFragment)
                }
            }
        }

        subtitleView = toolbar?.findViewById<TextView>(R.id.toolbarSubtitle)
        toolbar?.inflateMenu(R.menu.main)

        // The overflow icon is tinted white before it is set; if the drawable cannot be loaded,
        // the toolbar keeps its default icon.
        val overflowMenuIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more)
        if (overflowMenuIcon != null) {
            DrawableCompat.setTint(overflowMenuIcon, ContextCompat.getColor(requireContext(), R.color.white))
            toolbar?.overflowIcon = overflowMenuIcon
        }

        saveMenuItem = toolbar?.menu?.findItem(R.id.save)
        doneMenuItem = toolbar?.menu?.findItem(R.id.done)
        undoMenuItem = toolbar?.menu?.findItem(R.id.undo)

        // Sets Undo visibility once from canUndo; a later enterEditMode hides the item again.
        viewLifecycleOwner.lifecycleScope.launch {
            undoMenuItem?.isVisible = addTextViewModel.canUndo()
        }

        shareMenuItem = toolbar?.menu?.findItem(R.id.share)
        editMenuItem = toolbar?.menu?.findItem(R.id.edit)
        deleteMenuItem = toolbar?.menu?.findItem(R.id.delete)

        // The safe cast leaves the menu unchanged when it is not a MenuBuilder.
        if (copyBlocked) {
            (toolbar?.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        }

        // Returning false for other ids leaves those clicks unconsumed, so other handlers may act
        // on them.
        toolbar?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.edit -> {
                    enterEditMode()
                    true
                }
                // Copies both fields into folderItem, saves it through the view model and then
                // returns to the read-only view, which renders the values just copied.
                R.id.share -> {
                    folderItem?.let {
                        it.text = binding!!.etText.text.toString()
                        it.title = binding!!.etTitle.text.toString()
                        addTextViewModel.save(it)
                    }
                    enterViewMode()
                    true
                }
                else -> false
            }
        }

        // Same item arguments, different entry points: no item starts the editor on an empty TEXT
        // item, while an existing item logs a content view and opens read-only.
        if (folderItem == null) {
            folderItem = FolderItem(null, ContentType.TEXT)
            enterEditMode()
        } else {
            navigationSource = arguments?.let {
                // From TIRAMISU onward the typed getParcelable is used; the older path casts, so a
                // parcelable of another type gives a null source.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("content_navigation_source", BoardMessage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("content_navigation_source") as? BoardMessage
                }
            }
            // With a null id, toString() yields the text "null", which is what gets logged.
            addTextViewModel.logContentView(ContentType.TEXT.typeName, folderItem?.id.toString(), null, navigationSource)
            enterViewMode()
        }

        // Two guards: the field covers repeat calls in this instance, the saved flag covers
        // recreation. Example: after rotation, savedInstanceState holds true, so no second View
        // usage is logged.
        if (!didLogViewUsage && savedInstanceState?.getBoolean("didLogViewUsage") != true) {
            addTextViewModel.logUsage(listOf(folderItem?.id.toString()), BoardAction.View)
            didLogViewUsage = true
        }

        // Tapping the view-only banner leaves the screen.
        binding!!.tvViewOnly.setOnClickListener {
            router.navigateBack(null)
        }

        // Collected on the view lifecycle and paused below STARTED. A matching id sets
        // folderUpdated, which makes hasUnsavedChanges true whatever the fields hold, then reopens
        // the editor.
        viewLifecycleOwner.lifecycleScope.launch {
            addTextViewModel.folderIdFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    if (it == folderItem?.id) {
                        folderUpdated = true
                        enterEditMode()
                    }
                }
        }

        // Collected only while the view is at least STARTED; each ShowShareDialog launches the
        // share contract with its data, and the result comes back through shareLauncher.
        viewLifecycleOwner.lifecycleScope.launch {
            addTextViewModel.shareEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when(it) {
                        is ShareEvent.ShowShareDialog -> {
                            shareLauncher.launch(it.shareData)
                        }
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.scroll_form, container, false)
        binding = ScrollFormBinding.bind(v)
        return v
    }

    /**
     * Once binding is null, any later binding!! (for example in a late callback) throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Removing and re-adding on every resume keeps a single registration and puts it last in the
     * dispatcher, so it takes precedence over callbacks added earlier. It is bound to the view
     * lifecycle, so it goes away with the view.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Always enabled, so every back press reaches it while it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (inEditMode) {
                confirmDiscard()
            } else {
                router.navigateBack(null)
            }
        }
    }

    /**
     * Asks only when hasUnsavedChanges is true. Discard leaves the screen for an unsaved item but
     * returns a saved one to view mode, which shows the stored values and so drops the edits. Keep
     * Editing reopens the keyboard. With no changes it leaves the screen even for a saved item.
     */
    fun confirmDiscard() {
        if (hasUnsavedChanges()) {
            // The cast needs a non-null activity; if the fragment is detached, it throws.
            val dialog = MaterialDialog(activity as Context)
            activity?.let {
                hideKeyboard(it, null)
            }
            dialog.title(R.string.discard_new_content_message, null)
            dialog.message(R.string.discard_changes_confirmation)
            dialog.positiveButton(R.string.discard) {
                if (folderItem?.id == null) {
                    router.navigateBack(null)
                } else {
                    enterViewMode()
                }
            }
            dialog.negativeButton(R.string.keep_editing) {
                showKeyboard(activity, binding!!.etText)
            }
            dialog.onDismiss { }
            dialog.show()
        } else {
            router.navigateBack(null)
        }
    }

    /**
     * Hides save, done, undo, edit and delete, and sets Share by whether the item was saved. It
     * then reloads both fields from folderItem, so edits not yet copied into folderItem are
     * replaced.
     */
    private fun enterEditMode() {
        inEditMode = true
        toolbar?.navigationIcon =
            ResourcesCompat.getDrawable(BoardsApp.appContext.resources, R.drawable.ic_cancel_x, null)
        toolbar?.setNavigationOnClickListener { confirmDiscard() }
        if (folderItem?.id == null) { // Creating new
            shareMenuItem?.isVisible = false
            // Attached only for unsaved items, where Share starts hidden until the watcher sees
            // input.
            binding!!.etText.addTextChangedListener(textWatcher)
            binding!!.etTitle.addTextChangedListener(textWatcher)
        } else {
            shareMenuItem?.isVisible = true
        }
        saveMenuItem?.isVisible = false
        doneMenuItem?.isVisible = false
        undoMenuItem?.isVisible = false
        editMenuItem?.isVisible = false
        deleteMenuItem?.isVisible = false
        binding!!.etTitle.show()
        binding!!.tvText.gone()
        binding!!.tvTitle.gone()
        binding!!.scrollView.gone()
        binding!!.etText.show()
        binding!!.etTitle.show()
        subtitleView?.text = ""
        toolbar?.elevation = 0F
        // Setting the text can fire the watcher; with an empty stored text the length stays 0, so
        // Share stays hidden.
        binding!!.etText.setText(folderItem?.text ?: "")
        binding!!.etTitle.setText(folderItem?.title ?: "")
        // Puts the cursor after the last character of the body.
        binding!!.etText.setSelection(binding!!.etText.text.length)
        activity?.let {
            showKeyboard(it, binding!!.etText)
        }
    }

    /**
     * Sets up the read-only view: menu visibility, quota-based items and the text rendered from
     * folderItem.
     */
    private fun enterViewMode() {
        inEditMode = false
        toolbar?.setNavigationIcon(
            ResourcesCompat.getDrawable(BoardsApp.appContext.resources, R.drawable.ic_arrow_back_white, null)
        )
        toolbar?.setNavigationOnClickListener { router.navigateBack(null) }
        activity?.let {
            hideKeyboard(it, null)
        }
        // Go To Source is shown only for a navigation source that isActiveState accepts.
        toolbar?.menu?.findItem(R.id.go_to_source)?.isVisible = isActiveState(navigationSource)

        // Edit, delete and save each run their quota check in a separate coroutine, so the three
        // items can update in any order. An item shows when its quota allows it or is premium, and
        // Edit also needs no share shortcut. A premium quota recolours the item's title with the
        // primary colour.
        viewLifecycleOwner.lifecycleScope.launch {
            val quotaStatus = addTextViewModel.editQuota()
            editMenuItem?.isVisible = shortcutForShare == null &&
                    (quotaStatus.isAllowed || quotaStatus is ParcelableQuotaStatus.ParcelablePremium)
            if (quotaStatus.isPremium) {
                val premiumText = SpannableString(getString(R.string.edit))
                premiumText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.boardsy_primary)), 0, premiumText.length, 0)
                editMenuItem?.title = premiumText
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val quotaStatus = addTextViewModel.deleteQuota()
            deleteMenuItem?.isVisible = quotaStatus.isAllowed || quotaStatus is ParcelableQuotaStatus.ParcelablePremium
            if (quotaStatus.isPremium) {
                val premiumText = SpannableString(getString(R.string.delete))
                premiumText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.boardsy_primary)), 0, premiumText.length, 0)
                deleteMenuItem?.title = premiumText
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val quotaStatus = addTextViewModel.saveQuota()
            saveMenuItem?.isVisible = quotaStatus.isAllowed || quotaStatus is ParcelableQuotaStatus.ParcelablePremium
            if (quotaStatus.isPremium) {
                val premiumText = SpannableString(getString(R.string.save))
                premiumText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.boardsy_primary)), 0, premiumText.length, 0)
                saveMenuItem?.title = premiumText
            }
        }

        // Both branches set Done and Share the same way. Only a view-only screen shows tvViewOnly
        // (the layout starts it hidden). Done shows when title or text is non-null, even if empty.
        if (viewOnly) {
            binding!!.tvViewOnly.show()
            doneMenuItem?.isVisible = folderItem?.title != null || folderItem?.text != null
            shareMenuItem?.isVisible = false
        } else {
            binding!!.tvViewOnly.gone()
            doneMenuItem?.isVisible = folderItem?.title != null || folderItem?.text != null
            shareMenuItem?.isVisible = false
        }
        binding!!.tvText.setTextIsSelectable(true)
        binding!!.etText.hide()
        binding!!.etTitle.hide()
        binding!!.scrollView.show()
        binding!!.scrollView.scrollTo(0, 0)
        subtitleView?.text = ""
        toolbar?.elevation = 0F
        // The scroll listener is attached only when the title is non-empty. Scrolled content
        // raises the toolbar by the resolved actionBarSize; back at scrollY 0 the elevation
        // returns to 0.
        folderItem?.title?.let {
            if (it.isNotEmpty()) {
                binding!!.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                        val hasScrolled = scrollY > 0
                        toolbar?.elevation = if (hasScrolled) TypedValue().let { value ->
                            context?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true)
                            value.getDimension(resources.displayMetrics)
                        } else {
                            0F
                        }
                    }
                )
            }
        }
        binding!!.tvText.show()
        // Shows the title only when it is non-null and non-empty; an empty title hides it.
        if (folderItem?.title != null && (folderItem?.title?.length == 0).not()) {
            binding!!.tvTitle.show()
            binding!!.tvTitle.text = folderItem?.title ?: ""
        } else {
            binding!!.tvTitle.hide()
        }
        // Renders the body with links in link_color; the callback opens the editor unless the
        // screen is view-only.
        binding!!.tvText.setTextWithLinks(
            folderItem?.text ?: "",
            ResourcesCompat.getColor(resources, R.color.link_color, null),
            userRepository.personalLinks,
        ) {
            if (!viewOnly) enterEditMode()
        }
    }

    /**
     * Null stored values count as "" in the comparison. Example: stored title null and field ""
     * are equal, but stored text "hi" and field "hi!" differ, giving true. A folderUpdated value
     * of true returns true before any comparison.
     */
    private fun hasUnsavedChanges(): Boolean {
        return folderUpdated || !(((folderItem?.title ?: "") == binding!!.etTitle.text.toString()) &&
                ((folderItem?.text ?: "") == binding!!.etText.text.toString()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("didLogViewUsage", didLogViewUsage)
        super.onSaveInstanceState(outState)
    }

    /**
     * Passes the item, the action and shortcutForShare to router.moveItems, together with the
     * board uid split into its first and second segments and the current folder id. A null uid
     * gives null for both segments.
     */
    fun shareFolder(newFolderItem: FolderItem, folderAction: DorvoTroBehaviour.FolderAction) {
        router.moveItems(
            listOf(newFolderItem),
            folderAction,
            addTextViewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
            addTextViewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
            addTextViewModel.calvoRiaRepository.getCurrentFolderId(),
            shortcutForShare,
        )
    }
}
