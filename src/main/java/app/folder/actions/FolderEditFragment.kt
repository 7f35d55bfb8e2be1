/*
 * Shows a screen for creating or editing a PDF folder item. With no item in the arguments it
 * starts a new item and opens a PDF picker; otherwise it fills the title and description from the
 * given item. The fields built in onCreateView are read through binding by the later methods, so
 * they only work while the view exists. Back presses and the close buttons go through
 * confirmDiscard, while the Done action and IME action reach submitResult. submitResult posts the
 * item and chosen PDF URI as fragment results before handing control back to the router.
 */
package app.folder.actions

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

import checkout.SwitchLambdaF

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel

import com.afollestad.materialdialogs.MaterialDialog
import app.boards.ui2.BoardView
import app.garrinor.FolderItemBundleReader
import app.binding.FolderEditBinding
import app.video.BoardUrlBuilder
import com.afollestad.materialdialogs.callbacks.onShow
import app.media.PdfLinkType
import logging.Logger
import app.media.MediaRepository
import app.timing.ViewUtils

/**
 * Flags and menu items set in onViewCreated decide later behaviour: isNewItem picks both the
 * discard check and the router action, and viewOnly turns off title editing.
 */
class FolderEditFragment : RouterFragmentDelegate<BoardView>() {

    val boardsViewModel by activityViewModels<BoardsViewModel>()

    lateinit var contentRepository: MediaRepository
    lateinit var shareUtils: BoardUrlBuilder

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! below holds only while
     * the view exists.
     */
    var binding: FolderEditBinding? = null

    var pdfUri: Uri? = null
    var folderItem: FolderItem? = null

    var toolbar: Toolbar? = null
    var menuShare: MenuItem? = null
    var menuFavorite: MenuItem? = null
    var menuRename: MenuItem? = null
    var menuDone: MenuItem? = null

    val viewModel: MediaEditorViewModel by viewModels()

    var viewOnly = false
    var isNewItem = false
    var isFromPage = false

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    val pdfPickerLauncher = registerForActivityResult(OpenPdfDocumentContract(), PdfPickResultHandler(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every required child lookup below searches this inflated root. The root is also passed
        // twice into the binding.
        val view = inflater.inflate(R.layout.folder_edit_fragment, container, false) as ConstraintLayout

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val titleInput = requireChild<EditText>(R.id.titleInput)
        requireChild<ImageView>(R.id.pdfIcon)
        val progress = requireChild<ProgressBar>(R.id.progress)
        requireChild<Barrier>(R.id.barrier)
        val pickPdfButton = requireChild<TextView>(R.id.pickPdfButton)
        requireChild<Toolbar>(R.id.toolbar)
        val addToBoardsText = requireChild<TextView>(R.id.addToBoardsText)
        val descriptionInput = requireChild<TextView>(R.id.descriptionInput)
        val closeButton = requireChild<AppCompatTextView>(R.id.closeButton)

        binding = FolderEditBinding(view, view, titleInput, progress, pickPdfButton, addToBoardsText, descriptionInput, closeButton)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removing first means each resume re-adds the callback once, tied to the current view
        // lifecycle, so the dispatcher does not hold it twice.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmDiscard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        // API 33 and above read the item through the bundle reader. Older versions use the
        // deprecated getParcelable with a safe cast, so a value of another type gives null.
        folderItem = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                FolderItemBundleReader.getFolderItem(requireArguments()) as FolderItem?
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<Parcelable>(KEY_FOLDER_ITEM) as? FolderItem
            }
        } else {
            null
        }

        val folderShare = folderItem?.shortcut
        folderShare?.let { shareUtils.buildUrl(it) }

        // Missing arguments or keys leave both flags false.
        viewOnly = arguments?.getBoolean(ARG_VIEW_ONLY, false) ?: false
        isFromPage = arguments?.getBoolean(ARG_IS_FROM_PAGE, false) ?: false

        toolbar?.setNavigationIcon(ResourcesCompat.getDrawable(BoardsApp.appContext.resources, R.drawable.ic_arrow_back, null))

        toolbar?.setNavigationOnClickListener(CloseClickListener(this))
        toolbar?.inflateMenu(R.menu.content_item_edit_menu)
        // The overflow icon is tinted before it is set, so the menu dots use the folder menu
        // colour.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_more)?.also { normal ->
            normal.setTint(ContextCompat.getColor(requireContext(), R.color.folderMenuColor))
            toolbar?.overflowIcon = normal
        }

        menuShare = toolbar?.menu?.findItem(R.id.prompt_menu_share)
        menuFavorite = toolbar?.menu?.findItem(R.id.prompt_menu_favorite)
        menuRename = toolbar?.menu?.findItem(R.id.prompt_menu_rename)
        menuDone = toolbar?.menu?.findItem(R.id.prompt_menu_done)

        toolbar?.setOnMenuItemClickListener(ToolbarMenuListener(this))

        // No incoming item means create mode. Only here is the title watcher attached, and the
        // picker is limited to the application/pdf type.
        if (folderItem == null) {
            binding!!.titleInput.addTextChangedListener(titleWatcher)
            isNewItem = true
            folderItem = FolderItem(null, ContentType.PDF)
            Logger.log("### Launching pdf picker")
            pdfPickerLauncher.launch(arrayOf("application/pdf"))
        } else {
            isNewItem = false
            val title = folderItem?.title
            title?.let { binding!!.titleInput.setText(it) }
            folderItem?.text?.let { binding!!.descriptionInput.setText(it) }
        }

        // View-only mode stops the title from taking focus by touch and shows the add-to-boards
        // text, which gets a share listener.
        if (viewOnly) {
            binding!!.titleInput.isFocusableInTouchMode = false
        }

        if (viewOnly) {
            ViewUtils.show(binding!!.addToBoardsText)
            binding!!.addToBoardsText.setOnClickListener(ShareFolderClickListener(this))
        }

        binding!!.closeButton.setOnClickListener(CloseClickListener(this))
        binding!!.pickPdfButton.setOnClickListener(PickPdfClickListener(this))

        updateMenu()

        // Observation is bound to the view lifecycle, so events stop once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { SwitchLambdaF(this, 1).invoke(it) }
    }

    /**
     * Used only for new items. Done stays hidden from updateMenu until the first non-empty text.
     * After that the watcher removes itself, so Done stays visible even if the title is cleared
     * again.
     */
    val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) > 0) {
                binding!!.titleInput.removeTextChangedListener(this)
                menuDone?.setVisible(true)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Existing items close with no prompt when the title is unchanged. A null stored title counts
     * as "", so an empty input also matches. New items always get the discard dialog.
     */
    fun confirmDiscard() {
        if (!isNewItem) {
            val oldTitle = folderItem?.takeIf { it.title != null }?.title.orEmpty()
            val newTitle = binding!!.titleInput.text.toString()

            if (oldTitle == newTitle) {
                router.onValueChanged(null)
                return
            }
        }
        val context = activity as Context
        val builder = MaterialDialog(context)
        builder.title(R.string.alert_dialog_discard_title, null)
        builder.message(R.string.alert_dialog_discard_message)
        // Discard closes through the router with a null action, the same path as an unchanged
        // edit.
        builder.positiveButton(R.string.button_name_discard) { router.onValueChanged(null) }
        builder.negativeButton(R.string.button_name_keep_editing, click = DismissOrUploadLogAction(this, 0))
        builder.onShow(DialogColorAction())
        builder.show()
    }

    /**
     * Share, favorite and rename are always hidden. Done starts visible only for existing items.
     */
    fun updateMenu() {
        menuShare?.isVisible = false
        menuFavorite?.isVisible = false
        menuRename?.isVisible = false
        menuDone?.isVisible = !isNewItem

        binding!!.titleInput.isFocusableInTouchMode = !viewOnly
        binding!!.titleInput.setOnEditorActionListener(ImeDoneListener(this))

        // A null title becomes "". For a new item with an empty title, this text does not trigger
        // the watcher's Done reveal.
        binding!!.titleInput.setText(folderItem?.takeIf { it.title != null }?.title.orEmpty())
        if (folderItem != null) {
            showKeyboard()
        }
    }

    /**
     * Stops without closing when the view model refuses a server operation. Passing true is the
     * argument this screen uses.
     */
    fun submitResult() {
        if (boardsViewModel.canPerformServerOperation(true).not()) {
            return
        }
        // Focus moves to the root before the inputs are read, taking it off the text fields.
        binding!!.root.requestFocus()
        // An empty title is stored as null, not "".
        folderItem?.let { item ->
            item.title = binding!!.titleInput.text.toString().ifEmpty { null }

            // Plain board links are rebuilt, any other link keeps its parsed value
            val text = item.text
            val repository = viewModel.mediaRepository
            item.text = if (text == null) {
                null
            } else {
                // Plain board links are rebuilt from their parsed key; other links keep their
                // parsed value.
                val link = repository.parseLink(text)
                // Plain board links are replaced by the local path for the parsed link. Every
                // other link type is stored as its parsed link, so the stored text may differ from
                // the raw text.
                if (link.linkType == PdfLinkType.BOARDS_PLAIN_LINK) repository.getLocalPath(link.link) else link.link
            }

            // Two results are posted. The second carries the replace flag, which is true only when
            // an existing item gets a newly picked PDF. For example, editing with a new pdfUri
            // gives true, while a new item or an edit with pdfUri null gives false.
            setFragmentResult("request_key_image_uri", bundleOf("result_key_pdf_uri" to pdfUri?.toString()))
            setFragmentResult(
                "request_key_pdf_item",
                bundleOf(
                    "result_key_pdf_item" to item,
                    "newFileUri" to pdfUri?.toString(),
                    "add_file_action_replace_key" to (!isNewItem && pdfUri != null)
                )
            )
        }
        // The keyboard is hidden before navigation so it does not stay over the next screen.
        activity?.let { ViewUtils.hideKeyboard(it, null) }

        // The router gets action 2 only for an existing item not opened from a page. New items and
        // items from a page pass null.
        val action = if (!isNewItem && !isFromPage) 2 else null
        router.onValueChanged(action)
    }

    fun showKeyboard() {
        // The cursor moves to the end of the current title before the keyboard opens on that
        // field.
        binding!!.titleInput.setSelection(binding!!.titleInput.text.length)

        activity?.let { ViewUtils.showKeyboard(it, binding!!.titleInput) }
    }

    /**
     * Argument keys read by onViewCreated. The item key is used only on the pre-API-33 branch.
     */
    companion object {
        private const val KEY_FOLDER_ITEM = "folder_item_key"
        private const val ARG_VIEW_ONLY = "view_only_key"
        private const val ARG_IS_FROM_PAGE = "args_is_from_page"
    }
}
