/*
 * Shows a preview screen for a PDF folder item, with a toolbar whose form depends on flags passed
 * in the fragment arguments. onViewCreated reads those flags and the FolderItem, logs a content
 * view, and reports a one-time View action guarded by a flag kept across recreation through
 * onSaveInstanceState. It then builds either a plain titled toolbar or a menu with an optional
 * add-to-boards button, and hands menu clicks, button clicks and view-model events to helper
 * classes that receive this fragment. Share events, collected only while the view is STARTED,
 * launch a share contract, and the item's text, if any, is passed to downloadContent.
 */
package app.folder.actions

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import app.binding.PdfBinding
import app.calvoria.ShareEvent
import app.boards.ui2.BoardView
import app.galvonex.BoardMessage
import app.galvonex.SharingStates
import dorvotro.DorvoTroBehaviour.FolderAction
import imagepreview.NavigationSourceArgs
import app.monetization.BoardAction
import app.media.MediaRepository
import app.monetization2.MonetizationRepository
import app.share.PdfShareIntent
import app.ui.theme.ThemeProvider
import app.timing.ViewUtils
import app.video.BoardUrlBuilder
import app.video.getFirstSegment
import app.video.getSecondSegment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfPreviewFragment : RouterFragmentDelegateV2<BoardView>() {

  /**
   * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated depend on
   * that window.
   */
  var binding: PdfBinding? = null
  var viewOnly = false
  var fileUploading = false
  private var canCopy = true
  /**
   * Read from arguments; when true it only swaps the add-to-boards button's start icon, and the
   * click listener is still attached.
   */
  @JvmField var copyBlocked = false
  private var showMenu = true
  /**
   * Must be non-null for the add-to-boards button to appear, and is passed on as the last argument
   * of router.moveItems.
   */
  var shortcutForShare: String? = null

  val pdfViewModel by viewModels<MediaEditorViewModel>()
  /**
   * Scoped to the host activity, so it is shared with other fragments there; removeFolder resolves
   * it through .value.
   */
  @JvmField val boardViewModel: Lazy<BoardsViewModel> = activityViewModels<BoardsViewModel>()
  @JvmField var folderItem: FolderItem? = null
  var fileUri: Uri? = null
  /**
   * Set once the View action has been reported, and saved in onSaveInstanceState so a recreated
   * fragment does not report it again.
   */
  private var didLogViewUsage = false
  private var contentNavigationSource: BoardMessage? = null

  private var toolbar: Toolbar? = null
  var firstMenuItem: MenuItem? = null
  private var secondMenuItem: MenuItem? = null
  var thirdMenuItem: MenuItem? = null
  var fourthMenuItem: MenuItem? = null
  var fifthMenuItem: MenuItem? = null

  /**
   * Registered as a property initializer so it exists before the fragment starts; the activity
   * result is ignored.
   */
  private val filePickerLauncher =
    registerForActivityResult(PdfShareIntent()) { _ -> }

  @Inject
  lateinit var fileManager: MonetizationRepository

  @Inject
  lateinit var appPrefs: MediaRepository

  @Inject
  lateinit var shareUtils: BoardUrlBuilder

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PdfBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The key must match the one read back in onViewCreated's guard.
    outState.putBoolean("didLogViewUsage", didLogViewUsage)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Bound to viewLifecycleOwner, so the callback is removed with the view; back goes through the
    // router just like the toolbar's navigation icon.
    activity?.onBackPressedDispatcher?.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          router.navigateBack(null)
        }
      }
    )
    activity?.let { ViewUtils.hideKeyboard(it, null) }

    toolbar = view.findViewById(R.id.toolbar)
    // Each flag falls back to its default when arguments are absent; for example canCopy and
    // showMenu default to true.
    viewOnly = arguments?.getBoolean("view_only_key", false) ?: false
    folderItem = arguments?.getParcelable("folder_item_key")
    folderItem?.shortcut?.let { shareUtils.buildUrl(it) }
    shortcutForShare = arguments?.getString("shortcut_for_share")
    canCopy = arguments?.getBoolean("can_copy_key", true) ?: true
    copyBlocked = arguments?.getBoolean("copy_blocked_key", false) ?: false
    showMenu = arguments?.getBoolean("args_show_menu", true) ?: true
    fileUploading = arguments?.getBoolean("file_is_uploading", false) ?: false
    val path: String? = null

    // On API 33 and above the source comes from NavigationSourceArgs, and below that from the
    // "content_navigation_source" parcelable.
    contentNavigationSource = arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        NavigationSourceArgs.getNavigationSource(it) as BoardMessage?
      } else {
        it.getParcelable("content_navigation_source") as? BoardMessage
      }
    }

    // Runs on every view creation, unlike the guarded report below. With no folderItem, keyId is
    // the string "null".
    pdfViewModel.logContentView(
      contentType = ContentType.PDF.typeName,
      keyId = folderItem?.id.toString(),
      pageId = path,
      boardMessage = contentNavigationSource
    )

    // The in-memory flag covers a view rebuilt from the back stack, and the saved Boolean covers a
    // recreated fragment; either one being true skips the report.
    if (!didLogViewUsage && (savedInstanceState == null || !savedInstanceState.getBoolean("didLogViewUsage"))) {
      val navigationSource = arguments?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          NavigationSourceArgs.getNavigationSource(it)
        } else {
          it.getParcelable("content_navigation_source") as? BoardMessage
        }
      }
      pdfViewModel.onAccessibilityEvent(
        arrayListOf(folderItem?.id.toString()),
        BoardAction.View
      )
      didLogViewUsage = true
    }

    // Disposes the composition when the view tree's lifecycle is destroyed, matching binding's
    // lifetime.
    binding!!.composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
    )
    binding!!.composeView.setContent {
      ThemeProvider(false) {
      }
    }
    // A close icon is shown when the menu is shown, and a back chevron otherwise.
    toolbar?.setNavigationIcon(
      ResourcesCompat.getDrawable(
        BoardsApp.appContext.resources,
        if (showMenu) R.drawable.baseline_close_24
        else R.drawable.round_navigate_before_24,
        null
      )
    )
    toolbar?.setNavigationOnClickListener { router.navigateBack(null) }
    toolbar?.elevation = 8f
    // Without a menu, the toolbar shows the item's title with a small start margin instead.
    if (!showMenu) {
      toolbar?.title = folderItem?.title
      context?.resources?.let {
        val titleMargin = it.getDimensionPixelSize(R.dimen.margin_small)
        toolbar?.titleMarginStart = titleMargin
      }
    } else {
      toolbar?.inflateMenu(R.menu.sharing_fragment_menu)
      // Tints the overflow icon with the PrimaryG color before installing it.
      val overflowIcon = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_more_vert_24)
      overflowIcon?.let {
        DrawableCompat.setTint(
          it, ContextCompat.getColor(requireContext(), R.color.PrimaryG)
        )
        toolbar?.overflowIcon = it
      }

      firstMenuItem = toolbar?.menu?.findItem(R.id.option_copy_share_link)
      secondMenuItem = toolbar?.menu?.findItem(R.id.option_share)
      thirdMenuItem = toolbar?.menu?.findItem(R.id.option_save_to_device)

      // Each launch uses the view's lifecycleScope, so these coroutines are cancelled when the
      // view is destroyed.
      this.viewLifecycleOwner.lifecycleScope.launch {
        toolbarThirdHighlightCoroutine()
      }

      fourthMenuItem = toolbar?.menu?.findItem(R.id.option_launch_browser)
      this.viewLifecycleOwner.lifecycleScope.launch {
        toolbarHighlightTitleCoroutine()
      }

      fifthMenuItem = toolbar?.menu?.findItem(R.id.option_edit_pdf)
      this.viewLifecycleOwner.lifecycleScope.launch {
        toolbarSecondHighlightCoroutine()
      }

      this.viewLifecycleOwner.lifecycleScope.launch {
        toolbarVisibilityCoroutine()
      }
      secondMenuItem?.isVisible = true
      val copyLinkOrNull = toolbar?.menu?.findItem(R.id.copy_link_or_null)
      // The copy-link item is visible only when SharingStates reports an active state for the
      // navigation source.
      val isPremium = SharingStates.isActiveState(contentNavigationSource)
      copyLinkOrNull?.isVisible = isPremium

      // The add-to-boards button appears only when all three conditions hold: view-only mode,
      // copying allowed, and a share shortcut present.
      if (viewOnly && canCopy && shortcutForShare != null) {
        binding!!.tvAddToBoards.text = getString(R.string.copy_to_my_people)
        if (copyBlocked) {
          binding!!.tvAddToBoards.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.round_announcement_24,
            0,
            0,
            0
          )
        }
        ViewUtils.show(binding!!.tvAddToBoards)
        binding!!.tvAddToBoards.setOnClickListener {
          FolderItemClickListener(this).onClick(it)
        }
      }
      // The || true makes every menu click count as consumed, whatever the helper returns.
      toolbar?.setOnMenuItemClickListener {
        return@setOnMenuItemClickListener ToolbarMenuClickListener(this@PdfPreviewFragment).onMenuItemClick(it) || true
      }
    }
    // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
    pdfViewModel.events.observe(viewLifecycleOwner) { PdfStateObserver(this).invoke(it) }
    // ui events
    this.viewLifecycleOwner.lifecycleScope.launch {
      // Collection pauses below STARTED and resumes on return, so a share sheet is never launched
      // while the screen is in the background.
      pdfViewModel.shareEventFlow.flowWithLifecycle(
        viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED
      ).collect {
        when (it) {
          is ShareEvent.ShowShareDialog -> filePickerLauncher.launch(it.shareData)
        }
      }
    }
    // The download starts only when the item carries text.
    folderItem?.text?.let { pdfText ->
      pdfViewModel.downloadContent(pdfText)
    }
  }

  /** The delete dialog's action: deletes the previewed item when the server can be reached, then leaves. */
  fun removeFolder() {
    // When canPerformServerOperation(true) is false, nothing is deleted and the fragment stays
    // open.
    if (boardViewModel.value.canPerformServerOperation(true)) {
      pdfViewModel.deleteItem(folderItem?.id)
      router.onValueChanged(null)
    }
  }

  /**
   * Wraps the single item in a list and passes the board uid's two segments (both null when there
   * is no uid), the current folder id and the share shortcut to the router.
   */
  fun openFolderItem(item: FolderItem, action: FolderAction) {
    router.moveItems(
      listOf(item),
      action,
      pdfViewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
      pdfViewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
      pdfViewModel.calvoRiaRepository.getCurrentFolderId(),
      shortcutForShare
    )
  }
}
