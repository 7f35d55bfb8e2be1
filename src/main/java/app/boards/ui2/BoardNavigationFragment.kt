/*
 * Hosts every board screen inside one child container and turns each BoardView and
 * ContentBehaviourHost request into a child fragment. Each request packs its arguments into a
 * Bundle and hands the fragment to fragmentHelper through showFragment, navigateTo, addFragment or
 * commitFragment. fragmentHelper is only created in onViewCreated, so these methods depend on the
 * view having been created. Editing requests instead store a DorvoTroBehaviour in contentBehaviour
 * and open the insert-content bottom sheet, which reads it back through currentContentBehaviour.
 * Video-player launches share one activity-result launcher whose callback is swapped per call, and
 * child-fragment lifecycle callbacks hide or refresh the navigation bar as screens resume.
 */
package app.boards.ui2

import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.ContentActions
import app.analytics2.toEvent
import app.monetization.UpsellSource
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.postmessage.PostMessageBoardInfo as BoardMessageInfo
import boards.ArchivedBoardsFragment
import app.teltabex.TeltaBexFragment as BoardFragment
import app.teltabex.FirstBoardFlowFragment as BoardPreviewFragment
import app.garrinor.FolderFragment
import app.boards.main.MainFragment
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import co.selnenia.blisskeyboard.ui.RootRouter
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel
import app.sharing2.SharedMembersFragment as CoEditorsFragment
import com.google.gson.Gson
import app.video.VideoFileInfo
import app.remoteconfig.ConfigRepository
import dorvotro.ContentBehaviourHost
import dorvotro.DorvoTroBehaviour
import dorvotro.InsertContentFragment
import app.drarador.DraraDorFragment
import app.binding.FrameBinding
import dialogs.AlertDialogBuilder
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import app.hilt.base.ProfilingFragment as FolderLandingFragment
import app.form.ui.FormFragment
import ui.widgets.FragmentNavigator
import ui.widgets.FragmentTransition
import imagepreview.AddImageFragment
import imagepreview.ImagePreviewFragment
import app.board.sharing.ShareBoardFragment as InviteByEmailFragment
import checkout.FormFragment as CheckoutFormFragment
import addtext.AddTextFragment
import app.auth.ui.PhoneVerificationFragment
import app.auth.ui.AnalyticsSource
import landing.LandingFragment
import addlink.AddLinkFragment
import menu.MenuFragment
import app.messages.MessagesFragment as BoardMessageFragment
import app.notifications.AppNotificationsFragment
import notifications.NotificationCenterFragment
import app.onboarding2.KeyboardInstalledFragment
import app.pages.CreatingMode
import app.pages.PageType
import app.pages.PageFragment
import app.folder.actions.FolderEditFragment as PdfEditFragment
import app.folder.actions.PdfPreviewFragment
import app.postmessage.PostMessageBoardInfo
import app.postmessage.PostMessageFragment
import prefs.PrefsRepository
import app.profile.ProfileItemFragment
import app.branozo.BranoZoStartedFragment
import app.branozo.TrialDialogFragment
import ui.account.AccountFragment as SettingsFragment
import app.selbetro.SelbeTroFragment
import app.boards.destination.BoardDestinationFragment
import app.chatbot.SimulatorFragment
import app.solnoro.SolnoRoFragment as SharedFolderPreviewFragment
import app.auth.SignUpFragment
import app.galvonex.BoardMessage
import app.pagetemplates.PageTemplateFragment
import analytics2.AnalyticsHelper
import messages.preview.MessagePreviewFragment
import app.ui.uploadvideo.UploadMode
import app.hilt.SetupUserParamsFragment
import app.timing.ViewUtils
import app.timing.addFragment
import app.contenteditor.VideoPreviewFragment
import app.contenteditor.FolderEditFragment
import addvoice.AddVoiceFragment
import app.intro.WelcomeFragment
import timber.log.Timber

/**
 * The class is open, but the interface methods are final, so a subclass can only change
 * refreshMainScreen, onViewCreated and the members that are not overrides.
 */
open class BoardNavigationFragment : InjectableFragment(), BoardView, ContentBehaviourHost {
    /**
     * Wraps childFragmentManager and R.id.frameLayout and is assigned in onViewCreated. Reading it
     * earlier throws UninitializedPropertyAccessException, so navigation calls made before the
     * view exists fail.
     */
    lateinit var fragmentHelper: FragmentNavigator
    /**
     * Set by showResult, openFileSelector, finishEditing, setEditMode and moveItems just before
     * showInsertContentSheet, and read back by the sheet through currentContentBehaviour. Of its
     * possible values, only a Transfer is restored after the fragment is recreated.
     */
    var contentBehaviour: DorvoTroBehaviour? = null
    lateinit var configRepository: ConfigRepository
    lateinit var prefsRepository: PrefsRepository
    /**
     * Holds a single slot shared by createFolder and observeState. Each call overwrites it before
     * launching, so a result is delivered to whichever callback was stored last. While it is null,
     * results are dropped.
     */
    var activityResultCallback: ((ActivityResult) -> Unit)? = null

    /**
     * In the shown code, the view model is used only by shareBoard, to build the share link.
     */
    private val viewModel: ShareViewModel by viewModels()

    /**
     * Registered in a property initializer, which means it happens during construction, before the
     * fragment is created, as registerForActivityResult requires. The lambda reads
     * activityResultCallback when the result arrives, not when the launcher is registered.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultCallback?.invoke(result)
        }

    /**
     * Built on the first call to contentTypes(), after which the same list is returned.
     */
    private val primaryContentTypes: List<ContentType> by lazy(ContentTypesProvider() as () -> List<ContentType>)
    /**
     * Built on the first call to extraContentTypes(), after which the same list is returned.
     */
    private val extraContentTypes: List<ContentType> by lazy(FolderTypeProvider() as () -> List<ContentType>)

    /**
     * Opens the voice item screen. Every value passed to bundleOf must be a type a Bundle can
     * hold, such as Parcelable or Serializable; otherwise bundleOf throws
     * IllegalArgumentException. The keys here are the names the receiving screen reads, so
     * renaming one silently leaves that argument unset.
     */
    final override fun openFolderItem(
        item: FolderItem?,
        viewOnly: Boolean,
        canShare: Boolean,
        shortcutForShare: String?,
        canCopy: Boolean,
        copyBlocked: Boolean,
        navigationSource: BoardMessage
    ) {
        val fragment = AddVoiceFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "can_share_key" to canShare,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "copy_blocked_key" to copyBlocked,
            "content_navigation_source" to navigationSource
        )
        // This is the plain path. Callers that pass asOverlay elsewhere use
        // FragmentNavigator.navigateTo instead.
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    final override fun openBoardMessage(boardMessageInfo: BoardMessageInfo) {
        val fragment = BoardMessageFragment()
        fragment.arguments = bundleOf("post_message_data_key" to boardMessageInfo)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Either plays a ready video in VideoPlayerActivity, with the result going to
     * activityResultCallback, or falls back to the upload screen.
     */
    final override fun createFolder(
        ownerId: String?,
        boardId: String?,
        folderId: String?,
        item: FolderItem?,
        viewOnly: Boolean,
        canShare: Boolean,
        canCopy: Boolean,
        copyBlocked: Boolean,
        navigationSource: BoardMessage,
        activityResultCallback: (ActivityResult) -> Unit
    ) {
        // The callback is stored before the branch. On the upload-screen path nothing is launched,
        // so it simply stays set until the next launch replaces it.
        this.activityResultCallback = activityResultCallback
        // The player opens only when the status is not "processing" and a thumbnail exists. A null
        // item gives a null status, which passes the first test, but it also gives a null
        // thumbnail, so it goes to the upload screen. In the fallback, the upload key joins the
        // ids: ownerId "u1" and boardId "b2" give "u1-b2", and two null ids give "null-null".
        if (item?.status != "processing" && item?.itemThumbnail != null) {
            val intent = VideoPlayerActivity.createIntent(
                requireContext(), item, viewOnly, canShare, ownerId, boardId, folderId, null, canCopy, copyBlocked,
                navigationSource
            )
            activityResultLauncher.launch(intent)
            return
        }
        // Items without a ready thumbnail are still being processed
        showTemplate(UploadMode.PROCESSING_ITEM, "$ownerId-$boardId", folderId, item, null, viewOnly, canShare, false)
    }

    final override fun currentContentBehaviour(): DorvoTroBehaviour? {
        return contentBehaviour
    }

    /**
     * Builds the upload screen through AddUploadVideoFragment.newInstance instead of a hand-built
     * bundle. createFolder always passes asOverlay false here.
     */
    final override fun showTemplate(
        mode: UploadMode,
        uploadKey: String?,
        folderId: String?,
        item: FolderItem?,
        videoFileInfo: VideoFileInfo?,
        viewOnly: Boolean,
        canShare: Boolean,
        asOverlay: Boolean
    ) {
        val fragment = AddUploadVideoFragment.newInstance(mode, uploadKey, folderId, item, videoFileInfo, viewOnly, canShare)
        if (asOverlay) {
            FragmentNavigator.navigateTo(fragmentHelper, fragment)
            return
        }
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Commits the landing screen with no transition animation.
     */
    final override fun closeBoard() {
        fragmentHelper.commitFragment(LandingFragment(), FragmentTransition.NONE, false, false)
    }

    /**
     * Passes the ids under the keys "ownerId" and "boardId", which are different names from the
     * "shareBoard…Key" names used by the board screens below.
     */
    final override fun renameFolder(item: FolderItem?, ownerId: String?, boardId: String?) {
        val fragment = ProfileItemFragment()
        fragment.arguments = bundleOf("args_item" to item, "ownerId" to ownerId, "boardId" to boardId)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Opens the text item screen with the same keys as openFolderItem, except that it sends no
     * "can_share_key", so the receiving screen finds that key absent.
     */
    final override fun editFolder(
        item: FolderItem?,
        viewOnly: Boolean,
        shortcutForShare: String?,
        canCopy: Boolean,
        copyBlocked: Boolean,
        navigationSource: BoardMessage
    ) {
        val fragment = AddTextFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "copy_blocked_key" to copyBlocked,
            "content_navigation_source" to navigationSource
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    final override fun contentTypes(): List<ContentType> {
        return primaryContentTypes
    }

    /**
     * Launches VideoPlayerActivity in welcome-video mode. enableController is forwarded as an
     * extra, and the result goes to the callback stored here, replacing any earlier one.
     */
    final override fun observeState(activityResultCallback: (ActivityResult) -> Unit, enableController: Boolean) {
        this.activityResultCallback = activityResultCallback
        val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
        intent.putExtra("extra_video_mode", "mode_welcome_video")
        intent.putExtra("extra_enable_controller", enableController)
        activityResultLauncher.launch(intent)
    }

    /** observeState's second name, as AuthCheckRunnable plays the onboarding video. */
    fun openBoardDetail(activityResultCallback: (ActivityResult) -> Unit, enableController: Boolean) =
        observeState(activityResultCallback, enableController)

    /**
     * options travels as a JSON string rather than as an object, so the receiving screen has to
     * parse it with Gson. Null options become the four-character string "null".
     */
    final override fun openBoard(
        boardOwnerId: String,
        boardId: String,
        sharerBoardId: String?,
        canEdit: Boolean,
        boardTitle: String,
        options: NIBoardOptions?,
        shareLinkShortcut: String?
    ) {
        val fragment = SelbeTroFragment()
        fragment.arguments = bundleOf(
            "shareBoardOwnerIdKey" to boardOwnerId,
            "shareBoardIdKey" to boardId,
            "sharerBoardIdKey" to sharerBoardId,
            "canEditBoardIdKey" to canEdit,
            "shareBoardTitleKey" to boardTitle,
            "boardOptionsKey" to Gson().toJson(options),
            "shareLinkShortcutKey" to shareLinkShortcut
        )
        // Board screens are added with a slide from the right, unlike the item screens, which use
        // showFragment.
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * Opens the PDF preview. Besides the usual item keys, it passes "args_show_menu" and
     * "file_is_uploading".
     */
    final override fun addItem(
        navigationSource: BoardMessage,
        item: FolderItem?,
        shortcutForShare: String?,
        viewOnly: Boolean,
        canShare: Boolean,
        canCopy: Boolean,
        showMenu: Boolean,
        copyBlocked: Boolean,
        isUploading: Boolean
    ) {
        val fragment = PdfPreviewFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "can_share_key" to canShare,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "args_show_menu" to showMenu,
            "copy_blocked_key" to copyBlocked,
            "file_is_uploading" to isUploading,
            "content_navigation_source" to navigationSource
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Uses "args_item" for the item, whereas openForm sends the same kind of data under
     * "args_form_item".
     */
    final override fun openItemEditor(
        boardUid: String,
        folderId: String?,
        item: FolderItem?,
        isOwner: Boolean,
        openSettings: Boolean
    ) {
        val fragment = CheckoutFormFragment()
        fragment.arguments = bundleOf(
            "args_board_uid" to boardUid,
            "args_folder_id" to folderId,
            "args_item" to item,
            "args_is_owner" to isOwner,
            "args_open_settings" to openSettings
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Opens the image screen. "args_is_from_page" is passed so the screen knows it was reached
     * from a page.
     */
    final override fun moveItem(item: FolderItem?, viewOnly: Boolean, isUploading: Boolean, isFromPage: Boolean) {
        val fragment = AddImageFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "file_is_uploading" to isUploading,
            "args_is_from_page" to isFromPage
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * The isAdded guard matters because childFragmentManager throws IllegalStateException while
     * the fragment is not attached. Only direct children of this fragment are dismissed; dialogs
     * nested deeper are left open.
     */
    fun dismissDialogs() {
        if (isAdded) {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is DialogFragment && fragment.isAdded) {
                    fragment.dismiss()
                }
            }
        }
    }

    /**
     * Same keys as moveItem, minus the upload flag.
     */
    final override fun updateItem(item: FolderItem?, viewOnly: Boolean, isFromPage: Boolean) {
        val fragment = PdfEditFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "args_is_from_page" to isFromPage
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * A HashSet is Serializable, so bundleOf can store it, and a null set is stored as null.
     */
    final override fun setSelectedIds(userParams: HashSet<String>?) {
        val fragment = SetupUserParamsFragment()
        fragment.arguments = bundleOf("userParamsKey" to userParams)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Looks up the bottom sheet by the tag showInsertContentSheet gives it.
     * fragmentHelper.fragmentManager is the same childFragmentManager the sheet is shown on. If
     * there is no sheet, or it is hidden, the result is false.
     */
    final override fun isEditing(): Boolean {
        return fragmentHelper.fragmentManager.findFragmentByTag("InsertContentBottomSheet")?.isVisible ?: false
    }

    /**
     * Opens the co-editors screen with the board ids, plus flags saying whether the sharer's
     * co-editors are shown and whether editing is allowed.
     */
    final override fun showMessage(
        boardOwnerId: String,
        boardId: String,
        sharerBoardId: String?,
        sharerCoEditors: Boolean,
        canEdit: Boolean
    ) {
        val fragment = CoEditorsFragment()
        fragment.arguments = bundleOf(
            "shareBoardOwnerIdKey" to boardOwnerId,
            "shareBoardIdKey" to boardId,
            "sharerBoardIdKey" to sharerBoardId,
            "sharerCoEditorsKey" to sharerCoEditors,
            "args_can_edit_key" to canEdit
        )
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * Delegates to rootRouter and does not open a screen of its own.
     */
    final override fun openUrl(link: String) {
        rootRouter.openLink(link, true)
    }

    /**
     * Same arguments and keys as openFolderItem, but opens the link screen.
     */
    final override fun openContentPicker(
        item: FolderItem?,
        viewOnly: Boolean,
        canShare: Boolean,
        shortcutForShare: String?,
        canCopy: Boolean,
        copyBlocked: Boolean,
        navigationSource: BoardMessage
    ) {
        val fragment = AddLinkFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "can_share_key" to canShare,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "copy_blocked_key" to copyBlocked,
            "content_navigation_source" to navigationSource
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Adds the menu screen on top with a slide from the right.
     */
    final override fun collapseAll() {
        fragmentHelper.addFragment(MenuFragment(), FragmentTransition.FROM_RIGHT)
    }

    /**
     * With a stack of 3 entries, this pops according to popCount. With 1 entry or 0 entries, it
     * finishes the activity instead. The back-press handler in onViewCreated makes the same check
     * before calling this with null.
     */
    final override fun navigateBack(popCount: Int?) {
        val logger = Timber
        logger.d("### Back Popping back stack, no in stack: ${fragmentHelper.fragmentManager.backStackEntryCount}")
        // The last entry is the root screen, so leave the activity instead of popping it
        if (fragmentHelper.fragmentManager.backStackEntryCount <= 1) {
            activity?.finish()
            return
        }
        fragmentHelper.popBackStackTo(popCount)
    }

    /**
     * Shows the screen imported as SettingsFragment.
     */
    final override fun refreshBoard() {
        FragmentNavigator.showFragment(fragmentHelper, SettingsFragment())
    }

    /**
     * The back stack is popped before the message is handed to rootRouter.
     */
    final override fun scrollToItem(message: String, isError: Boolean, popCount: Int?) {
        fragmentHelper.popBackStackTo(popCount)
        rootRouter.showMessage(message, isError)
    }

    /**
     * Shows the phone-verification dialog, and its dismissal result reaches the given callback.
     */
    final override fun showOnboarding(analyticSource: AnalyticsSource, callback: (Boolean) -> Unit) {
        val existing = childFragmentManager.findFragmentByTag(PhoneVerificationFragment::class.java.name)
        // If the dialog is already visible, nothing is registered, so this call's callback is
        // never invoked.
        if (existing != null && existing.isVisible) {
            return
        }
        val fragment = PhoneVerificationFragment()
        val bundle = Bundle()
        // This stores the enum ordinal, so reordering AnalyticsSource entries changes what the
        // receiving screen reads.
        bundle.putInt("startSourceKey", analyticSource.ordinal)
        fragment.arguments = bundle
        // The old listener is cleared first, so only the newest callback receives
        // "onDismissCallback". The dialog must post its result under that key on this
        // childFragmentManager.
        childFragmentManager.clearFragmentResultListener("onDismissCallback")
        childFragmentManager.setFragmentResultListener("onDismissCallback", this, ProcessFinishedListener(callback)::invoke)
        // The dialog's tag is its class name, the same name used in the visibility check above.
        fragment.show(childFragmentManager, PhoneVerificationFragment::class.java.name)
    }

    /**
     * Delegates to openOnboarding(true).
     */
    final override fun hideKeyboard() = openOnboarding(true)

    /**
     * Delegates to removeItem with the same shortcut.
     */
    final override fun navigateNext(shareFolderShortcut: String?) = removeItem(shareFolderShortcut)

    /**
     * The key "cameFromOnboardingKey" is also used by openKeyboardInstalled, for a different
     * screen.
     */
    final override fun openOnboarding(cameFromOnboarding: Boolean) {
        val fragment = AppNotificationsFragment()
        fragment.arguments = bundleOf("cameFromOnboardingKey" to cameFromOnboarding)
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * Opens the editor from app.contenteditor, not the app.folder.actions one used by updateItem.
     */
    final override fun selectItem(item: FolderItem?, viewOnly: Boolean) {
        val fragment = FolderEditFragment()
        fragment.arguments = bundleOf(
            "folder_item_key" to item,
            "view_only_key" to viewOnly
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Stores a Positioned behaviour with the insert position and the current items before opening
     * the sheet.
     */
    final override fun showResult(position: Int, boardUid: String, items: ArrayList<FolderItem>) {
        contentBehaviour = DorvoTroBehaviour.Positioned(position, boardUid, items)
        showInsertContentSheet()
    }

    /**
     * Stores a Selection behaviour built only from remaining, then opens the sheet.
     */
    final override fun openFileSelector(remaining: Int, boardKey: String, attached: ArrayList<FolderItem>) {
        contentBehaviour = DorvoTroBehaviour.Selection(remaining)
        showInsertContentSheet()
    }

    /**
     * "showToastMessage" is always stored as null.
     */
    final override fun openFolder(shareFolderShortcut: String?, afterSignUp: Boolean) {
        val fragment = FolderLandingFragment()
        fragment.arguments = bundleOf(
            "shareFolderShortcut" to shareFolderShortcut,
            "afterSignUp" to afterSignUp,
            "showToastMessage" to null
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Opens SimulatorFragment with the shortcut under "share_folder_shortcut_key".
     */
    final override fun showToast(shareFolderShortcut: String?) {
        val fragment = SimulatorFragment()
        fragment.arguments = bundleOf("share_folder_shortcut_key" to shareFolderShortcut)
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * The item travels under "video_item_key", not "folder_item_key", so it matches what the video
     * preview reads.
     */
    final override fun insertItem(
        navigationSource: BoardMessage,
        item: FolderItem?,
        shortcutForShare: String?,
        viewOnly: Boolean,
        canShare: Boolean,
        asOverlay: Boolean,
        fromPages: Boolean,
        canCopy: Boolean,
        copyBlocked: Boolean
    ) {
        val fragment = VideoPreviewFragment()
        fragment.arguments = bundleOf(
            "video_item_key" to item,
            "view_only_key" to viewOnly,
            "can_share_key" to canShare,
            "from_pages_key" to fromPages,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "copy_blocked_key" to copyBlocked,
            "content_navigation_source" to navigationSource
        )
        // Same overlay-or-replace choice as showTemplate.
        if (asOverlay) {
            FragmentNavigator.navigateTo(fragmentHelper, fragment)
            return
        }
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * All four arguments are non-null, so every key in the bundle is set.
     */
    final override fun navigateTo(
        userShortcut: String,
        folderShortcut: String,
        isCopyAllowed: Boolean,
        isPage: Boolean
    ) {
        val fragment = BoardDestinationFragment()
        fragment.arguments = bundleOf(
            "userShortcutKey" to userShortcut,
            "folderShortcutKey" to folderShortcut,
            "isCopyAllowedKey" to isCopyAllowed,
            "isPageKey" to isPage
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Invite-by-email slides up from the bottom through commitFragment, not through addFragment.
     */
    final override fun showSnackbar(
        boardOwnerId: String,
        boardId: String,
        sharerBoardId: String?,
        addEmails: Boolean
    ) {
        val fragment = InviteByEmailFragment()
        fragment.arguments = bundleOf(
            "shareBoardOwnerIdKey" to boardOwnerId,
            "shareBoardIdKey" to boardId,
            "sharerBoardIdKey" to sharerBoardId,
            "add_emails_key" to addEmails
        )
        fragmentHelper.commitFragment(fragment, FragmentTransition.FROM_BOTTOM, false, true)
    }

    /**
     * This only reaches a MainFragment added under its class name as the tag. If none is found, or
     * the fragment under that tag is not a MainFragment, nothing happens.
     */
    open fun refreshMainScreen() {
        val mainFragment =
            fragmentHelper.fragmentManager.findFragmentByTag(MainFragment::class.java.name) as? MainFragment
        mainFragment?.mainViewModel?.refresh()
    }

    final override fun extraContentTypes(): List<ContentType> {
        return extraContentTypes
    }

    /**
     * Logs the view-mode badge click before building the dialog. "Got it" only dismisses the
     * dialog, while the primary button runs OpenSupportLinkAction.
     */
    final override fun hideLoading() {
        AnalyticsHelper.logAnalyticsEvent("app_view_mode_badge_clicked".toEvent(), false)
        val dialog = AlertDialogBuilder(requireContext())
        dialog.setMessage(R.string.view_mode_message)
        dialog.setSecondaryButton(R.string.got_it_label, DismissDialogAction())
        dialog.setPrimaryButton(R.string.view_mode_keep_viewing, OpenSupportLinkAction(this))
        dialog.show()
    }

    /**
     * Either reloads an existing main screen or shows a new one, optionally clearing the stack
     * back to it first.
     */
    final override fun openMain(shareFolderShortcut: String?, clearBackStack: Boolean) {
        if (clearBackStack) {
            // popBackStack is queued, not run immediately, so the entry count read below still
            // describes the stack before this pop.
            popBackStackTo(MainFragment::class.java.name)
        }
        // An already visible main screen only reloads its content, as does one lower in the back
        // stack that the queued pop brings back to the top
        val fragmentManager = fragmentHelper.fragmentManager
        // Checks every entry except the top one. For example, with a stack [Main, Board, Item] of
        // 3 entries, indices 0 and 1 are checked, and Main at index 0 makes this true. With a
        // stack [Welcome], the range 0 until 0 is empty, so the result is false.
        val popsToMain = clearBackStack && (0 until fragmentManager.backStackEntryCount - 1).any { fragmentManager.getBackStackEntryAt(it).name == MainFragment::class.java.name }
        // The let returns null when no MainFragment is tagged, and the Elvis operator turns that
        // null into false.
        if (fragmentManager.findFragmentByTag(MainFragment::class.java.name)?.let { it.isVisible || popsToMain } ?: false) {
            val mainFragment =
                fragmentHelper.fragmentManager.findFragmentByTag(MainFragment::class.java.name) as? MainFragment
            mainFragment?.mainViewModel?.reload()
            return
        }
        // When no main screen was reused, the stack is popped by name again before a new
        // MainFragment is shown. If no entry has that name, popBackStack removes nothing.
        if (clearBackStack) {
            popBackStackTo(MainFragment::class.java.name)
        }
        val fragment = MainFragment()
        fragment.arguments = bundleOf("share_folder_shortcut_key" to shareFolderShortcut)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Opens the shared-folder preview with commitFragment and a slide from the right.
     */
    final override fun removeItem(shareFolderShortcut: String?) {
        val fragment = SharedFolderPreviewFragment()
        fragment.arguments = bundleOf("share_folder_shortcut_key" to shareFolderShortcut)
        fragmentHelper.commitFragment(fragment, FragmentTransition.FROM_RIGHT, true, false)
    }

    /**
     * comingFromWelcome is a nullable Boolean, so the key can hold null as well as true or false.
     */
    final override fun openSignUp(
        signUpMode: Int,
        email: String?,
        comingFromWelcome: Boolean?,
        shareFolderShortcut: String?
    ) {
        val fragment = SignUpFragment()
        fragment.arguments = bundleOf(
            "sign_up_key" to signUpMode,
            "sign_up_email_key" to email,
            "coming_from_welcome" to comingFromWelcome,
            "share_folder_shortcut_key" to shareFolderShortcut
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /** BoardView's second name for openSignUp (same arguments); nothing calls it under this name. */
    final override fun showDialog(signUpMode: Int, email: String?, comingFromWelcome: Boolean?, shareFolderShortcut: String?) =
        openSignUp(signUpMode, email, comingFromWelcome, shareFolderShortcut)

    /**
     * Opens the template screen. "board_uid_key" and "parent_folder_id_key" use the same names
     * that createBoard passes to the page screen.
     */
    final override fun addContent(
        boardUid: String?,
        parentFolderId: String?,
        categoryId: String,
        templateId: String,
        formsAllowed: Boolean,
        checkoutAllowed: Boolean,
        linkShortcut: String?,
        isBoardActive: Boolean,
        templateViewSource: String?
    ) {
        val fragment = PageTemplateFragment()
        fragment.arguments = bundleOf(
            "args_template_view_source" to templateViewSource,
            "board_uid_key" to boardUid,
            "parent_folder_id_key" to parentFolderId,
            "args_category_id" to categoryId,
            "args_template_id" to templateId,
            "args_forms_allowed" to formsAllowed,
            "args_checkout_allowed" to checkoutAllowed,
            "args_link_shortcut" to linkShortcut,
            "args_is_board_active" to isBoardActive
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Opens the image preview. The image Uri is Parcelable, so it goes into the bundle directly,
     * alongside the same item keys that addItem uses.
     */
    final override fun attachImage(
        imageUri: Uri,
        item: FolderItem?,
        viewOnly: Boolean,
        canShare: Boolean,
        imageName: String?,
        asOverlay: Boolean,
        shortcutForShare: String?,
        canCopy: Boolean,
        copyBlocked: Boolean,
        isUploading: Boolean,
        navigationSource: BoardMessage
    ) {
        val fragment = ImagePreviewFragment()
        fragment.arguments = bundleOf(
            "image_uri" to imageUri,
            "folder_item_key" to item,
            "view_only_key" to viewOnly,
            "can_share_key" to canShare,
            "image_name" to imageName,
            "shortcut_for_share" to shortcutForShare,
            "can_copy_key" to canCopy,
            "copy_blocked_key" to copyBlocked,
            "file_is_uploading" to isUploading,
            "content_navigation_source" to navigationSource
        )
        // Same overlay-or-replace choice as showTemplate.
        if (asOverlay) {
            FragmentNavigator.navigateTo(fragmentHelper, fragment)
            return
        }
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /** The router's one-text call, made with an error or warning text: shown in the host's snackbar. */
    final override fun showError(error: String) {
        (activity as? ContentActions)?.showMessage(error, isError = true)
    }

    /**
     * Not an interface override, so callers need a reference to this class to reach it.
     */
    fun openUpdateMessage(messageId: String) {
        val fragment = MessagePreviewFragment()
        fragment.arguments = bundleOf("updateMessageKey" to messageId)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    final override fun createBoard(
        boardUid: String?,
        folderId: String?,
        parentFolderId: String?,
        boardActive: Boolean,
        viewOnly: Boolean,
        cameFrom: PageType,
        creatingMode: CreatingMode,
        copyBlocked: Boolean,
        formsAllowed: Boolean,
        checkoutAllowed: Boolean,
        templateCategoryName: String?,
        templateName: String?,
        navigationSource: BoardMessage
    ) {
        // "content_navigation_source" carries the same BoardMessage that the item screens receive.
        val fragment = PageFragment()
        // cameFrom travels by name and creatingMode by ordinal. Reordering CreatingMode entries
        // changes what the page reads; renaming a PageType entry does the same for that key.
        fragment.arguments = bundleOf(
            "board_uid_key" to boardUid,
            "folder_id_key" to folderId,
            "parent_folder_id_key" to parentFolderId,
            "board_active_key" to boardActive,
            "view_only_key" to viewOnly,
            "came_from_key" to cameFrom.name,
            "creating_mode_key" to creatingMode.ordinal,
            "copy_blocked_key" to copyBlocked,
            "forms_allowed_key" to formsAllowed,
            "checkout_allowed_key" to checkoutAllowed,
            "template_category_name_key" to templateCategoryName,
            "template_name_key" to templateName,
            "content_navigation_source" to navigationSource
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * clearSelection later dismisses this screen by looking it up as a DialogFragment under its
     * class-name tag.
     */
    final override fun showEmptyState() {
        FragmentNavigator.showFragment(fragmentHelper, NewBoardFragment())
    }

    /**
     * Uses "navigate_board_id_key", the same key showPrompt uses for the board preview.
     */
    final override fun setEditId(boardId: String?) {
        val fragment = BoardFragment()
        fragment.arguments = bundleOf("navigate_board_id_key" to boardId)
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * The inflated layout must contain R.id.frameLayout, because onViewCreated gives that id to
     * fragmentHelper as the container.
     */
    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return FrameBinding.inflate(inflater, group).rootView
    }

    /**
     * contentBehaviour is saved only when it is Parcelable. It is written before super, into the
     * same outState.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        val parcelable = contentBehaviour as? Parcelable
        if (parcelable != null) {
            outState.putParcelable("contentBehaviourBundle", parcelable)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Restores the pending behaviour, creates fragmentHelper, shows the first screen, then wires
     * the navigation-bar and back-press handling.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The value is null when nothing was saved or when the saved object is not a
        // DorvoTroBehaviour.
        val restored = bundle?.getParcelable<Parcelable>("contentBehaviourBundle") as? DorvoTroBehaviour
        // Only a pending transfer survives recreation
        if (restored != null && restored is DorvoTroBehaviour.Transfer) {
            contentBehaviour = restored.copy()
        }
        // This must run before openWelcome or openMain below, because both use fragmentHelper.
        fragmentHelper = FragmentNavigator(childFragmentManager, R.id.frameLayout)
        // The first start: a signed-out user gets the welcome screen, a signed-in one the boards.
        if (bundle == null) {
            if (Firebase.auth.currentUser == null) openWelcome(null, null, false) else openMain(null, false)
        }
        // The second argument, true, makes the callbacks fire for fragments nested inside child
        // fragments as well.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fragmentManager, fragment)
                val logger = Timber
                logger.d("### onFragmentResumed: $fragment")
                // The trial dialog, like the four listed screens, keeps the navigation bar and
                // only refreshes it.
                if (fragment is TrialDialogFragment) {
                    rootRouter.refreshNavigationBar()
                    return
                }
                if (fragment !is NotificationCenterFragment && fragment !is MainFragment &&
                    fragment !is PhoneVerificationFragment && fragment !is BoardMessageFragment
                ) {
                    logger.d("### onFragmentResumed: HIDING NAVBAR")
                    // Posting with a 0 ms delay queues the hide behind the current main-thread
                    // work, so it runs after this resume callback returns.
                    Handler(Looper.getMainLooper()).postDelayed(HideNavBarRunnable(this@BoardNavigationFragment), 0L)
                } else {
                    rootRouter.refreshNavigationBar()
                }
            }

            // Closing an overlay resumes nothing under it, so the screen left on top decides again.
            override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
                // Reruns the resume logic for the last child, but only when that child is resumed.
                val top = childFragmentManager.fragments.lastOrNull()
                if (top?.isResumed == true) onFragmentResumed(childFragmentManager, top)
            }
        }, true)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val logger = Timber
                logger.d("### Processing BACK, stack count: ${fragmentHelper.fragmentManager.backStackEntryCount}")
                if (fragmentHelper.fragmentManager.backStackEntryCount <= 1) {
                    activity?.finish()
                    return
                }
                navigateBack(null)
            }
        })
    }

    /**
     * Resets to the Regular behaviour and then opens the sheet.
     */
    final override fun finishEditing() {
        contentBehaviour = DorvoTroBehaviour.Regular
        showInsertContentSheet()
    }

    /**
     * Opens the fragment imported as BoardPreviewFragment, added with a slide from the right.
     */
    final override fun showPrompt(boardId: String?) {
        val fragment = BoardPreviewFragment()
        fragment.arguments = bundleOf("navigate_board_id_key" to boardId)
        fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
    }

    /**
     * Uses the same "post_message_data_key" as openBoardMessage, which sends it to a different
     * screen.
     */
    final override fun showPostMessage(postMessageBoardInfo: PostMessageBoardInfo) {
        val fragment = PostMessageFragment()
        fragment.arguments = bundleOf("post_message_data_key" to postMessageBoardInfo)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * With flags 0, popBackStack(name, 0) pops every entry above the one named and keeps that
     * entry. For example, with [A, Main, B, C] and the name Main, B and C are popped. A null name
     * pops only the top entry, and a name that is not found pops nothing. The pop is queued, not
     * immediate.
     */
    fun popBackStackTo(name: String?) {
        val fragmentManager = fragmentHelper.fragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(name, 0)
        }
    }

    /**
     * Shares plain text through the system chooser. For a board named "Recipes", the text is "Join
     * Recipes", a newline, then the URL built from linkId.
     */
    final override fun shareBoard(boardName: String, linkId: String) {
        val intent = Intent()
        intent.type = "text/plain"
        intent.action = Intent.ACTION_SEND
        // EXTRA_TITLE is only added on Android 10 (Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(Intent.EXTRA_TITLE, "Join $boardName")
        }
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Join $boardName\n${viewModel.shareUtils.buildUrl(linkId)}"
        )
        // A null chooser title leaves the system's default heading in place.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Adds FolderFragment with a slide from the right.
     */
    final override fun showLoading() {
        fragmentHelper.addFragment(FolderFragment(), FragmentTransition.FROM_RIGHT)
    }

    final override fun navigateToBoard(
        email: String?,
        shareFolderShortcut: String?,
        startedFromMenu: Boolean,
        showWelcome: Boolean
    ) {
        // The keyboard is hidden at once, while DelayedNavigationRunnable runs 300 ms later on the
        // main thread.
        ViewUtils.hideKeyboard(requireActivity(), null)
        // Gives the keyboard time to close before navigating
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedNavigationRunnable(this, showWelcome, email, startedFromMenu, shareFolderShortcut),
            300L
        )
    }

    /** Once the keyboard had time to close, AuthCheckRunnable picks the step after the sign-in or the profiling form. */
    final override fun updateFolder(folderShortcut: String?, message: String?, shouldShowUnshare: Boolean, showOnboardingVideo: Boolean) {
        ViewUtils.hideKeyboard(requireActivity(), null)
        // Uses the same 300 ms main-thread delay as navigateToBoard.
        Handler(Looper.getMainLooper()).postDelayed(
            AuthCheckRunnable(this, showOnboardingVideo, folderShortcut, shouldShowUnshare, message),
            300L
        )
    }

    /**
     * Coming from onboarding, the screen is added with a slide from the right. Otherwise it goes
     * through navigateTo.
     */
    fun openKeyboardInstalled(cameFromOnboarding: Boolean) {
        val fragment = KeyboardInstalledFragment()
        fragment.arguments = bundleOf("cameFromOnboardingKey" to cameFromOnboarding)
        if (cameFromOnboarding) {
            fragmentHelper.addFragment(fragment, FragmentTransition.FROM_RIGHT)
            return
        }
        FragmentNavigator.navigateTo(fragmentHelper, fragment)
    }

    /**
     * When the app-open paywall is enabled, this only records AppLaunch as pending with rootRouter
     * and shows neither the dialog nor the trial screen.
     */
    final override fun showTrialOffer(branoZoData: BranoZoPresentationModel, showAsDialog: Boolean) {
        val daysAvailable = branoZoData.daysAvailable
        if (branoZoData.isPaywallOnAppOpenEnabled) {
            rootRouter.setPendingMedia(UpsellSource.AppLaunch)
            return
        }
        if (showAsDialog) {
            val dialog = TrialDialogFragment()
            dialog.arguments = bundleOf("trial_days_key" to daysAvailable)
            // The dialog goes onto childFragmentManager under its class name. When it resumes, the
            // lifecycle callback refreshes the navigation bar instead of hiding it.
            addFragment(dialog, childFragmentManager, TrialDialogFragment::class.java.name)
            return
        }
        val fragment = BranoZoStartedFragment()
        fragment.arguments = bundleOf("trial_days_key" to daysAvailable)
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * The sheet is shown once per tag. If it is already open, callers only change
     * contentBehaviour, and the open sheet keeps running.
     */
    fun showInsertContentSheet() {
        val fragmentManager = childFragmentManager
        if (fragmentManager.findFragmentByTag("InsertContentBottomSheet") == null) {
            val sheet = InsertContentFragment()
            val bundle = Bundle()
            bundle.putInt("STYLE_ARG", R.style.BottomSheetStyle)
            bundle.putInt("INITIAL_STATE_ARG", 3)
            bundle.putBoolean("DRAGGABLE_ARG", false)
            sheet.arguments = bundle
            // The sheet can be cancelled, but the DRAGGABLE_ARG false flag is passed to it.
            sheet.isCancelable = true
            sheet.show(fragmentManager, "InsertContentBottomSheet")
        }
    }

    /**
     * If no fragment has that tag, or it is not a DialogFragment, nothing is dismissed.
     */
    final override fun clearSelection() {
        val dialog = childFragmentManager.findFragmentByTag(NewBoardFragment::class.java.name) as? DialogFragment
        dialog?.dismiss()
    }

    /**
     * onViewCreated calls this with all nulls and false on a first start without a signed-in user.
     */
    fun openWelcome(welcomeEmail: String?, shareFolderShortcut: String?, startedFromMenu: Boolean?) {
        val fragment = WelcomeFragment()
        fragment.arguments = bundleOf(
            "welcomeEmailKey" to welcomeEmail,
            "started_from_menu" to startedFromMenu,
            "share_folder_shortcut_key" to shareFolderShortcut
        )
        // Unlike the other added screens, this one fades in.
        fragmentHelper.addFragment(fragment, FragmentTransition.FADE)
    }

    /**
     * Uses the same keys as openItemEditor, except that the item goes under "args_form_item".
     */
    final override fun openForm(
        boardUid: String,
        folderId: String?,
        item: FolderItem?,
        isOwner: Boolean,
        openSettings: Boolean
    ) {
        val fragment = FormFragment()
        fragment.arguments = bundleOf(
            "args_board_uid" to boardUid,
            "args_folder_id" to folderId,
            "args_form_item" to item,
            "args_is_owner" to isOwner,
            "args_open_settings" to openSettings
        )
        FragmentNavigator.showFragment(fragmentHelper, fragment)
    }

    /**
     * Wraps the flag in a Simple behaviour before opening the sheet.
     */
    final override fun setEditMode(enabled: Boolean) {
        contentBehaviour = DorvoTroBehaviour.Simple(enabled)
        showInsertContentSheet()
    }

    /** The screens' back (IntegerListener): pops [popCount] screens like navigateBack. */
    final override fun onValueChanged(popCount: Int?) = navigateBack(popCount)

    /**
     * Opens DraraDorFragment through showFragment.
     */
    final override fun dismissTrial() {
        FragmentNavigator.showFragment(fragmentHelper, DraraDorFragment())
    }

    /**
     * Adds the archived boards screen with a slide from the right.
     */
    final override fun expandAll() {
        fragmentHelper.addFragment(ArchivedBoardsFragment(), FragmentTransition.FROM_RIGHT)
    }

    /**
     * Stores a Transfer behaviour, which is the only behaviour onViewCreated restores after
     * recreation, so a move in progress survives it.
     */
    final override fun moveItems(
        items: List<FolderItem>,
        destinationMode: DorvoTroBehaviour.FolderAction,
        sourceId: String?,
        targetId: String?,
        folderId: String?,
        shortcut: String?
    ) {
        contentBehaviour = DorvoTroBehaviour.Transfer(
            items, destinationMode, sourceId, targetId, folderId, shortcut
        )
        showInsertContentSheet()
    }

    companion object {
        @JvmStatic
        fun isKeyboardEnabled(): Boolean {
            val inputMethodManager =
                BoardsApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledInputMethods = inputMethodManager.enabledInputMethodList
            return enabledInputMethods.any { it.packageName == BoardsApp.appContext.packageName }
        }
    }
}
