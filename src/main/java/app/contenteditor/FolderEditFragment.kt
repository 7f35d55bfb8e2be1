/*
 * Drives a screen that creates or edits one video-link folder item, moving the link field between
 * three input modes. With no item argument, a new VIDEO item starts in paste mode when the
 * clipboard holds a video link; otherwise it starts in plain typing guarded by pasteWatcher. With
 * an item argument, the screen goes straight to edit mode. The text watchers hand control around:
 * pasteWatcher and linkWatcher call resetInput, which installs clearWatcher, and clearWatcher
 * returns to paste mode once the field is emptied. Each watcher detaches itself before switching,
 * so one mode's watcher does not keep firing in the next. saveFolder and confirmExit leave by
 * notifying the router with a null value.
 */
package app.contenteditor

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import app.binding.DetailBinding

import app.boards.ui2.BoardView
import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.callbacks.onShow
import app.timing.ViewUtils
import app.video.BoardUrlBuilder
import app.video.ContentTypeResolver

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel

class FolderEditFragment : InjectableFragment<BoardView>() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it runs
     * inside that window.
     */
    var binding: DetailBinding? = null
    lateinit var shareUtils: BoardUrlBuilder
    var folderItem: FolderItem? = null
    private var toolbar: Toolbar? = null
    private var editItem: MenuItem? = null
    private var doneItem: MenuItem? = null
    /**
     * True only after enterEditMode. confirmExit uses it to leave without a prompt when nothing
     * changed.
     */
    private var isEditing = false
    private var viewOnly = false
    private val viewModel: BoardsViewModel by activityViewModels()
    private val linkViewModel: MediaEditorViewModel by viewModels()
    private var originalText: String = ""
    /**
     * Gates linkWatcher. It is cleared once non-link input arrives and set again by
     * enterPasteMode.
     */
    private var watchingPaste: Boolean = true
    private var backCallback: OnBackPressedCallback? = null

    fun enterPasteMode() {
        // Paste mode shows no navigation icon, so leaving goes through the back callback
        // registered in onResume.
        toolbar?.navigationIcon = null
        isEditing = false
        ViewUtils.hide(binding!!.groupContent)
        ViewUtils.hide(binding!!.groupThumbnail)
        ViewUtils.show(binding!!.groupLink)
        editItem?.isVisible = false
        doneItem?.isVisible = false
        watchingPaste = true
        val item = getClipboardText()
        binding!!.emailInput.setHint(getString(R.string.paste_link))
        ViewUtils.show(binding!!.btnPaste)
        // Uses an empty suggestion if the clipboard no longer holds a video link at this point.
        binding!!.btnPaste.setOnClickListener(SuggestionClickListener(this, item ?: ""))
        // From here, linkWatcher judges the next change to the link field.
        binding!!.emailInput.addTextChangedListener(linkWatcher)
        activity?.let { ViewUtils.showKeyboard(it, binding!!.emailInput) }
    }

    fun enterEditMode() {
        isEditing = true
        showBackIcon()
        ViewUtils.gone(binding!!.groupLink)
        ViewUtils.show(binding!!.groupThumbnail)
        ViewUtils.show(binding!!.groupContent)
        ViewUtils.hide(binding!!.pbLoading)
        // The link field stops taking touch focus, while the title field below is made fully
        // editable.
        binding!!.emailInput.isFocusableInTouchMode = false
        binding!!.etTitle.isFocusableInTouchMode = true
        binding!!.etTitle.isCursorVisible = true
        binding!!.etTitle.isFocusable = true
        binding!!.etTitle.setTextIsSelectable(true)
        binding!!.etTitle.isClickable = true
        editItem?.isVisible = false
        doneItem?.isVisible = true
        binding!!.emailInput.setText(folderItem?.text ?: "")
        binding!!.etTitle.setText(folderItem?.title ?: "")
        // Runs DeferredEditorRunnable with argument 0 on the main thread 100 ms later, after this
        // method has returned.
        Handler(Looper.getMainLooper()).postDelayed(DeferredEditorRunnable(this, 0), 100)
        binding!!.emailInput.setOnEditorActionListener(ButtonEditorActionListener(this))
        // The results arrive through the thumbnailState observer set up in onViewCreated.
        folderItem?.text?.let { url ->
            linkViewModel.collectThumbnails(url)
        }
    }

    /**
     * Used only for a new item when the clipboard held no video link. The first non-empty change
     * removes it and calls resetInput; without the removal, every keystroke would call resetInput
     * again and attach clearWatcher again.
     */
    private val pasteWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) > 0) {
                binding!!.emailInput.removeTextChangedListener(this)
                resetInput(this@FolderEditFragment)
            }
        }
    }

    /**
     * Active in typing mode. For example, if the user deletes every character while the clipboard
     * holds a video link, the length becomes 0 and the screen returns to paste mode with the
     * suggestion button.
     */
    private val clearWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s?.length == 0 && isVideoUrl(getClipboardText())) {
                binding!!.emailInput.removeTextChangedListener(this)
                enterPasteMode()
            }
        }
    }

    // Accepts a pasted video link and switches to edit mode; any other input falls back to plain typing.
    val linkWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            if (watchingPaste) {
                // Length must exceed 2, so typing a single character such as "w" counts as
                // non-link and switches to typing mode. Only input that arrives three or more
                // characters at once, such as a paste, can pass.
                val video = (s?.length ?: 0) > 2 && isVideoUrl(s.toString())

                if (video) {
                    // The raw text is stored first; normalizeLink then overwrites it with the
                    // prefixed form.
                    folderItem?.text = binding!!.emailInput.text.toString()
                    val success =  normalizeLink(binding!!.emailInput.text?.toString())
                    if (success) {
                        // The watcher is removed before enterEditMode, because that method calls
                        // setText on this same field and would otherwise re-enter this watcher.
                        binding!!.emailInput.removeTextChangedListener(this)
                        enterEditMode()
                    } else {
                        showDiscardDialog()
                    }
                } else {
                    // After the first non-link input, this watcher stays inert until
                    // enterPasteMode turns it back on.
                    watchingPaste = false
                    binding!!.emailInput.removeTextChangedListener(this)
                    resetInput(this@FolderEditFragment)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: DetailBinding = DetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Drops the callback from an earlier resume so that callbacks do not pile up. The new one
        // is also tied to the view lifecycle.
        backCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit()
                }
            }.also { backCallback = it },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        folderItem = arguments?.getParcelable("folder_item_key")
        viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
        folderItem?.shortcut?.let {
            shareUtils.buildUrl(it)
        }
        binding!!.tvViewOnly.setOnClickListener(NavigateUpClickListener(this))
        toolbar?.inflateMenu(R.menu.folder_detail)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.more)
        if (icon != null) {
            DrawableCompat.setTint(
                icon,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorOnPrimaryChooser,
                ),
            )
            toolbar?.overflowIcon = icon
        }
        editItem = toolbar?.menu?.findItem(R.id.button_edit)
        doneItem = toolbar?.menu?.findItem(R.id.menu_item_done)
        toolbar?.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        // Nulling editItem makes the later editItem?.isVisible = true in resetInput a no-op, so
        // the edit action never reappears in view-only mode.
        if (viewOnly) {
            editItem?.isVisible = false
            editItem = null
        } else {
            ViewUtils.hide(binding!!.tvViewOnly)
            editItem?.isVisible = true
        }
        if (folderItem == null) {
            // The new item has null text, so originalText below becomes "".
            folderItem = FolderItem(null, ContentType.VIDEO)
            if (getClipboardText() == null) {
                isEditing = false
                ViewUtils.hide(binding!!.groupThumbnail)
                ViewUtils.hide(binding!!.groupContent)
                ViewUtils.show(binding!!.groupLink)
                editItem?.isVisible = false
                doneItem?.isVisible = false
                toolbar?.navigationIcon = ResourcesCompat.getDrawable(
                    BoardsApp.appContext.resources,
                    R.drawable.ic_close,
                    null,
                )
                // Only this no-clipboard start gets a close icon; the other modes set their own
                // navigation.
                toolbar?.setNavigationOnClickListener(CloseClickListener(this))
                ViewUtils.gone(binding!!.btnPaste)
                binding!!.emailInput.addTextChangedListener(pasteWatcher)
                activity?.let { ViewUtils.showKeyboard(it, binding!!.emailInput) }
            } else {
                enterPasteMode()
            }
        } else {
            enterEditMode()
        }
        // The snapshot is taken after mode setup. confirmExit compares the item text against it to
        // detect a changed link.
        originalText = folderItem?.text ?: ""
        linkViewModel.thumbnailState.observe(
            viewLifecycleOwner,
            ThumbnailStateRenderer(this)::invoke,
        )
    }

    fun normalizeLink(link: String?): Boolean {
        if (isVideoUrl(link)) {
            folderItem?.let {
                var link = link
                if (link != null) {
                    if (!link.trim().toString().startsWith("http://", true) && !link.trim().toString().startsWith("https://", true)) {
                        link = "http://$link"
                    }
                } else {
                    link = "http://$link"
                }
                it.text = link
            }
            // Returns true for any video link, even when there is no folderItem to update.
            return true
        }
        return false
    }

    fun saveFolder() {
        // When the view model refuses the operation, nothing on the item, keyboard or router is
        // touched.
        if (!viewModel.canPerformServerOperation(true)) {
            return
        }
        activity?.let { ViewUtils.hideKeyboard(it, null) }
        folderItem?.type = ContentType.VIDEO
        // Empty fields are stored as null; the type is forced back to VIDEO on every save.
        folderItem?.title = if (binding!!.etTitle.text.toString().isNotEmpty()) binding!!.etTitle.text.toString() else null
        folderItem?.text = if (binding!!.emailInput.text.toString().isNotEmpty()) binding!!.emailInput.text.toString() else null
        folderItem?.let {
            linkViewModel.saveFolderItem(it)
        }
        (router as IntegerListener).onValueChanged(
            null,
        )
    }

    fun confirmExit() {
        // Leaves without a prompt only when the title and link are unchanged. Example: on a new
        // item with an empty clipboard, typing "abc" and pressing back gives "" == "" for the
        // title and "" == "" for the text. Because isEditing is false and "abc" differs from "",
        // the dialog is shown.
        if ((folderItem?.title ?: "") == binding!!.etTitle.text.toString()) {
            if ((folderItem?.text ?: "") == originalText) {
                if (isEditing) {
                    (router as IntegerListener).onValueChanged(
                        null,
                    )
                    return
                } else if (originalText == binding!!.emailInput.text?.toString()) {
                    (router as IntegerListener).onValueChanged(
                        null,
                    )
                    return
                }
            }
        }
        val builder = MaterialDialog(activity as Context)
        builder.title(R.string.leave, null)
        builder.message(R.string.leave_summary)
        // Discard goes back. The negative button, labelled save, only dismisses the dialog and
        // reopens the keyboard on the title; the item is not saved here.
        builder.positiveButton(R.string.discard, click = DismissDialogAndGoBack(this))
        builder.negativeButton(
            R.string.save,
            click = {
                it.dismiss()
                activity?.let { a -> ViewUtils.showKeyboard(a, binding!!.etTitle) }
            },
        )
        builder.onShow(RedSnackbarFunction())
        builder.show()
    }

    fun showDiscardDialog() {
        val builder = MaterialDialog(activity as Context)
        builder.message(R.string.not_vimeo)
        // Dismissal is handed to DialogOrSnackbarFunction with argument 0.
        builder.positiveButton(R.string.ok, click = { DialogOrSnackbarFunction(0).invoke(it) })
        builder.show()
    }

    fun showBackIcon() {
        toolbar?.navigationIcon = ResourcesCompat.getDrawable(
            BoardsApp.appContext.resources,
            R.drawable.ic_back,
            null,
        )
        // Replaces whichever navigation icon and handler were set before, including the close
        // icon.
        toolbar?.setNavigationOnClickListener(BackClickListener(this))
    }

    companion object {
        // Leaves the paste suggestion and lets the user type the link by hand.
        fun resetInput(fragment: FolderEditFragment) {
            // In view-only mode editItem is null, so this line does nothing.
            fragment.editItem?.isVisible = true
            fragment.showBackIcon()
            fragment.isEditing = false
            ViewUtils.gone(fragment.binding!!.btnPaste)
            fragment.binding!!.emailInput.setOnEditorActionListener(TitleDoneActionListener(fragment))
            fragment.binding!!.emailInput.addTextChangedListener(fragment.clearWatcher)
            fragment.activity?.let { ViewUtils.showKeyboard(it, fragment.binding!!.emailInput) }
        }

        fun isVideoUrl(string: String?): Boolean {
            // Null is never treated as video; every other string is classified by
            // ContentTypeResolver.
            return string != null && ContentTypeResolver.detectContentType(string) == ContentType.VIDEO
        }

        // Returns the plain-text clipboard content when it is a video link.
        fun getClipboardText(): String? {
            val manager = BoardsApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (manager != null && manager.hasPrimaryClip() && manager.primaryClip?.description?.hasMimeType(
                    ClipDescription.MIMETYPE_TEXT_PLAIN,
                ) == true
            ) {
                // Only the first item of the primary clip is read.
                val date = manager.primaryClip?.getItemAt(0)?.text.toString()
                if (isVideoUrl(date)) {
                    return date
                }
            }
            return null
        }
    }
}
