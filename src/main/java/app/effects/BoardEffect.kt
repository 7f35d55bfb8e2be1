/*
 * Describes the one-off actions that board logic can ask its screen to carry out: going to other
 * screens, launching permission checks or the video picker, and showing alerts, snackbars and
 * dialogs. Each action is a data class holding the arguments its handler needs, or a singleton
 * object when it needs none. Because the interface is sealed, a `when` expression over it must
 * cover every member, so adding a new effect makes each such `when` handle it.
 */
package app.effects

import android.net.Uri
import android.view.View
import app.monetization.UpsellSource
import app.video.VideoFileInfo
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import dorvotro.DorvoTroBehaviour
import java.util.ArrayList
import java.util.HashSet

sealed interface BoardEffect {
    data class CreateNewKey(val type: ContentType, val keyParameters: KeyParameters) : BoardEffect
    /**
     * Equality compares the contents of the mutable items list, so changing that list after
     * creating the effect also changes its equals and hashCode.
     */
    data class GoToDestinationPicker(val boardUid: String,
                                 val folderId: String,
                                 val items: ArrayList<FolderItem>,
                                 val destinationMode: DorvoTroBehaviour.FolderAction) : BoardEffect
    data class GoToKey(val key: FolderItem, val keyParameters: KeyParameters) : BoardEffect
    data class GoToMembers(val boardUid: String,
                       val sharerId: String?,
                       val canEditBoard: Boolean,
                       val boardTitle: String,
                       val boardOptions: NIBoardOptions?,
                       val shareLinkShortcut: String?) : BoardEffect
    data class GoToMessages(val boardUid: String,
                        val boardEmoji: String,
                        val boardTitle: String,
                        val userName: String?,
                        val canPostMessage: Boolean,
                        val hasMembers: Boolean,
                        val userRoleStringRepresentation: String?) : BoardEffect
    data class GoToNewPage(val boardUid: String, val folderId: String, val isFormsAllowed: Boolean, val isCheckoutAllowed: Boolean) : BoardEffect
    data class GoToPageTemplates(val boardUid: String,
                             val folderId: String,
                             val isFormsAllowed: Boolean,
                             val isCheckoutAllowed: Boolean,
                             val allowPageCreation: Boolean,
                             val linkShortcut: String? = null,
                             val isBoardActive: Boolean) : BoardEffect

    data class GoToPaywall(val source: UpsellSource) : BoardEffect
    data class GoToSetupPersonalLinks(val userParams: HashSet<String>) : BoardEffect

    /**
     * A data object's toString returns its plain name, for example "GoBack", which makes logged
     * effects readable.
     */
    data object GoBack:BoardEffect
    data object LaunchExternalWritePermissionCheck : BoardEffect
    data object LaunchVideoPicker: BoardEffect

    data class ShowAlert(val type: AlertType, val videoFileInfo: VideoFileInfo?) : BoardEffect
    data class ShowSnackbar @JvmOverloads constructor(val stringId:Int, val iconResourceId: Int? = null, val rootView: View? = null) :BoardEffect
    data class ShowSnackbarAndReloadIms(val stringId: Int, val iconResourceId: Int) :BoardEffect
    data class ShowInactiveBoardDialog(val eventSource: String) : BoardEffect
    data class ShowShareDialog(val type: ContentType, val shareData: String) : BoardEffect
    data class ShowShareMultipleImagesDialog(val imagesList: java.util.ArrayList<Uri>) : BoardEffect
    data object ShowDailySharesLimitReachedDialog : BoardEffect
    data object ShowActivateBoardDialog : BoardEffect
    data class ShowShareUploadedVideoDialog(val uri: Uri) : BoardEffect
    /**
     * As a plain object, NoOp inherits toString from Any, so it prints the class name and a hash
     * rather than "NoOp".
     */
    object NoOp: BoardEffect
    data object OpenAttachmentInBoard : BoardEffect
    data object ShowDeleteConfirmation : BoardEffect
}
