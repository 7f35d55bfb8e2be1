/*
 * Shows one image full screen with a toolbar for sharing, saving to the gallery, setting a
 * wallpaper and copying into boards. onCreate registers a listener that can replace the image uri,
 * and onViewCreated fills the rest of the state from the fragment arguments. onViewCreated also
 * logs the view, loads the image with Glide and sets up the Compose content and the toolbar items.
 * Saving goes from the toolbar to saveImage, which checks the download quota and then the storage
 * permission; the permission launcher's callback calls saveImage again once the permission is
 * granted. Share requests come back from the view model's shareEventFlow and open through
 * documentLauncher.
 */
package imagepreview

import analytics2.AnalyticsHelper
import app.monetization.UpsellSource
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dorvotro.DorvoTroBehaviour
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import com.bumptech.glide.Glide
import app.calvoria.ShareEvent
import app.binding.PhotoBinding
import app.analytics2.SaveImagesPermissionEvent
import app.timing.ViewUtils
import gallery.GallerySave
import gallery.PermissionDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.share.MediaShareIntent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.boards.ui2.BoardView
import app.galvonex.BoardMessage
import app.galvonex.SharingStates
import prefs.PrefsRepository
import app.video.BoardUrlBuilder
import app.video.getFirstSegment
import app.video.getSecondSegment
import app.quota.isAllowed
import addtext.ContentEditorViewModel
import app.ui.theme.ThemeProvider
import app.monetization.BoardAction

class ImagePreviewFragment : HiltPreviewFragment<BoardView>() {
    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance.
     */
    @JvmField val sharedViewModel: Lazy<BoardsViewModel> = activityViewModels()

    private var _binding: PhotoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    @Inject lateinit var shareUtils: BoardUrlBuilder
    @Inject lateinit var prefsRepository: PrefsRepository
    @Inject lateinit var gallerySave: GallerySave
    /**
     * May already be set by the fragment result listener from onCreate, so onViewCreated reads the
     * argument only when this is still null.
     */
    private var imageUri: Uri? = null
    private var imageName: String? = null
    var viewOnly: Boolean = false
    private var canCopy: Boolean = true
    @JvmField var copyBlocked: Boolean = false
    var fileUploading: Boolean = false
    private var shortcutForShare: String? = null
    @JvmField var folderItem: FolderItem? = null
    /**
     * Survives configuration changes through onSaveInstanceState, so the usage event is logged
     * once per opened image.
     */
    private var didLogUsage = false
    private var contentNavigationSource: BoardMessage? = null

    val imageViewModel: ContentEditorViewModel by viewModels()
    private val imagePreviewViewModel get() = imageViewModel
    private var toolbar: Toolbar? = null
    var downloadItem: MenuItem? = null
    private var copyLinkItem: MenuItem? = null
    private var reportItem: MenuItem? = null
    private var setWallpaperItem: MenuItem? = null
    private var shareItem: MenuItem? = null
    private var moreItem: MenuItem? = null

    /** The toolbar's share item, once the menu is inflated. */
    fun getShareItem(): MenuItem? = shareItem

    /** The toolbar's overflow item, which holds the save action. */
    fun getMoreItem(): MenuItem? = moreItem

    //Intents results
    private val documentLauncher = registerForActivityResult(MediaShareIntent()) { _ -> }
    /**
     * Runs on the main thread; the callback launches a coroutine because saveImage suspends.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            lifecycleScope.launch {
                // After a grant, saveImage runs from the start, so the quota and permission state
                // are checked again before anything is written.
                if (isGranted) {
                    saveImage()
                } else {
                    Toast.makeText(requireContext(), R.string.allow_write_permission_hint, Toast.LENGTH_LONG).show()
                    // A false rationale after a denial means the system will no longer show the
                    // prompt, so the preference records that the user should not be asked again.
                    if (!shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        prefsRepository.setNeverAskAgainImageSave()
                    }
                }
                // Logged for both outcomes, after the grant or denial has been handled.
                AnalyticsHelper.logAnalyticsEvent(SaveImagesPermissionEvent(isGranted), false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result an add form left under this key before this viewer opened is not this image's:
        // only a new image from the edit form opened over it replaces the uri from the arguments.
        parentFragmentManager.clearFragmentResult("request_key_image_uri")
        setFragmentResultListener("request_key_image_uri") { _, bundle ->
            bundle.getString("result_key_image_uri")?.let { imageUri = Uri.parse(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The settings key opens the app settings through OpenAppSettingsAction; the dismiss
        // listener accepts that result and ignores it.
        setFragmentResultListener("GO_TO_SETTINGS_REQUEST_KEY", OpenAppSettingsAction(this))
        setFragmentResultListener("DISMISS_REQUEST_KEY") { _, _ -> }
        val binding = PhotoBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Removing the previous callback before adding a new one keeps repeated resumes from
        // stacking several back handlers.
        backPressedCallback?.remove()
        // Tied to the view lifecycle, so the callback is also removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                router.navigateBack(null)
            }
        }.also { backPressedCallback = it })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the flag is stored in the same bundle that onViewCreated reads
        // back.
        outState.putBoolean("didLogUsage", didLogUsage)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.preview_photo_toolbar)
        activity?.let { ViewUtils.hideKeyboard(it, null) }
        
        // The elvis keeps a uri that the edit form sent back; only a null uri falls back to the
        // argument.
        imageUri = imageUri ?: arguments?.getParcelable("image_uri")

        // Every flag falls back to a default when the argument bundle is missing, for example true
        // for canCopy and false for the others.
        viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
        folderItem = arguments?.getParcelable("folder_item_key")
        imageName = arguments?.getString("image_name")
                shortcutForShare = arguments?.getString("shortcut_for_share")
        canCopy = arguments?.getBoolean("can_copy_key", true) ?: true
        copyBlocked = arguments?.getBoolean("copy_blocked_key", false) ?: false
        fileUploading = arguments?.getBoolean("file_is_uploading", false) ?: false
        // On API 33 and later the typed getter is used; older versions use a cast, so a parcelable
        // of another type gives null instead of throwing.
        contentNavigationSource = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("content_navigation_source", BoardMessage::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("content_navigation_source") as? BoardMessage
            }
        }

        // With no folderItem, keyId becomes the string "null", because Kotlin's toString on a null
        // receiver returns that text.
        imagePreviewViewModel.logContentView(
            contentType = ContentType.IMAGE.typeName,
            keyId = folderItem?.id.toString(),
            pageId = null,
            contentNavigationSource,
        )

        // For example, after a rotation the new instance has didLogUsage false, but the saved
        // bundle holds true, so logging is skipped.
        if (!didLogUsage && !(savedInstanceState != null && savedInstanceState.getBoolean("didLogUsage"))) {
            // log the view only once, also across configuration changes
            imagePreviewViewModel.logUsage(listOf(folderItem?.id.toString()), BoardAction.View)
            didLogUsage = true
        }
        // DiskCacheStrategy.ALL caches both the source data and the decoded result, so reopening
        // the same uri reads it from disk.
        Glide.with(binding.photoView.context).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.photoView)
        val navIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.color_on_surface))
        }
        if (navIcon != null) {
            toolbar?.navigationIcon = navIcon
        }
        // Going through the activity's back press sends the click to the dispatcher, where the
        // callback added in onResume calls router.navigateBack.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        toolbar?.elevation = 8f
        // The copy button appears only for a view-only image with copying allowed and a shortcut
        // present; copyBlocked changes only its icon and leaves the click listener in place.
        if (viewOnly && canCopy && shortcutForShare != null) {
            binding.tvAddToBoards.text = getString(R.string.copy_image)
            if(copyBlocked) {
                binding.tvAddToBoards.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_copy_outline, 0, 0, 0)
            }
            ViewUtils.show(binding.tvAddToBoards)
            binding.tvAddToBoards.setOnClickListener(ItemOpenClickListener(this))
        }
        // While the file uploads, the image is drawn at half opacity under the progress bar.
        if (fileUploading) {
            ViewUtils.show(binding.pbLoading)
            binding.photoView.alpha = 0.5f
        } else {
            ViewUtils.hide(binding.pbLoading)
            binding.photoView.alpha = 1f
        }
        
        // flowWithLifecycle collects only while the view is at least STARTED, so share dialogs
        // never launch while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            imagePreviewViewModel.shareEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is ShareEvent.ShowShareDialog -> documentLauncher.launch(event.shareData)
                    }
                }
        }
        // The composition is disposed with the view tree's lifecycle, which matches the binding
        // being cleared in onDestroyView.
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemeProvider(darkTheme = false) {
                        ImagePreviewContent(
                            this@ImagePreviewFragment,
                        ).invoke(currentComposer, 0)
                }
            }
        }
        // The menu must be inflated before the findItem calls below, or each of them returns null.
        toolbar?.inflateMenu(R.menu.menu)
        val moreIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_vert)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.color_on_surface_variant))
        }
        if (moreIcon != null) {
            toolbar?.overflowIcon = moreIcon
        }
        (toolbar?.getChildAt(0) as? TextView)?.apply {
            text = ""
        }
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface))
        shareItem = toolbar?.menu?.findItem(R.id.menu_share)
        // Visibility is set in a coroutine because the quota check suspends, so the item can
        // briefly show its menu default. The loading argument comes from pbLoading, which was made
        // visible above exactly when fileUploading is true.
        viewLifecycleOwner.lifecycleScope.launch {
            shareItem?.isVisible = isShareEnabled(
                contentNavigationSource, folderItem?.id, ContentType.IMAGE, fileUploading,
                binding.pbLoading.visibility == View.VISIBLE, copyBlocked,
                canCopy
            )
        }
        downloadItem = toolbar?.menu?.findItem(R.id.menu_save)
        setWallpaperItem = toolbar?.menu?.findItem(R.id.menu_set_wallpaper)
        val wallpaperIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_wallpaper)?.apply {
            setTint(ContextCompat.getColor(requireContext(), R.color.wallpaper_icon_tint))
        }
        if (wallpaperIcon != null) {
            setWallpaperItem?.icon = wallpaperIcon
        }
        reportItem = toolbar?.menu?.findItem(R.id.menu_report)
        copyLinkItem = toolbar?.menu?.findItem(R.id.menu_copy_link)
        moreItem = toolbar?.menu?.findItem(R.id.menu_more)
        val instructionItem = toolbar?.menu?.findItem(R.id.menu_instruction)
        // The instruction item is shown only when SharingStates reports the navigation source as
        // an active state.
        val isInstruction = SharingStates.isActiveState(contentNavigationSource)
        instructionItem?.isVisible = isInstruction

        setWallpaperItem?.isVisible = true
        toolbar?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_copy_link -> {
                    true
                }
                // Share: the daily share limit's popup once it is reached, else the image's file in the share chooser.
                R.id.menu_share -> {
                    // Launched on the view lifecycle scope, so the share work is cancelled if the
                    // view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch { ToolbarFolderClearCoroutine(this@ImagePreviewFragment).invoke() }
                    true
                }
                R.id.menu_save -> {
                    // Wrapped in a coroutine because saveImage suspends on the quota lookup.
                    viewLifecycleOwner.lifecycleScope.launch { saveImage() }
                    true
                }
                R.id.menu_set_wallpaper -> {true}
                R.id.menu_report -> {
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Sharing needs a saved item that is neither uploading nor loading, copying allowed and not
     * blocked, and the board's share quota.
     */
    private suspend fun isShareEnabled(
        source: BoardMessage?, itemId: String?, type: ContentType, uploading: Boolean,
        loading: Boolean, copyBlocked: Boolean, canCopy: Boolean,
    ): Boolean = itemId != null && !uploading && !loading && canCopy && !copyBlocked &&
        imagePreviewViewModel.getShareActionState().isAllowed

    /**
     * The quota comes first: without it no permission is requested, and the pending upsell media
     * is set instead.
     */
    suspend fun saveImage() {
        val shouldSave = imagePreviewViewModel.getDownloadActionState().isAllowed
        if (shouldSave) {
            when (gallerySave.checkPermission(requireActivity())) {
                GallerySave.PermissionState.REQUESTABLE -> {
                    // request the permission
                    permissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
                }
                GallerySave.PermissionState.DENIED -> {
                    // show a dialog explaining the missing permission
                    val existingFragment = parentFragmentManager.findFragmentByTag("WriteExternalStoragePermissionTag")
                    if (existingFragment == null) {
                        val approveDialog = PermissionDialog()
                        approveDialog.show(parentFragmentManager, "WriteExternalStoragePermissionTag")
                    }
                }
                GallerySave.PermissionState.GRANTED -> {
                    // Without a uri the user gets a toast and nothing is saved; return leaves
                    // saveImage entirely.
                    val uri = imageUri ?: run {
                        Toast.makeText(requireContext(), R.string.no_file_selected, Toast.LENGTH_LONG).show()
                        return
                    }
                    // A missing name is passed as an empty string; GallerySave receives it as it
                    // stands.
                    val imageName = this.imageName.orEmpty()
                    // The outcome of the save is handled by SaveImageResultHandler, not here.
                    gallerySave.saveImage(uri, imageName, SaveImageResultHandler(this))
                }
            }
        } else {
            rootRouter.setPendingMedia(UpsellSource.SaveImage)
        }
    }

    /**
     * Passes the single item with its action, the board uid split into first and second segments,
     * the current folder id and the share shortcut to the router. Both segments are null when the
     * repository returns no board uid.
     */
    fun openBoardPicker(
        folderItem: FolderItem,
        action: DorvoTroBehaviour.FolderAction
    ) {
        router.moveItems(
            listOf(folderItem),
            action,
            imagePreviewViewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
            imagePreviewViewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
            imagePreviewViewModel.calvoRiaRepository.getCurrentFolderId(),
            shortcutForShare
        )
    }
    
}
