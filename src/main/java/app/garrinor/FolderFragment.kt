/*
 * Hosts one board or folder screen: a Compose UI that renders the view model's state and turns the
 * one-time event carried in that state into navigation, share sheets, pickers, permission
 * requests, toasts and dialogs. ScreenContent collects the state, draws it through
 * BoardEditorContent and wires each user gesture back to CalvoRiaViewModel. handleEffect reads the
 * same state on each recomposition and acts on its event. All activity-result launchers are
 * created as properties, and most of their callbacks ask the view model to refresh. Back presses
 * and fragment results from other screens are also routed to the view model.
 */
package app.garrinor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData
import com.google.gson.Gson
import app.dialog.showActivateDialog
import app.compose.content.Content as BoardEditorContent
import app.deletedialog.DeleteContentDialog
import app.dialogs.AppDialogBuilder as InfoDialog
import app.effects.AlertType
import app.effects.ContentMode
import app.effects.BoardEffect as OneTimeEvent
import app.chatbot.DispatchAction
import board.editor.CalvoRiaUiState
import app.pages.PageType as EntryPoint
import features.FeatureResult
import gallery.GallerySave
import gallery.PermissionDialog as WriteExternalStoragePermissionDialog
import inactiveboard.InactiveBoardDialog
import javax.inject.Inject
import app.util.isPdf
import androidx.compose.material3.CircularProgressIndicator
import app.postmessage.PostMessageBoardInfo as MessagesPanelParams
import prefs.PrefsRepository
import app.boards.ui2.BoardView as BoardRouter
import app.share.TextShareIntent
import app.share.AudioShareIntent
import app.share.MediaShareIntent
import app.share.PdfShareIntent
import app.share.VideoShareIntent
import app.video.getFirstSegment
import app.video.getSecondSegment
import app.ui.uploadvideo.UploadMode as VideoUploadMode

/**
 * Navigation goes through the inherited router, typed BoardRouter here, and through rootRouter.
 * Screen data comes from viewModel.uiState.
 */
class FolderFragment : InjectedRouterFragment<BoardRouter>() {

    @Inject
    lateinit var settings: PrefsRepository

    /**
     * Decides in saveToGallery whether images can be written right away, need a runtime permission
     * request, or cannot get the permission at all.
     */
    @Inject
    lateinit var gallerySave: GallerySave

    /**
     * Created lazily by viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    val viewModel: CalvoRiaViewModel by viewModels()
    val navigator = CalvoRiaNavigatorImpl(this)

    /**
     * Like every launcher below, this is registered in a property initializer because
     * registerForActivityResult must be called before the fragment reaches the created state. Any
     * return from the image share sheet reloads content, whatever the result code.
     */
    val pickImagesLauncher: ActivityResultLauncher<ArrayList<Uri>> =
        registerForActivityResult(ShareMultipleImagesContract()) {
            viewModel.refreshContent()
        }

    /**
     * The result of sharing an uploaded video is ignored and, unlike the text-like shares,
     * triggers no refresh.
     */
    val shareVideoLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(VideoShareIntent()) { }

    // One text contract instance serves every content type that is shared as plain text
    val launchersByType: Map<ContentType, ActivityResultLauncher<String>> =
        TextShareIntent().let { shareTextContract ->
            mapOf(
                ContentType.TEXT to registerForActivityResult(
                    shareTextContract
                ) { viewModel.refreshContent() },
                ContentType.PDF to registerForActivityResult(
                    PdfShareIntent()
                ) { viewModel.refreshContent() },
                ContentType.VOICE to registerForActivityResult(
                    AudioShareIntent()
                ) { viewModel.refreshContent() },
                ContentType.IMAGE to registerForActivityResult(
                    MediaShareIntent()
                ) { viewModel.refreshContent() },
                ContentType.LINK to registerForActivityResult(
                    shareTextContract
                ) { viewModel.refreshContent() },
                ContentType.VIDEO to registerForActivityResult(
                    shareTextContract
                ) { viewModel.refreshContent() },
                ContentType.VIDEO_UPLOAD to registerForActivityResult(
                    shareTextContract
                ) { viewModel.refreshContent() },
                ContentType.PAGE to registerForActivityResult(
                    shareTextContract
                ) { viewModel.refreshContent() },
                ContentType.FOLDER to registerForActivityResult(
                    ShareChooserContract()
                ) { }
            )
        }

    /**
     * Requests WRITE_EXTERNAL_STORAGE when saveToGallery finds it missing. A denial does nothing,
     * so this path gives the user no feedback.
     */
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Re-enters saveToGallery rather than storing directly, so the gallery check runs
                // again with the new grant before viewModel.storeImages is reached.
                saveToGallery()
            }
        }

    /**
     * Enabled from construction, so once added it intercepts every back press and leaves the
     * outcome to the view model. It is attached in onResume and detached in onDestroyView.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    val pickVideoLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PickVideoContract()) {
            // GetContent yields a null Uri when the picker is closed without a choice; the ?.let
            // then skips onVideoFileChosen.
            it?.let(viewModel::onVideoFileChosen)
        }

    @Composable
    fun ScreenContent() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. State
        // changes made in the background reach the screen when it returns to that state.
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Runs before the loading check, so events are acted on even while only the spinner is
        // shown. It is called on every recomposition, so an event is handled again each time
        // ScreenContent recomposes while the state still holds it.
        handleEffect(state.value)
        // While loading, the spinner replaces the whole screen and BoardEditorContent is not
        // composed at all.
        if (state.value.isLoading) {
            CircularProgressIndicator()
        } else {
            // Select/deselect actions are only offered while items are being selected
            val onSelectAll = if (state.value.screenMode == ContentMode.SELECTION) {
                { viewModel.selectAll() }
            } else {
                null
            }
            val onDeselectAll = if (state.value.screenMode == ContentMode.SELECTION) {
                { viewModel.deselectAll() }
            } else {
                null
            }
            // Which view-model method each slot reaches is decided only here, and slot names do
            // not always match their targets. For example, onEditTitle starts sharing, onAddVideo
            // ends title editing, onPasteClick submits a new title and onDownloadCancel shares the
            // selected images. Outside selection mode, onSelectAll becomes an empty lambda, so the
            // button does nothing there.
            BoardEditorContent(
                uiState = state.value,
                onBackClick = { viewModel.onBackPressed() },
                // The selection bar's clear icon: ends selection (deleting goes through the clipboard bar's confirm)
                onDeleteClick = { viewModel.deselectAll() },
                onBannerClick = { viewModel.onActivateClick() },
                onSelectAll = onSelectAll ?: {},
                // The selection bar's share icon: CalvoRiaFlagAction kind 0 shares the selected items
                onCopyClick = { CalvoRiaFlagAction(this, 0).invoke() },
                onTitleClick = { viewModel.onTitleClick() },
                onMenuItemClick = { id -> viewModel.onMenuItemClick(id) },
                onContentClick = { viewModel.onAddClick() },
                onContentLongClick = { viewModel.onOptionsClick() },
                onFolderReorder = { from, to -> viewModel.onItemMoved(from, to) },
                onItemReorder = { from, to -> viewModel.onItemMoved(from, to) },
                onSelectItem = { index -> viewModel.onItemClick(index) },
                onToggleItem = { index -> viewModel.onItemLongClick(index) },
                onExpandItem = { index -> viewModel.onItemShareClick(index) },
                onEditTitle = { viewModel.onShareClick() },
                newKeyClickListener = viewModel.addContentListener,
                onNewKeyClick = { viewModel.onNewKeyMenuDismissed() },
                onKeyGridRefresh = { viewModel.onRefresh() },
                onShareRetry = { DispatchAction(this, 3).invoke() },
                onShareSheetDismiss = { viewModel.onShareVideoUploadBottomSheetDismissed() },
                newKeyMenuHelper = viewModel.addContentMenuRules,
                onAddLink = { viewModel.onCopyLinkClick() },
                onPasteClick = { title -> viewModel.onTitleUpdated(title) },
                onAddVideo = { viewModel.onTitleEditingDone() },
                onRenameBoard = { viewModel.onFolderListenerUpdate() },
                onSharePage = { details -> viewModel.onEmojiUpdated(details) },
                onDownloadClick = { viewModel.onSaveToDeviceClick() },
                onDownloadCancel = { viewModel.shareSelectedImages() },
                onShareVideoPicked = { CalvoRiaActionRunner(this, 0).invoke() },
                onFileDownloadStart = { viewModel.downloadFile() },
                onFileDownloadCancel = { viewModel.cancelDownload() },
                onSelectionCopy = { viewModel.onCopyClick() },
                clipboardClickListener = viewModel.clipboardListener,
                onMessagesClick = MessagesClickRunnable(this, 0),
                onTooltipDismiss = { DismissTooltipCallback(this).invoke() }
            )
        }
    }

    @Composable
    fun handleEffect(state: CalvoRiaUiState) {
        // A null event means there is nothing to act on, and it also skips the refresh at the end.
        // NoOp, by contrast, still reaches that refresh.
        val event = state.oneTimeEvent
        if (event != null) {
            // Navigation branches run as side effects directly in composition. The branches that
            // call DeleteContentDialog, InactiveBoardDialog or showConfirmDialog emit composable
            // UI instead, and that UI exists only while this event stays in the state.
            when (event) {
                is OneTimeEvent.GoBack -> router.goBack(null)
                is OneTimeEvent.GoToNewPage -> {
                    // A fresh page opens with no folder id of its own and the event's folder as
                    // its parent. It opens as an active board that is not view-only.
                    router.openBoard(
                        boardUid = event.boardUid,
                        folderId = null,
                        parentFolderId = event.folderId,
                        isBoardActive = true,
                        isViewOnly = false,
                        entryPoint = EntryPoint.UNDEFINED,
                        isFormsAllowed = event.isFormsAllowed,
                        isCheckoutAllowed = event.isCheckoutAllowed
                    )
                }

                is OneTimeEvent.GoToPageTemplates -> {
                    // The fifth argument is null here, while the page-creation branch below passes
                    // keyParameters.folderTitle in that place. The trailing string is "board" here
                    // and "folder" there.
                    router.openFolder(
                        event.boardUid,
                        event.folderId,
                        event.isFormsAllowed,
                        event.isCheckoutAllowed,
                        null,
                        event.isBoardActive,
                        "board"
                    )
                }

                is OneTimeEvent.GoToMembers -> {
                    // The board uid carries both the group symbol and the board id.
                    // getFirstSegment and getSecondSegment split it, and the same split feeds the
                    // messages, destination-picker and video-upload routes.
                    router.openMembers(
                        groupSymbol = event.boardUid.getFirstSegment(),
                        boardId = event.boardUid.getSecondSegment(),
                        sharerId = event.sharerId,
                        canEditBoard = event.canEditBoard,
                        boardTitle = event.boardTitle,
                        boardOptions = event.boardOptions,
                        shareLinkShortcut = event.shareLinkShortcut
                    )
                }

                is OneTimeEvent.GoToMessages -> {
                    // Packs the split uid, the title, the user name and the emoji into one
                    // parameters object.
                    router.openBoardMessage(
                        MessagesPanelParams(
                            boardOwnerId = event.boardUid.getFirstSegment(),
                            boardId = event.boardUid.getSecondSegment(),
                            boardTitle = event.boardTitle,
                            senderName = event.userName,
                            boardEmoji = event.boardEmoji
                        )
                    )
                }

                is OneTimeEvent.GoToSetupPersonalLinks -> {
                    router.updateItem(event.userParams)
                }

                is OneTimeEvent.GoToKey -> {
                    // Inside with(event), key and keyParameters are the event's own properties.
                    // The item's type picks which router call runs, and types with no branch, such
                    // as FOLDER, open nothing.
                    with(event) {
                        val folderItem = key
                        when (folderItem.type) {
                            ContentType.TEXT -> router.insertItem(
                                item = folderItem,
                                isViewOnly = keyParameters.isViewOnly,
                                canCopy = keyParameters.canCopy,
                                copyBlocked = keyParameters.copyBlocked
                            )

                            ContentType.LINK -> {
                                // A LINK whose text isPdf accepts goes to the same router call as
                                // a PDF item, which also receives isUploading. Other links use
                                // addItemWithDefaults without it.
                                if (isPdf(folderItem.text)) {
                                    router.addItemsWithDefaults(
                                        folderItem,
                                        keyParameters.isViewOnly,
                                        keyParameters.isBoardActive,
                                        canCopy = keyParameters.canCopy,
                                        copyBlocked = keyParameters.copyBlocked,
                                        isUploading = keyParameters.isUploading
                                    )
                                } else {
                                    router.addItemWithDefaults(
                                        folderItem,
                                        keyParameters.isViewOnly,
                                        keyParameters.isBoardActive,
                                        canCopy = keyParameters.canCopy,
                                        copyBlocked = keyParameters.copyBlocked
                                    )
                                }
                            }

                            // Nothing opens when imageUri is null. The title falls back to the
                            // item id, so an item with id "k1" and no title is passed title "k1".
                            ContentType.IMAGE -> keyParameters.imageUri?.let {
                                router.attachImage(
                                    uri = it,
                                    item = folderItem,
                                    isViewOnly = keyParameters.isViewOnly,
                                    isBoardActive = keyParameters.isBoardActive,
                                    title = folderItem.title ?: folderItem.id,
                                    canCopy = keyParameters.canCopy,
                                    copyBlocked = keyParameters.copyBlocked,
                                    isUploading = keyParameters.isUploading
                                )
                            }

                            ContentType.VIDEO -> router.insertItems(
                                item = folderItem,
                                isViewOnly = keyParameters.isViewOnly,
                                isBoardActive = keyParameters.isBoardActive,
                                appendMessage = false,
                                isInner = false,
                                canCopy = keyParameters.canCopy,
                                copyBlocked = keyParameters.copyBlocked
                            )

                            ContentType.PDF -> router.addItemsWithDefaults(
                                folderItem,
                                keyParameters.isViewOnly,
                                keyParameters.isBoardActive,
                                canCopy = keyParameters.canCopy,
                                copyBlocked = keyParameters.copyBlocked,
                                isUploading = keyParameters.isUploading
                            )

                            // Unlike GoToNewPage, this opens an existing page with its own folder
                            // id and with the key's view-only, active and copyBlocked flags.
                            ContentType.PAGE -> router.openBoard(
                                boardUid = keyParameters.boardUid,
                                folderId = keyParameters.folderId,
                                parentFolderId = keyParameters.parentFolderId,
                                isBoardActive = keyParameters.isBoardActive,
                                isViewOnly = keyParameters.isViewOnly,
                                entryPoint = EntryPoint.UNDEFINED,
                                copyBlocked = keyParameters.copyBlocked,
                                isFormsAllowed = keyParameters.isFormsAllowed,
                                isCheckoutAllowed = keyParameters.isCheckoutAllowed
                            )

                            ContentType.VOICE -> router.insertItemWithDefaults(
                                item = folderItem,
                                isViewOnly = keyParameters.isViewOnly,
                                isBoardActive = keyParameters.isBoardActive,
                                canCopy = keyParameters.canCopy,
                                copyBlocked = keyParameters.copyBlocked
                            )

                            // boardUid may be null here; the ?. calls then pass null for both the
                            // group symbol and the board id.
                            ContentType.VIDEO_UPLOAD -> router.createFolderWithDefaults(
                                groupSymbol = keyParameters.boardUid?.getFirstSegment(),
                                boardId = keyParameters.boardUid?.getSecondSegment(),
                                folderId = keyParameters.folderId,
                                folderItem = folderItem,
                                isViewOnly = keyParameters.isViewOnly,
                                isBoardActive = keyParameters.isBoardActive,
                                canCopy = keyParameters.canCopy,
                                copyBlocked = keyParameters.copyBlocked
                            )

                            else -> Unit
                        }
                    }
                }

                is OneTimeEvent.CreateNewKey -> {
                    // Only PAGE and VIDEO_UPLOAD read the event's keyParameters; the other listed
                    // types call the router with no item. Unlisted types do nothing.
                    when (event.type) {
                        ContentType.TEXT -> router.insertItem()
                        ContentType.LINK -> router.addItemWithDefaults()
                        ContentType.IMAGE -> router.addImage()
                        ContentType.VIDEO -> router.addVideo(null, false)
                        ContentType.PDF -> router.addPdf()
                        ContentType.PAGE -> {
                            val keyParameters = event.keyParameters
                            // The flag value is cast with as?, so a missing value, a value of
                            // another type or a false flag all fall back to openBoard. Only an
                            // explicit true opens the folder route with the "folder" string.
                            if ((viewModel.featureFlagRepository.getChanges().value as? FeatureResult)?.pageTemplatesEnabled == true) {
                                router.openFolder(
                                    keyParameters.boardUid,
                                    keyParameters.parentFolderId,
                                    keyParameters.isFormsAllowed,
                                    keyParameters.isCheckoutAllowed,
                                    keyParameters.folderTitle,
                                    keyParameters.isBoardActive,
                                    "folder"
                                )
                            } else {
                                router.openBoard(
                                    boardUid = keyParameters.boardUid,
                                    folderId = null,
                                    parentFolderId = keyParameters.parentFolderId,
                                    isBoardActive = keyParameters.isBoardActive,
                                    isViewOnly = false,
                                    entryPoint = EntryPoint.UNDEFINED,
                                    isFormsAllowed = keyParameters.isFormsAllowed,
                                    isCheckoutAllowed = keyParameters.isCheckoutAllowed
                                )
                            }
                        }

                        ContentType.VOICE -> router.insertItemWithDefaults()
                        // Opens the upload screen in NEW_ITEM mode with the file and title already
                        // held in keyParameters.
                        ContentType.VIDEO_UPLOAD -> {
                            val keyParameters = event.keyParameters
                            router.openVideoUpload(
                                mode = VideoUploadMode.NEW_ITEM,
                                boardUid = keyParameters.boardUid,
                                folderId = keyParameters.folderId,
                                videoFile = keyParameters.videoFile,
                                videoTitle = keyParameters.videoTitle
                            )
                        }

                        else -> Unit
                    }
                }

                is OneTimeEvent.GoToDestinationPicker -> {
                    // Forwards the event's items, destination mode and folder together with the
                    // split board uid. The last argument is always null here.
                    with(event) {
                        router.moveItems(
                            items,
                            destinationMode,
                            boardUid.getFirstSegment(),
                            boardUid.getSecondSegment(),
                            folderId,
                            null
                        )
                    }
                }

                is OneTimeEvent.GoToPaywall -> {
                    rootRouter.setPendingMedia(event.source)
                }

                is OneTimeEvent.LaunchVideoPicker -> pickVideoLauncher.launch("video/*")

                is OneTimeEvent.ShowAlert -> {
                    // The toast and the info dialogs are View-based and stay up on their own, so
                    // the refresh after this when still runs for them. Only the delete and leave
                    // alerts are composables that depend on the event persisting.
                    when (event.type) {
                        AlertType.VIDEO_FILE_UNKNOWN_ERROR -> {
                            Toast.makeText(context, R.string.video_error_toast, Toast.LENGTH_LONG).show()
                        }

                        AlertType.VIDEO_FILE_SIZE_ERROR -> {
                            // activity must be non-null here; the cast fails when the fragment is
                            // not attached.
                            val dialog = InfoDialog(activity as Context)
                            dialog.setTitle(R.string.folder_limit_title, null)
                            dialog.setMessage(R.string.folder_limit_message)
                            dialog.setPositiveButton(R.string.got_it_label) { it.dismiss() }
                            dialog.show()
                        }

                        AlertType.VIDEO_FILE_DURATION_ERROR -> {
                            val dialog = InfoDialog(activity as Context)
                            dialog.setTitle(R.string.item_limit_title, null)
                            dialog.setMessage(R.string.item_limit_message)
                            dialog.setPositiveButton(R.string.got_it_label) { it.dismiss() }
                            dialog.show()
                        }

                        AlertType.VIDEO_FILE_EXTENSION_ERROR -> {
                            val text = getString(R.string.share_text)
                            // Without a dot the whole file name is shown
                            val extension = event.videoFileInfo?.name?.takeLastWhile { it != '.' } ?: ""
                            // For a file named "clip.avi", takeLastWhile keeps "avi" and every
                            // "%@" in the template becomes ".avi". A null file info or name leaves
                            // only ".".
                            val message = text.replace("%@", ".$extension")
                            val dialog = InfoDialog(activity as Context)
                            dialog.setTitle(R.string.content_limit_title, null)
                            dialog.setMessage(message = message)
                            dialog.setPositiveButton(R.string.got_it_label) { it.dismiss() }
                            dialog.show()
                        }

                        AlertType.SHARES_LIMIT_REACHED -> {
                            val dialog = InfoDialog(activity as Context)
                            // With no plan name, the fallback string is used. The title joins name
                            // and limit with a space, so a plan named "Plus" with limit 5 shows
                            // "Plus 5". The upgrade button calls the view model and does not
                            // dismiss the dialog itself.
                            val name = viewModel.sharesPlanName ?: getString(R.string.default_emoji)
                            dialog.setTitle(null, "$name ${viewModel.shareLimitCount}")
                            dialog.setMessage(R.string.shares_limit_message)
                            dialog.setPositiveButton(R.string.upgrade_label) { viewModel.onSharesLimitUpgradeClick() }
                            dialog.setNegativeButton(R.string.cancel_label) { it.dismiss() }
                            dialog.show()
                        }

                        // The same dialog serves four confirmations, differing only in texts and
                        // confirm action. Cancelling any of them refreshes content, and
                        // keepsDialogOpen skips the refresh after this when for all four.
                        AlertType.DELETE_FOLDER_WITH_CONTENT -> DeleteContentDialog(
                            stringResource(R.string.delete_folder_title),
                            stringResource(R.string.delete_folder_body),
                            0,
                            { viewModel.deleteFolderWithContent() },
                            { viewModel.refreshContent() }
                        )

                        // Deleting a board with content runs through DeleteBoardClickAction rather
                        // than a direct view-model call.
                        AlertType.DELETE_BOARD_WITH_CONTENT -> DeleteContentDialog(
                            stringResource(R.string.delete_board_title),
                            stringResource(R.string.delete_board_body),
                            0,
                            { DeleteBoardClickAction(this@FolderFragment).invoke() },
                            { viewModel.refreshContent() }
                        )

                        AlertType.DELETE_BOARD_WITH_MEMBERS -> DeleteContentDialog(
                            stringResource(R.string.delete_board_members_title),
                            stringResource(R.string.delete_board_members_body),
                            0,
                            { viewModel.deleteBoardWithMembers() },
                            { viewModel.refreshContent() }
                        )

                        AlertType.LEAVE_BOARD -> DeleteContentDialog(
                            stringResource(R.string.leave_board_menu),
                            stringResource(R.string.leave_summary),
                            0,
                            { viewModel.leaveBoard() },
                            { viewModel.refreshContent() }
                        )
                    }
                }

                is OneTimeEvent.ShowSnackbarAndReloadIms -> {
                    // The snackbar gets false as its second argument here and true for a plain
                    // ShowSnackbar. The IMS reload is requested after the snackbar.
                    rootRouter.showSnackbar(getString(event.stringId), false)
                    rootRouter.reloadIms()
                }

                is OneTimeEvent.ShowSnackbar -> {
                    rootRouter.showSnackbar(getString(event.stringId), true)
                }

                is OneTimeEvent.ShowInactiveBoardDialog -> {
                    // isOwner is read each time the dialog composes, and activation receives the
                    // whole current state.
                    InactiveBoardDialog(
                        viewModel.isOwner(),
                        { viewModel.refreshContent() },
                        { viewModel.onActivateFromDialog(state) }
                    )
                }

                is OneTimeEvent.ShowActivateBoardDialog -> {
                    // The active-board count is read at the moment the event is handled and passed
                    // along with the activateBoard callback.
                    showActivateDialog(
                        requireContext(),
                        viewModel.activeBoardsCount,
                        viewModel::activateBoard
                    )
                }

                is OneTimeEvent.ShowShareDialog -> {
                    // Looks the launcher up by content type. TEXT, LINK, VIDEO, VIDEO_UPLOAD and
                    // PAGE share the text contract; PDF, VOICE and IMAGE have their own; FOLDER
                    // opens the JSON-based chooser. A type without an entry makes the ?. skip the
                    // launch.
                    launchersByType[event.type]?.launch(event.shareData)
                }

                is OneTimeEvent.ShowShareMultipleImagesDialog -> {
                    // The whole Uri list goes to the multiple-image share intent, whose subject
                    // also shows the list's size.
                    pickImagesLauncher.launch(event.imagesList)
                }

                is OneTimeEvent.ShowShareUploadedVideoDialog -> {
                    shareVideoLauncher.launch(event.uri)
                }

                is OneTimeEvent.LaunchExternalWritePermissionCheck -> saveToGallery()

                is OneTimeEvent.OpenAttachmentInBoard -> {
                    // Closes this screen first, then posts an empty result under the key on the
                    // parent fragment manager. A listener registered for that key receives it once
                    // its lifecycle is at least STARTED.
                    router.goBack(null)
                    setFragmentResult("request_key_open_attachment_in_board", Bundle.EMPTY)
                }

                is OneTimeEvent.ShowDeleteConfirmation -> showConfirmDialog(
                    { viewModel.deleteSelectedItems() },
                    { viewModel.refreshContent() },
                    { viewModel.refreshContent() }
                )

                // Nothing to show: no effect, or the share limit, which comes as an alert.
                OneTimeEvent.NoOp, OneTimeEvent.ShowDailySharesLimitReachedDialog -> Unit
            }

            // && binds tighter than ||, so the alert-type test applies only to ShowAlert. For
            // example, ShowAlert with VIDEO_FILE_SIZE_ERROR gives false, and the refresh runs
            // right after the dialog is shown. DELETE_FOLDER_WITH_CONTENT gives true, so content
            // is refreshed only from the dialog's own callbacks.
            val keepsDialogOpen = event is OneTimeEvent.ShowDeleteConfirmation ||
                event is OneTimeEvent.ShowInactiveBoardDialog ||
                event is OneTimeEvent.ShowAlert && (event.type == AlertType.DELETE_FOLDER_WITH_CONTENT || event.type == AlertType.LEAVE_BOARD ||
                    event.type == AlertType.DELETE_BOARD_WITH_CONTENT ||
                    event.type == AlertType.DELETE_BOARD_WITH_MEMBERS)
            // NoOp, ShowDailySharesLimitReachedDialog and every navigation branch also reach this
            // refresh.
            if (!keepsDialogOpen) {
                viewModel.refreshContent()
            }
            // Skip content refreshing while a composable dialog is still shown
        }
    }


    /**
     * These listeners are set on the parent fragment manager with this fragment as lifecycle
     * owner, so results are delivered only while it is at least STARTED. Setting a key again when
     * the view is recreated replaces the earlier listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Image and PDF results go, with their request key and bundle, to separate listener
        // objects. The settings, dismissal and add-members results carry no payload that is read
        // and go straight to the view model.
        setFragmentResultListener("addImageFragmentResult") { _, bundle ->
            AddFileResultListener(this)("addImageFragmentResult", bundle)
        }

        setFragmentResultListener("request_key_pdf_item") { _, bundle ->
            FileResultListener(this)("request_key_pdf_item", bundle)
        }

        setFragmentResultListener("GO_TO_SETTINGS_REQUEST_KEY") { _, _ ->
            viewModel.onGoToSettings()
        }

        setFragmentResultListener("DISMISS_REQUEST_KEY") { _, _ ->
            viewModel.refreshContent()
        }

        setFragmentResultListener("request_key_open_add_members_screen") { _, _ ->
            viewModel.onAddMembersClick()
        }

        // A new ComposeView is built each time the view is created; its content is composed once
        // the view is attached.
        return ComposeView(requireContext()).apply {
            // Disposal of the composition is tied to the fragment's view lifecycle, so the
            // composition ends when that view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ScreenContent()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the callback before the view is torn down. Because it was added with
        // viewLifecycleOwner, the dispatcher would also drop it when that lifecycle is destroyed.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume with the view lifecycle as owner, so the dispatcher uses it only
        // while the view is at least STARTED.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * Shows the warning-icon delete dialog. At its only call site, onConfirm deletes the selected
     * items and onCancel refreshes. It is composable, so it appears only while the
     * ShowDeleteConfirmation event remains in the state.
     */
    @Composable
    fun showConfirmDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
    ) {
        DeleteContentDialog(
            iconRes = R.drawable.ic_warning,
            title = stringResource(R.string.board_delete_title),
            message = stringResource(R.string.board_delete_message),
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }

    /**
     * Called both for the permission-check event and from the permission callback, so both entry
     * points go through gallerySave.check first.
     */
    fun saveToGallery() {
        when (gallerySave.check(requireActivity())) {
            GallerySave.PermissionResult.Granted -> viewModel.storeImages()
            GallerySave.PermissionResult.PermissionsUnavailable -> storagePermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            // When the permission cannot be granted, the permission dialog fragment is shown
            // without a tag on the parent fragment manager, and nothing is requested.
            GallerySave.PermissionResult.PermissionsCouldNotBeGranted ->
                WriteExternalStoragePermissionDialog().show(parentFragmentManager, null)
        }
    }

    class PickVideoContract : ActivityResultContracts.GetContent() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = super.createIntent(context, input)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/mp4", "video/quicktime"))
            return intent
        }
    }

    /**
     * The input is a JSON string decoded into ShareIntentData. Its text goes out as a plain-text
     * ACTION_SEND through the system chooser.
     */
    class ShareChooserContract : ActivityResultContract<String, Int>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent()
            intent.type = "text/plain"
            intent.action = Intent.ACTION_SEND
            // Malformed JSON makes Gson throw here, during launch.
            val data = Gson().fromJson(input, ShareIntentData::class.java)
            // From API 29 the share sheet can show EXTRA_TITLE as a preview title, so it is set
            // only there. The text is sent on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                intent.putExtra(Intent.EXTRA_TITLE, data.intentTitle)
                intent.putExtra(Intent.EXTRA_TEXT, data.text)
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, data.text)
            }
            // A null chooser title leaves the system's default heading.
            return Intent.createChooser(intent, null)
        }

        /**
         * Passes the raw result code through; the FOLDER callback ignores it.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    /**
     * Shares the given image Uris through one ACTION_SEND_MULTIPLE intent wrapped in a chooser.
     */
    class ShareMultipleImagesContract : ActivityResultContract<ArrayList<Uri>, Int>() {
        override fun createIntent(context: Context, input: ArrayList<Uri>): Intent {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/*"
            val title = context.getString(R.string.share_subject)
            // The "%@" in the subject is replaced by the number of images, so three Uris put "3"
            // in that place and an empty list puts "0".
            intent.putExtra(Intent.EXTRA_TITLE, title.replace("%@", input.size.toString()))
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, input)
            return Intent.createChooser(intent, context.getString(R.string.share_chooser_title))
        }

        /**
         * Only the result code is kept, and the pickImagesLauncher callback refreshes content
         * whatever the code is.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }
}
