/*
 * Shows a form for adding an image item to a folder or editing the title of an existing one, with
 * a preview of the image. onViewCreated reads the item and the view-only, uploading and from-page
 * flags from the arguments. With no item it creates an empty image item and opens the document
 * picker at once. An existing image is loaded through mediaRepository, whose callbacks post
 * ImageState values to the view model's events LiveData, which ImageStateObserver watches. The
 * back button and the close icon both go through onCloseRequested, and submitResult sends the
 * outcome to the parent as fragment results.
 */
package imagepreview

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.ProgressFormBinding
import app.boards.ui2.BoardView
import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.callbacks.onShow
import app.monetization2.MonetizationRepository
import app.timing.hide
import app.timing.hideKeyboard
import app.timing.invisible
import app.timing.show
import app.timing.showKeyboard
import app.video.BoardUrlBuilder
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

/**
 * A fragment representing a form
 * that can be used to add a new image item
 * to a folder or to edit an existing one
 */
@AndroidEntryPoint
class AddImageFragment : HiltPickerFragment<BoardView>() {

    @Inject internal lateinit var monetizationRepository: MonetizationRepository

    @Inject internal lateinit var shareUtils: BoardUrlBuilder

    val addImageViewModel by viewModels<AddImageViewModel>()

    val parentViewModel by activityViewModels<BoardsViewModel>()

    var binding: ProgressFormBinding? = null

    /**
     * When true, loadPreview shows the progress bar and draws the image at half opacity.
     */
    var uploading: Boolean = false

    /**
     * Together with viewOnly, this makes setupViews hide the title field and stop it taking focus
     * from touch.
     */
    var fromPage: Boolean = false

    var viewOnly: Boolean = false

    var toolbar: Toolbar? = null
    var firstMenuItem: MenuItem? = null
    var secondMenuItem: MenuItem? = null
    var thirdMenuItem: MenuItem? = null
    var fourthMenuItem: MenuItem? = null

    /**
     * Kept so onResume can remove the callback it added last time before adding a new one, so
     * callbacks do not pile up over repeated resumes.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment is created.
     */
    @JvmField
    val pickImageLauncher =
        registerForActivityResult(OpenMultipleDocuments(), ImagesPickedListener(this))

    /**
     * Decides in onCloseRequested whether an unchanged title lets the user leave without a prompt;
     * new items always get the discard dialog.
     */
    @JvmField
    var isNewItem = false

    @JvmField
    var folderItem: FolderItem? = null

    @JvmField
    var imageUri: Uri? = null

    /**
     * Has an effect only when imageUri is also set; submitResult sends the replace flag as
     * replaceImage && imageUri != null.
     */
    @JvmField
    var replaceImage: Boolean = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_form_edit, container, false)
        // The binding exists only between here and onDestroyView; every binding!! in this class
        // throws if it is called outside that window.
        binding = ProgressFormBinding.bind(v)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        backPressedCallback?.remove()
        // Bound to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(

            viewLifecycleOwner,

            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    onCloseRequested()
                }
            }.also { backPressedCallback = it }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        folderItem = arguments?.getParcelable(FORM__FOLDER_ITEM_KEY)

        folderItem?.shortcut?.let { shareUtils.buildUrl(it) }

        viewOnly = arguments?.getBoolean(FORM__VIEW_ONLY_KEY, false) ?: false

        uploading = arguments?.getBoolean(FORM__FILE_IS_UPLOADING_KEY, false) ?: false

        fromPage = arguments?.getBoolean(FORM__ARGS_IS_FROM_PAGE, false) ?: false

        // If no folderItem was provided,
        // then we should default to adding a new item.
        if (folderItem == null) {

            isNewItem = true

            // The new item has a null id, so setupViews does not call focusTitleInput for it.
            folderItem = FolderItem(null, ContentType.IMAGE)

            // The picker opens only for new items, limited to JPEG, PNG and GIF MIME types.
            pickImageLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif"))

        } else {

            isNewItem = false
        }

        if (viewOnly) {

            binding!!.etTitle.isFocusableInTouchMode = false
        }

        binding!!.message.setOnClickListener(PickImageClickListener(this))

        toolbar?.inflateMenu(R.menu.form_menu)

        // Tints the overflow icon so it shows against the toolbar, and only if the drawable
        // resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_more)?.let {

            DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), R.color.body_text_inverse))

            toolbar?.overflowIcon = it
        }

        // Cached so setupViews can toggle them. Only the save item is left visible.
        firstMenuItem = toolbar?.menu?.findItem(R.id.item_edit)
        secondMenuItem = toolbar?.menu?.findItem(R.id.action_share)
        thirdMenuItem = toolbar?.menu?.findItem(R.id.item_delete)
        fourthMenuItem = toolbar?.menu?.findItem(R.id.item_save)

        toolbar?.setOnMenuItemClickListener(ToolbarMenuListener(this))

        binding!!.groupPreview.hide()

        // Runs only when the item already has an image; the Loaded state carries both the resolved
        // uri and the original image value.
        folderItem?.image?.let {

            addImageViewModel.mediaRepository.loadMediaUri(

                it,

                { addImageViewModel.events.value = ImageState.LOADING },

                { uri ->
                    addImageViewModel.events.value = ImageState.Loaded(uri, it)
                },

                { error ->

                    Logger.Crashlytics.log("### Error loading image for editor preview: $error")
                }
            )
        }

        binding!!.image.clipToOutline = true

        setupViews()

        // LiveData keeps its latest value, so a state posted by loadMediaUri before this observer
        // is active is still delivered once the view is started.
        addImageViewModel.events.observe(viewLifecycleOwner, ImageStateObserver(this)::invoke)
    }

    /**
     * Called when the user wants to leave the form.
     * Leaves directly if an existing item's title is unchanged,
     * otherwise asks the user to confirm discarding the changes.
     */
    fun onCloseRequested() {

        // The title is compared only for existing items, and a null title counts as empty.
        if (!isNewItem) {

            val title = folderItem?.title ?: ""

            val text = binding!!.etTitle.text.toString()

            // Example: stored title "Cat" with field text "Cat" leaves at once; field text "Cats"
            // opens the discard dialog.
            if (title == text) {

                (router as IntegerListener).onValueChanged(null)

                return
            }
        }

        val dialog = MaterialDialog(activity as Context)
        dialog.title(R.string.dialog_discard_title, null)
        dialog.message(R.string.dialog_discard_message)
        // The positive button is labelled cancel and the negative button is labelled leave.
        dialog.positiveButton(R.string.cancel, click = DismissDialogHandler(this))
        dialog.negativeButton(R.string.leave, click = OpenSettingsHandler(this))
        dialog.onShow(ApplyRedTintAction())
        dialog.show()
    }

    fun setupViews() {

        // The close icon is cleared here and comes back only when loadPreview runs.
        toolbar?.navigationIcon = null

        // Of the four cached menu items, only the save item is left visible.
        firstMenuItem?.isVisible = false
        secondMenuItem?.isVisible = false
        thirdMenuItem?.isVisible = false
        fourthMenuItem?.isVisible = true

        // The title can only be edited when the form is neither
        // view only nor opened from a page
        if (viewOnly || fromPage) {

            binding!!.etTitle.invisible()

            binding!!.etTitle.isFocusableInTouchMode = false

        } else {

            binding!!.etTitle.show()

            binding!!.etTitle.isFocusableInTouchMode = true
        }

        // Catch done action from edit text
        binding!!.etTitle.setOnEditorActionListener(ImeDoneActionListener(this))

        val title = folderItem?.title ?: ""

        // Resets the field to the stored title, so any unsaved text is lost each time this method
        // runs.
        binding!!.etTitle.setText(title)

        // If not a new item, move cursor to end of text
        if (folderItem?.id != null) {

            focusTitleInput()
        }
    }

    fun submitResult() {

        // Stops before any result is sent or any state changes when the parent view model refuses
        // the operation.
        if (!parentViewModel.canPerformServerOperation(true)) return

        // Clear any focus from the title input
        binding!!.contentLayout.requestFocus()

        // Changes the held FolderItem in place before it is put into the result bundle.
        folderItem?.title = binding!!.etTitle.text.toString()

        // Two separate results are published: this one with just the uri string, and the next one
        // with the item, the uri and the replace flag.
        setFragmentResult(REQUEST_KEY_IMAGE_URI,
            bundleOf(RESULT_KEY_IMAGE_URI to imageUri?.toString()))

        setFragmentResult(REQUEST_KEY,
            bundleOf(
                FORM__FOLDER_ITEM_KEY to folderItem,

                FORM__NEW_FILE_URI to imageUri?.toString(),

                // True when the picked file replaces an existing one
                FORM__ADD_FILE_ACTION_REPLACE_KEY to (replaceImage && imageUri != null)
            ))

        activity?.let {

            hideKeyboard(it, null)
        }

        // Runs after a 100 ms delay, once the keyboard has been asked to hide.
        Handler(Looper.getMainLooper()).postDelayed(RouterBackRunnable(this), 100L)
    }

    fun focusTitleInput() {

        // Puts the cursor after the last character before the keyboard is shown.
        binding!!.etTitle.setSelection(binding!!.etTitle.text.length)

        activity?.let {

            showKeyboard(it, binding!!.etTitle)
        }
    }

    fun loadPreview(uri: Uri?) {

        binding!!.groupPreview.show()

        // Example: a form opened with the uploading argument true shows the image at alpha 0.5
        // under the progress bar; otherwise it is fully opaque with the bar hidden.
        if (uploading) {

            binding!!.pbLoading.show()

            binding!!.image.alpha = 0.5f

        } else {

            binding!!.pbLoading.hide()

            binding!!.image.alpha = 1.0f
        }

        // The close icon only appears once a preview is shown, and tapping it behaves like the
        // back button.
        toolbar?.navigationIcon =

            ResourcesCompat.getDrawable(BoardsApp.appContext.resources, R.drawable.ic_close, null)

        val navigationIconClick: View.OnClickListener =
            View.OnClickListener { onCloseRequested() }

        toolbar?.setNavigationOnClickListener(navigationIconClick)

        // DiskCacheStrategy.ALL lets Glide cache both the original data and the transformed image
        // on disk.
        Glide.
            with(binding!!.image.context).
            asDrawable().
            load(uri).
            diskCacheStrategy(DiskCacheStrategy.ALL).
            into(binding!!.image)

        // Focus is delayed by 100 ms so the keyboard request comes after the preview update.
        Handler(Looper.getMainLooper())
            .postDelayed({ focusTitleInput() }, 100L)
    }

    companion object {

        internal const val REQUEST_KEY_IMAGE_URI = "request_key_image_uri"
        internal const val RESULT_KEY_IMAGE_URI = "result_key_image_uri"

        /**
         * Key for the parent fragment for the request
         */
        internal const val REQUEST_KEY = "addImageFragmentResult"

        /**
         * The [FolderItem] being edited, if any
         */
        internal const val FORM__FOLDER_ITEM_KEY = "folder_item_key"

        /**
         * Uri of the picked image file
         */
        internal const val FORM__NEW_FILE_URI = "newFileUri"

        internal const val FORM__VIEW_ONLY_KEY = "view_only_key"

        internal const val FORM__ADD_FILE_ACTION_REPLACE_KEY = "add_file_action_replace_key"

        /**
         * Argument that sets uploading, which changes how loadPreview draws the image.
         */
        internal const val FORM__FILE_IS_UPLOADING_KEY = "file_is_uploading"

        /**
         * Argument that sets fromPage, which hides the title field in setupViews.
         */
        internal const val FORM__ARGS_IS_FROM_PAGE = "args_is_from_page"
    }
}
