/*
 * Lets the user add a new link or view and edit an existing one, in a fragment whose views come
 * from LoginBinding bound to the add_link layout. onViewCreated reads the item and its flags from
 * the arguments, sets up the toolbar menu and listeners, and for an existing item starts
 * coroutines that set which menu entries show. The link field's watcher writes into folderItem,
 * and saveItem asks the view model for the link's title. The resulting LinkTitleState comes back
 * through the observed state LiveData to AddLinkStateHandler, and closeEditor finally saves the
 * item and navigates back. binding is set only between onCreateView and onDestroyView, and the
 * helper classes in this package reach the views through it.
 */
package addlink

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.video.getFirstSegment
import app.video.getSecondSegment
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import app.binding.LoginBinding
import app.boards.ui2.BoardView
import app.calvoria.ShareEvent
import app.galvonex.BoardMessage
import app.monetization.UpsellSource
import app.monetization2.MonetizationRepository
import app.share.TextShareIntent
import app.timing.gone
import app.timing.hideKeyboard
import app.timing.show
import app.ui.theme.ThemeProvider
import app.video.BoardUrlBuilder
import app.video.LinkDetector
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.DorvoTroBehaviour

import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject
import kotlinx.coroutines.launch

import kotlin.Lazy
import kotlin.jvm.internal.FunctionAdapter

class AddLinkFragment : BaseHiltFragment<BoardView>() {

    // Event collector
    private class EventCollector(
        private val fragment: AddLinkFragment
    ) : FlowCollector<ShareEvent> {

        /**
         * Runs for each ShareEvent that shareEventFlow emits while the view scope is active;
         * ShowShareDialog hands its shareData to shareHandler, which opens the share sheet through
         * the TextShareIntent contract.
         */
        override suspend fun emit(value: ShareEvent) {
            when (value) {
                is ShareEvent.ShowShareDialog -> {
                    fragment.shareHandler.launch(value.shareData)
                }
            }
        }
    }

    // Function adapter
    private class FunctionObserverAdapter(
        private val function: AddLinkStateHandler
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * A value that is not a LinkTitleState throws ClassCastException.
         */
        override fun onChanged(value: Any?) {
            // Forwards each emitted state to the wrapped AddLinkStateHandler.
            function(value as LinkTitleState)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two adapters are equal when both are observers and function adapters wrapping an equal
         * delegate, so a second wrapper around the same handler instance matches this one in
         * LiveData's observer map; hashCode follows the delegate to keep equals and hashCode
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == (other as FunctionAdapter).getFunctionDelegate()
        }

        override fun hashCode(): Int = function.hashCode()
    }

    /**
     * First link of the chain ViewModelLazy uses to reach the store owner: it returns the fragment
     * itself.
     */
    private class FragmentSelfProvider(private val fragment: AddLinkFragment) : Function0<Any> {
        override fun invoke(): Any = fragment
    }

    private class ViewModelStoreOwnerProvider(
        private val selfProvider: FragmentSelfProvider
    ) : Function0<ViewModelStoreOwner> {
        /**
         * A Fragment is a ViewModelStoreOwner, so this cast succeeds for the fragment returned
         * above.
         */
        override fun invoke(): ViewModelStoreOwner = selfProvider.invoke() as ViewModelStoreOwner
    }

    private class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelStore> {
        /**
         * Evaluated only when viewModel is first read, so the store is fetched then and not at
         * construction.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    private class CreationExtrasProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val current = owner.value
            // A Fragment implements HasDefaultViewModelProviderFactory, so its default extras are
            // used here; Empty serves any other owner.
            return if (current is HasDefaultViewModelProviderFactory) {
                current.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

    /**
     * Both providers share this one lazy, so the owner is resolved once; NONE means it is not
     * synchronized and must be first read from a single thread.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentSelfProvider(this)))

    /**
     * Created on first access in the fragment's own ViewModelStore with its default factory and
     * extras, and kept in that store across configuration changes.
     */
    val viewModel: AddLinkViewModel by ViewModelLazy(
        AddLinkViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        { defaultViewModelProviderFactory },
        CreationExtrasProvider(ownerLazy)
    )

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    @Inject
    lateinit var shareUtils: BoardUrlBuilder

    /**
     * Non-null only between onCreateView and onDestroyView; the helpers that use binding!! must
     * run inside that window.
     */
    var binding: LoginBinding? = null

    /**
     * The item being edited; onViewCreated takes it from the arguments or creates a new LINK item,
     * and the watcher, saveItem and the state handler change its text and title in place before
     * closeEditor saves it.
     */
    @JvmField
    var folderItem: FolderItem? = null

    /** The title as last fetched or saved, to tell whether the user changed it. */
    var originalTitle: String? = null

    /** Set for a shared item whose copy needs the upgrade. */
    @JvmField
    var upsellRequired: Boolean = false

    /** The share shortcut the item was opened with; copying is offered only without one. */
    var activeShare: String? = null

    /**
     * From view_only_key; when set, both fields are disabled and the save and dismiss entries are
     * hidden.
     */
    private var viewOnly = false

    /**
     * Looked up from the toolbar menu in onViewCreated and null before then; the branches there
     * and the menu updaters change their visibility and titles.
     */
    var menuItem: MenuItem? = null
    var copyMenuItem: MenuItem? = null
    var deleteMenuItem: MenuItem? = null
    var moveMenuItem: MenuItem? = null

    /**
     * Registered at construction, since the activity-result API requires registration before the
     * fragment is created; the result callback does nothing.
     */
    val shareHandler = registerForActivityResult(TextShareIntent()) { }

    /** Keeps the item's link in step with the link field and clears the error once it changes. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every keystroke copies the raw field text into the item, so closeEditor saves what
            // was typed even if saveItem never ran.
            folderItem?.text = s?.toString()
            binding?.errorText?.gone()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Inflates add_link and binds it; the binding is kept for onViewCreated and the helpers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.add_link, container, false)
        binding = LoginBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set binding, so the assertion holds here.
        val binding = binding!!
        // The item is absent for a new link; the boolean flags default to false when missing.
        folderItem = arguments?.getParcelable("folder_item_key")
        viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
        activeShare = arguments?.getString("shortcut_for_share")
        upsellRequired = arguments?.getBoolean("copy_blocked_key", false) ?: false

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.add_link)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        menuItem = toolbar.menu.findItem(R.id.menu_save)
        copyMenuItem = toolbar.menu.findItem(R.id.menu_save_duplicate)
        deleteMenuItem = toolbar.menu.findItem(R.id.menu_delete)
        moveMenuItem = toolbar.menu.findItem(R.id.menu_move)

        // Ties the composition to the view's lifecycle, matching the binding's lifetime rather
        // than the fragment's.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            ThemeProvider(darkTheme = false) {
                // The dialog is composed only while the view model reports the share-limit popup
                // as visible; close and dismiss pass true, while the action passes false and then
                // routes to the upsell for the daily share limit.
                if (viewModel.shareLimitPopupVisibleState) {
                    showConfirmDialog(
                        onCloseClicked = { viewModel.hideShareLimitPopup(true) },
                        onDismissed = { viewModel.hideShareLimitPopup(true) },
                        onActionFirstClicked = {
                            viewModel.hideShareLimitPopup(false)
                            rootRouter.setPendingMedia(UpsellSource.DailyShareLimitReached)
                        },
                    )
                }
            }
        }

        // Observed with the view's lifecycle owner, so updates stop at onDestroyView, when binding
        // becomes null.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserverAdapter(AddLinkStateHandler(this)))
        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.shareEventFlow.collect(EventCollector(this@AddLinkFragment)) }

        binding.passwordInput.setOnEditorActionListener(SubmitOnEditorActionListener(this))
        // Done on the title field saves and leaves; returning false lets the IME's default
        // handling run as well.
        binding.etTitle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) closeEditor()
            false
        }
        binding.button.setOnClickListener(FolderClickListener(this))

        val item = folderItem
        if (item == null) {
            // A new link: an empty LINK item, with the clipboard's link offered as a suggestion.
            folderItem = FolderItem(null, ContentType.LINK)
            // The new item's text starts empty and fills from the watcher as the user types.
            binding.passwordInput.addTextChangedListener(textWatcher)
            // A clipboard link is only offered: it is applied when the user taps the suggestion,
            // never filled in automatically.
            LinkDetector.getClipboardLink()?.let { link ->
                binding.linkText.text = link
                binding.linkText.show()
                binding.linkText.setOnClickListener(ApplySuggestionClickListener(this, link))
            }
            // A new item cannot yet be saved, copied, deleted, moved, shared or opened at its
            // source, so those entries are hidden and only add-website stays.
            menuItem?.isVisible = false
            copyMenuItem?.isVisible = false
            deleteMenuItem?.isVisible = false
            moveMenuItem?.isVisible = false
            toolbar.menu.findItem(R.id.menu_share)?.isVisible = false
            toolbar.menu.findItem(R.id.view_original_page)?.isVisible = false
            // Focuses the empty link field with the keyboard open.
            showKeyboardOn(binding.passwordInput)
        } else {
            // The navigation source goes into the content-view log and also decides whether
            // view_original_page shows.
            val navigationSource = arguments?.getParcelable<BoardMessage>("content_navigation_source")
            viewModel.logContentView(ContentType.LINK.typeName, item.id.toString(), null, navigationSource)
            binding.passwordInput.setText(item.text)
            // Attached after setText, so loading the stored link does not run the watcher and hide
            // the error.
            binding.passwordInput.addTextChangedListener(textWatcher)
            // Recorded with the loaded title so later edits can be compared against it.
            originalTitle = item.title
            binding.etTitle.setText(item.title)
            binding.etTitle.show()
            toolbar.menu.findItem(R.id.menu_add_website)?.isVisible = false
            toolbar.menu.findItem(R.id.view_original_page)?.isVisible = navigationSource != null
            if (viewOnly) {
                binding.passwordInput.isEnabled = false
                binding.etTitle.isEnabled = false
                menuItem?.isVisible = false
                toolbar.menu.findItem(R.id.menu_dismiss)?.isVisible = false
                // The copy button needs can_copy_key not false (a missing key counts as true) and
                // a non-null activeShare; for example, a missing key with a share shortcut shows
                // it, and can_copy_key false hides it.
                if (arguments?.getBoolean("can_copy_key", true) != false && activeShare != null) binding.button.show()
            }
            // Four separate coroutines in the view scope; the last three each suspend on their own
            // view-model query and then set one menu entry, so they finish in any order and are
            // cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch { MenuVisibilityUpdater(this@AddLinkFragment).run() }
            viewLifecycleOwner.lifecycleScope.launch { PreviewCopyMenuUpdater(this@AddLinkFragment).update() }
            viewLifecycleOwner.lifecycleScope.launch { PreviewDeleteMenuUpdater(this@AddLinkFragment).update() }
            viewLifecycleOwner.lifecycleScope.launch { PreviewMoveMenuUpdater(this@AddLinkFragment).update() }
        }
    }

    /** A link, with or without its scheme; [strict] asks for the full form, scheme included. */
    fun isValidInput(text: String?, strict: Boolean): Boolean {
        // Trimmed first, so empty or whitespace-only input is rejected; with strict false, text
        // that fails LinkDetector.isLink on its own still passes if the withHttps form of it is a
        // link.
        val value = text?.trim()
        if (value.isNullOrEmpty()) return false
        return LinkDetector.isLink(value) || (!strict && LinkDetector.isLink(LinkDetector.withHttps(value)))
    }

    fun showInvalidInput() {
        // Stays visible until the watcher or saveItem hides it.
        binding?.errorText?.show()
    }

    /** Takes the typed link and fetches its page title; the title field shows once it arrives. */
    fun saveItem() {
        // Does nothing once the view is gone.
        val binding = binding ?: return
        // The withHttps form, not the raw text the watcher copied, becomes the item's text and is
        // what the title lookup receives.
        val link = LinkDetector.withHttps(binding.passwordInput.text?.toString())
        folderItem?.text = link
        binding.errorText.gone()
        // Stays visible until AddLinkStateHandler receives the TitleState and hides it.
        binding.pbTitle.show()
        // Moving focus to the container takes it off the link field before the keyboard is hidden.
        binding.contentLayout.requestFocus()
        hideKeyboard(activity, null)
        viewModel.getLinkTitle(link)
    }

    /** Saves the item with the title as typed and leaves the editor. */
    fun closeEditor() {
        val item = folderItem ?: return
        // The title is copied from the field even when the save below is skipped.
        binding?.let { item.title = it.etTitle.text?.toString() }
        // An item with no link is neither saved nor closed, so the editor stays open.
        if (item.text.isNullOrEmpty()) return
        hideKeyboard(activity, null)
        viewModel.saveFolderItem(item)
        // Navigates back only after the save has been handed to the view model.
        router.navigateBack(null)
    }

    /** Hides the keyboard, then runs [then]. */
    fun hideKeyboard(then: () -> Unit) {
        hideKeyboard(activity, null)
        then()
    }

    /**
     * Leaves without saving; edits to folderItem reach the view model only through closeEditor.
     */
    fun handleBack() {
        hideKeyboard(activity, null)
        router.navigateBack(null)
    }

    /** Copies the item to one of the user's boards through the board picker. */
    fun openItem(item: FolderItem, action: DorvoTroBehaviour.FolderAction) {
        performFolderAction(item, action)
    }

    fun performFolderAction(item: FolderItem, action: DorvoTroBehaviour.FolderAction) {
        // Hands the router a one-item list, the action, both segments of the board uid (both null
        // when getBoardUid returns null), the current folder id and activeShare.
        router.moveItems(
            listOf(item),
            action,
            viewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
            viewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
            viewModel.calvoRiaRepository.getCurrentFolderId(),
            activeShare
        )
    }

    private fun showKeyboardOn(view: View) {
        // Posted so the keyboard request runs after the view is attached, since a direct call from
        // onViewCreated can come too early.
        view.post { app.timing.showKeyboard(activity, view) }
    }
}
