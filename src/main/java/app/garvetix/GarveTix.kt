/*
 * Declares the backend operations the app calls, so callers depend on these signatures alone.
 * Nearly all are suspend functions that return a typed model, a Boolean, a nullable map or Unit;
 * isOnline and clearSession are the only plain calls and need no coroutine. Where a result is
 * nullable or untyped, each caller must handle null and cast what it reads, since the interface
 * fixes no shape beyond the type.
 */
package app.garvetix

import app.content.activation.AlroLinPackModel
import app.content.request.PackRequest
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.BoardBasicData
import co.selnenia.blisskeyboard.data.models.content.CreatePageDataModel
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.NodeMediaInfo
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateData
import kotlinx.coroutines.flow.StateFlow

/**
 * The backend's callables. Seen from Java, each suspend method takes a continuation last and
 * returns either its result or COROUTINE_SUSPENDED; on the marker, the result arrives later
 * through the continuation.
 */
interface GarveTix {

    suspend fun getFormIntegrationStatus(boardId: String, folderId: String?, node: String?): FormIntegrationStatus

    /**
     * Not suspending, so callers outside a coroutine can use it directly.
     */
    fun isOnline(): Boolean

    suspend fun insertTextItems(fromBoard: String?, fromFolder: String?, board: String?, key: String, emails: List<Any>)

    /**
     * updateWithDefaults below passes every argument by position, so reordering these parameters
     * changes what it sends.
     */
    suspend fun updateBoard(
        boardId: String?,
        title: String,
        icon: String,
        refresh: String,
        enableLandingPage: Boolean?,
        userType: List<String>,
        option: String?,
    )

    /** updateBoard with no landing page flag, no permissions and no option. */
    suspend fun updateWithDefaults(uid: String?, boardName: String, boardIcon: String, boardId: String) =
        updateBoard(uid, boardName, boardIcon, boardId, null, emptyList(), null)

    suspend fun updateBoardPages(userId: String?, name: String?, id: String, content: List<Any>)

    suspend fun createBoard(fromBoard: String, fromFolder: String, board: String, emails: List<String>, fromShortcut: String, location: String)

    /**
     * HashMap<*, *> exposes its values as Any?, so callers must cast each entry they read and
     * handle a null result.
     */
    suspend fun recordSelection(boardId: String?, folderId: String?, board: String?, emails: List<String>): HashMap<*, *>?

    suspend fun saveBoardSettings(boardId: String?, folderId: String?, board: String?, medium: String, page: Map<String, Any>)

    /**
     * Nullable, so joining by shortcut can yield no board data and callers must check before use.
     */
    suspend fun joinBoardWithShortcut(web: String): BoardBasicData?

    suspend fun getPagesTemplates(): PageTemplateData?

    suspend fun getBoardMembers(boardId: String, boards: List<String>): List<Any>?

    suspend fun listBoards(sharerBoard: String?, sharerFolder: String?, emails: List<String>, members: String?, before: String?)

    /**
     * Typed Any?, so a caller must check for null and cast the profile itself.
     */
    suspend fun getUserProfile(emails: String): Any?

    suspend fun sendFeedback(boardId: String?)

    /**
     * Unlike callServerFunction's properties, this map holds only non-null values.
     */
    suspend fun sendAnalytics(boardId: String?, folderId: String?, board: String, emailId: Map<String, Any>)

    suspend fun redo(boardId: String?, folderId: String?, action: String?)

    suspend fun undo(boardId: String?, folderId: String?, action: String?)

    suspend fun fetchUserSettings(boardId: String)

    suspend fun deleteBoard(
        sharerBoard: String?,
        sharerFolder: String?,
        emails: String?,
        ids: List<String>,
        boardType: String?,
        boardFolder: String?,
        members: String?,
        location: String,
        before: Boolean,
    )

    suspend fun updateAccount(boardId: String?, folderId: String?, emails: String?, key: String, ids: String, boardType: String)

    suspend fun searchBoards(sharerBoard: String?, sharerFolder: String?, emails: List<String>)

    suspend fun getNodeMediaInfo(boardId: String, folderId: String, nodeId: String): NodeMediaInfo

    /**
     * Takes ArrayList rather than List, so callers holding a read-only list must copy it first;
     * the same holds for updateBoardPosition and uploadBoardMedia.
     */
    suspend fun updateBoardAccess(sharerBoard: String?, sharerFolder: String?, ids: ArrayList<String>, permission: BoardAccessPermission)

    suspend fun updateBoardPosition(ids: ArrayList<String>)

    suspend fun uploadImage(emails: String?)

    suspend fun updateSubscription(boardId: String?, folderId: String?, monetization: Boolean?, sharer: Boolean?)

    suspend fun uploadBoardMedia(sharerBoard: String?, sharerFolder: String?, emails: String?, ids: ArrayList<String>, localBoardId: String?)

    /**
     * Suspends only to obtain the flow; later values arrive through the StateFlow, and its null
     * value is distinct from an empty list.
     */
    suspend fun getAlroLinPacks(): StateFlow<List<AlroLinPackModel>?>

    /**
     * Returns Unit, so the outcome reaches the caller only through onResult.
     */
    suspend fun adoptPack(pack: PackRequest, onResult: (Boolean) -> Unit)

    suspend fun copyTemplate(fromBoard: String?, fromFolder: String?, emails: String?, board: String?, before: Boolean): Boolean

    suspend fun disablePaypalAuthorization(): Boolean

    suspend fun startPaypalOnboarding()

    /**
     * The result is non-null, so an absent URL cannot come back as null.
     */
    suspend fun getOnboardingVideoUrl(userType: String?): String

    /** Every call goes through this one; the result is the callable's map, or null for any other payload. */
    suspend fun callServerFunction(entityId: String, properties: Map<String, Any?>): HashMap<*, *>?

    fun clearSession(linkId: String)

    suspend fun branoZoStarted(): Boolean

    suspend fun setAwarenessBannerInfoDismissed(ids: String)

    /**
     * Never null, but each element is Any and must be cast.
     */
    suspend fun getAwarenessBannerInfo(): List<Any>

    suspend fun shareBoard(boardId: String?, folderId: String?, board: String?, emails: List<String>)

    suspend fun copyBoard(boardIds: String, key: String): Boolean

    suspend fun removePage(boardId: String?, board: String?, emailId: List<String>)

    /**
     * The only call returning CreatePageDataModel; it is non-null, so the caller gets a model
     * whenever the call returns normally.
     */
    suspend fun addPage(boardId: String?, folderId: String?, board: String, emails: String?, emailId: List<String>?, location: Boolean): CreatePageDataModel
}
