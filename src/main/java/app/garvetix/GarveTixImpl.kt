/*
 * Turns app operations into Firebase callable-function requests, each sent with a fixed "client"
 * entry alongside parameters built from the arguments. Most methods build a map and pass it to
 * callServerFunction, which runs the call on the IO dispatcher and returns the response data only
 * when it is a HashMap. When required arguments are null, they instead emit a
 * ServerFunctionFailure on EventBus naming the intended function. Methods that call functions
 * directly convert the task result through a continueWith parser, log failures with CrashLogger2
 * and return a fallback such as null, false, "" or an empty list. Board and folder ids are often
 * joined as "board-folder".
 */
package app.garvetix

import app.content.activation.AlroLinPackModel
import analytics2.CrashLogger2
import app.request.EventBus
import app.request.ServerRequest
import app.folders.FolderShortcutsParser
import app.content.request.PackRequest
import app.urls.UrlBuilder
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.BoardBasicData
import co.selnenia.blisskeyboard.data.models.content.CreatePageDataModel
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.NodeMediaInfo
import co.selnenia.blisskeyboard.data.models.content.SpreadsheetUrlState
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Holds the activation-pack cache as its only shared mutable state. Every other member is a
 * self-contained request, so the methods need no particular call order.
 */
class GarveTixImpl(
    private val urlResolver: UrlBuilder,
    val gson: Gson,
    private val okHttpClient: OkHttpClient,
): GarveTix {

    private var online: Boolean = false

    /**
     * null means the packs were never loaded. An empty list means the last fetch failed or no pack
     * had boards. getAlroLinPacks fetches again in both cases.
     */
    private val activationPacks: MutableStateFlow<List<AlroLinPackModel>?> = MutableStateFlow(null)

    /**
     * Returns Error when the call throws or its data is not a map. Otherwise it reads the
     * googleAuthorization, payPalAuthorization and decryptedProperties sub-maps and flattens them
     * into one Result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFormIntegrationStatus(
        boardId: String,
        folderId: String?,
        node: String?
    ): FormIntegrationStatus {
        val response = try {
            Firebase.functions.getHttpsCallable("forms-getFormIntegrationStatus")
                .call(
                    mapOf(
                        "client" to "android-3.0.0",
                        "board" to boardId,
                        "folder" to folderId,
                        "form" to node
                    )
                ).await()
        } catch (e: Throwable) {
            // Failure is logged twice, once as a debug line and once to the crash log, before the
            // Error fallback is returned.
            Timber.d("### Server function forms-getFormIntegrationStatus error: ${e.localizedMessage}")
            CrashLogger2.log("getFormIntegrationStatus crash, cause: ", e.localizedMessage)
            return FormIntegrationStatus.Error
        }
        val result = response.data

        // The unchecked casts below throw ClassCastException if the server sends a sub-map or list
        // under a differently typed value.
        if (result is Map<*, *>) {
            val mappedResult = result as Map<Any, Any>
            // A missing sub-map becomes null, so every field read through it falls back to null,
            // or to false for the authorization flags.
            val googleAuthorization = mappedResult["googleAuthorization"] as Map<Any, Any>?
            val paypalStatus = mappedResult["payPalAuthorization"] as Map<Any, Any>?
            val properties = mappedResult["decryptedProperties"] as Map<Any, Any>?
            return FormIntegrationStatus.Result(
                isGoogleAuthorized = googleAuthorization?.get("status") as String? == "authorized",
                googleAuthorizationUrl = googleAuthorization?.get("authorizationURL") as String?,
                spreadsheetUrlStatus = when (mappedResult["spreadsheetStatus"] as String?) {
                    "found" -> SpreadsheetUrlState.Found
                    "not-found" -> SpreadsheetUrlState.NotFound
                    else -> SpreadsheetUrlState.Invalid
                },
                spreadsheetUrl = properties?.get("spreadsheetURL") as String?,
                isPaypalAuthorized = paypalStatus?.get("status") == "authorized",
                paypalAuthorizationUrl = paypalStatus?.get("authorizationURL") as String?,
                merchantPrimaryEmailConfirmed = paypalStatus?.get("merchantPrimaryEmailConfirmed") as? Boolean ?: false,
                merchantPaymentsReceivable = paypalStatus?.get("merchantPaymentsReceivable") as? Boolean ?: false,
                paymentProviders = mappedResult["paymentProviders"] as List<String>?,
                email = properties?.get("email") as String?
            )
        } else {
            return FormIntegrationStatus.Error
        }
    }

    override fun isOnline(): Boolean = app.util.isNetworkAvailable()

    /**
     * Joins fromBoard and fromFolder into the "board" value and forwards to updateBoardPages. The
     * joined string is never null, since a null side renders as the text null, so only a null
     * board makes updateBoardPages emit the failure event instead of calling addContent.
     */
    override suspend fun insertTextItems(
        fromBoard: String?,
        fromFolder: String?,
        board: String?,
        key: String,
        emails: List<Any>
    ) {
        updateBoardPages("$fromBoard-$fromFolder", board, key, emails)
    }

    /**
     * Calls the createBoard function with boardId sent as "owner" and refresh sent as "key".
     */
    override suspend fun updateBoard(
        boardId: String?,
        title: String,
        icon: String,
        refresh: String,
        enableLandingPage: Boolean?,
        userType: List<String>,
        option: String?,
    ) {
        // A null boardId emits a failure event and sends nothing.
        if (boardId == null) {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "createBoard", null))
            return
        }
        callServerFunction(
            "createBoard", mutableMapOf<String, Any>(
                "client" to "android-3.0.0",
                "owner" to boardId,
                "properties" to hashMapOf(
                    "title" to title,
                    "icon" to icon
                ),
                "key" to refresh
            ).also { params ->
                enableLandingPage?.let {
                    // enableLandingPage is added only when it is non-null, so the server never
                    // receives an explicit null for it.
                    params["enableLandingPage"] = it
                }
                // Permissions are sent only for a non-empty userType, keyed by option. For
                // example, option "view" with userType ["a","b"] gives permissions {"view":
                // ["a","b"]}. A null option becomes a null key.
                if (userType.isNotEmpty()) {
                    params["permissions"] = hashMapOf<String?, List<String>>(
                        option to userType
                    )
                }
            }
        )
    }

    /**
     * Sends addContent with userId as "board" and name as "folder". The content list is sent as
     * "properties".
     */
    override suspend fun updateBoardPages(
        userId: String?,
        name: String?,
        id: String,
        content: List<Any>
    ) {
        if (userId != null && name != null) {
            callServerFunction(
                "addContent", mapOf(
                    "client" to "android-3.0.0",
                    "board" to userId,
                    "folder" to name,
                    "key" to id,
                    "properties" to content
                )
            )
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "addContent", null))
        }
    }

    /**
     * Calls copyNodes with the joined "fromBoard-fromFolder" as "board" and the emails list as
     * "nodes". No argument is checked, because all of them are non-null types.
     */
    override suspend fun createBoard(
        fromBoard: String,
        fromFolder: String,
        board: String,
        emails: List<String>,
        fromShortcut: String,
        location: String
    ) {
        callServerFunction("copyNodes", mapOf(
            "client" to "android-3.0.0",
            "board" to "${fromBoard}-${fromFolder}",
            "folder" to board,
            "nodes" to emails,
            "fromShortcut" to fromShortcut,
            "key" to location,
        ))
    }

    /**
     * Returns the recordSelection response map. It returns null either when the response data is
     * not a HashMap or after emitting the failure event for a null argument.
     */
    override suspend fun recordSelection(
        boardId: String?,
        folderId: String?,
        board: String?,
        emails: List<String>
    ): HashMap<*, *>? {
        if (boardId != null && folderId != null && board != null) {
            return callServerFunction("recordSelection", mapOf(
                "client" to "android-3.0.0",
                "board" to "${boardId}-${folderId}",
                "folder" to board,
                "nodes" to emails
            ))
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "recordSelection", null))
            return null
        }
    }

    /**
     * Forwards to sendAnalytics with shifted roles: the joined "boardId-folderId" becomes the
     * board, board becomes the folder, medium becomes the node and page becomes the properties.
     * Because the joined string is never null, only a null board leads to the failure event.
     */
    override suspend fun saveBoardSettings(
        boardId: String?,
        folderId: String?,
        board: String?,
        medium: String,
        page: Map<String, Any>,
    ) {
        sendAnalytics("$boardId-$folderId", board, medium, page)
    }

    /**
     * Sends the shortcut as "key" to joinBoard. It returns BoardBasicData only when the response
     * holds both ownerId and boardId as strings.
     */
    override suspend fun joinBoardWithShortcut(
        web: String
    ): BoardBasicData? {
        return callServerFunction("joinBoard", mapOf(
            "client" to "android-3.0.0",
            "key" to web)
        )?.let { it ->
            val ownerId = it["ownerId"] as String? ?: return@let null
            // A missing or non-string id ends the let with null, so a partial response yields null
            // rather than an object with a blank field.
            val boardId = it["boardId"] as String? ?: return@let null
            return@let BoardBasicData(ownerId, boardId)
        }
    }

    /**
     * Parses the library-getTemplates response with PageTemplateParser, which receives this
     * instance. Any failure in the call, the parser or the cast is logged and returns null.
     */
    override suspend fun getPagesTemplates(): PageTemplateData? {
        return try {
            Firebase.functions.getHttpsCallable("library-getTemplates")
                .call(hashMapOf(
                    "client" to "android-3.0.0"
                ))
                .continueWith(PageTemplateParser(this))
                .await() as PageTemplateData?
        }  catch (e: Throwable) {
            CrashLogger2.log("Failed to get templates: ", e.localizedMessage)
            return null
        }
    }

    /**
     * Sends boardId as "sharerShortcut" and wraps each entry of boards as a map. For example,
     * ["x","y"] becomes [{"shortcut":"x"},{"shortcut":"y"}].
     */
    override suspend fun getBoardMembers(boardId: String, boards: List<String>): List<Any>? {
        val params = mapOf(
            "client" to "android-3.0.0",
            "sharerShortcut" to boardId,
            "folderShortcuts" to boards.map {
                mapOf("shortcut" to it)
            }
        )
        // folders is set inside runCatching so that the success branch can return the parsed list.
        // Any throw in the call, the HashMap cast or FolderShortcutsParser makes the method log
        // the error and return null.
        var folders: List<Any>? = null
        return runCatching {
            val result = Firebase.functions.getHttpsCallable("loadFoldersWithShortcuts").call(params).await()
            folders = FolderShortcutsParser.parse(result.data as HashMap<*, *>)
        }.fold(
            onSuccess = { folders },
            onFailure = {
                CrashLogger2.log("loadFoldersWithShortcuts failed: ", it.localizedMessage)
                null
            }
        )
    }

    /**
     * Calls moveNodes when sharerBoard, sharerFolder and members are all present. members is sent
     * as "fromFolder", and before is sent as given, null included.
     */
    override suspend fun listBoards(
        sharerBoard: String?,
        sharerFolder: String?,
        emails: List<String>,
        members: String?,
        before: String?
    ) {
        if (sharerBoard != null && sharerFolder != null && members != null) {
            callServerFunction(
                "moveNodes", mapOf(
                    "client" to "android-3.0.0",
                    "board" to sharerBoard,
                    "folder" to sharerFolder,
                    "nodes" to emails,
                    "fromFolder" to members,
                    "before" to before
                )
            )
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "moveNodes", null))
        }
    }

    /**
     * Sends emails as "node" to getPathToNode and returns the response map, or null when the data
     * is not a HashMap.
     */
    override suspend fun getUserProfile(emails: String): Any? {
        return callServerFunction("getPathToNode", mapOf("node" to emails, "client" to "android-3.0.0"))
    }

    /**
     * Calls the deleteBoard server function with boardId as "board", with no null check.
     */
    override suspend fun sendFeedback(boardId: String?) {
        callServerFunction("deleteBoard", mapOf("client" to "android-3.0.0", "board" to boardId))
    }

    /**
     * Calls setProperties with board as the node and emailId as the properties map. A null boardId
     * or folderId emits the failure event instead.
     */
    override suspend fun sendAnalytics(
        boardId: String?,
        folderId: String?,
        board: String,
        emailId: Map<String, Any>,
    ) {
        if (boardId != null && folderId != null) {
            callServerFunction("setProperties", mapOf(
                "client" to "android-3.0.0",
                "board" to boardId,
                "folder" to folderId,
                "node" to board,
                "properties" to emailId
            ))
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "setProperties", null))
        }
    }

    /**
     * Sends the action to the redo function for the joined "boardId-folderId". All three arguments
     * must be non-null.
     */
    override suspend fun redo(boardId: String?, folderId: String?, action: String?) {
        if (boardId != null && folderId != null && action != null) {
            callServerFunction("redo", mapOf(
                "client" to "android-3.0.0",
                "board" to "$boardId-$folderId",
                "action" to action
            ))
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "redo", null))
        }
    }

    /**
     * Mirrors redo, with the same null checks and payload shape, but calls the undo function.
     */
    override suspend fun undo(
        boardId: String?,
        folderId: String?,
        action: String?
    ) {
        if (boardId != null && folderId != null && action != null) {
            callServerFunction("undo", mapOf(
                "client" to "android-3.0.0",
                "board" to "$boardId-$folderId",
                "action" to action
            ))
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "undo", null))
        }
    }

    /**
     * Calls activateBoard for boardId and ignores the response.
     */
    override suspend fun fetchUserSettings(boardId: String) {
        callServerFunction("activateBoard", mapOf(
            "client" to "android-3.0.0",
            "board" to boardId
        ))
    }

    /**
     * Calls copyNodes into the "sharerBoard-sharerFolder" board, with emails as the target folder
     * and the joined "boardType-boardFolder" as the source board. boardType is not among the
     * checked values, so a null boardType is sent as the text null inside that string.
     */
    override suspend fun deleteBoard(
        sharerBoard: String?,
        sharerFolder: String?,
        emails: String?,
        ids: List<String>,
        boardType: String?,
        boardFolder: String?,
        members: String?,
        location: String,
        before: Boolean
    ) {
        if (sharerBoard != null && sharerFolder != null && emails != null && boardFolder != null && members != null) {
            callServerFunction(
                "copyNodes", mutableMapOf<String, Any>(
                    "client" to "android-3.0.0",
                    "board" to "${sharerBoard}-${sharerFolder}",
                    "folder" to emails,
                    "nodes" to ids,
                    "fromBoard" to "${boardType}-${boardFolder}",
                    "fromFolder" to members,
                    "key" to location,
                ).also {
                    // When before is true, "location" is set to "start" as well as the "key"
                    // entry.
                    if (before) {
                        it["location"] = "start"
                    }
                }
            )
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "copyNodes", null))
        }
    }

    /**
     * Calls addFolder on the joined "boardId-folderId" board, using ids as the title and boardType
     * as the icon. Nothing is null-checked here.
     */
    override suspend fun updateAccount(
        boardId: String?,
        folderId: String?,
        emails: String?,
        key: String,
        ids: String,
        boardType: String
    ) {
        callServerFunction("addFolder", mapOf(
            "client" to "android-3.0.0",
            "board" to "${boardId}-${folderId}",
            "folder" to emails,
            "properties" to hashMapOf<String, String>(
                "title" to ids,
                "icon" to boardType
            ),
            "key" to key
        ))
    }

    /**
     * Calls deleteNodes for the emails list inside the given board and folder when both are
     * present.
     */
    override suspend fun searchBoards(
        sharerBoard: String?,
        sharerFolder: String?,
        emails: List<String>
    ) {
        if (sharerBoard != null && sharerFolder != null) {
            callServerFunction(
                "deleteNodes", mapOf(
                    "client" to "android-3.0.0",
                    "board" to sharerBoard,
                    "folder" to sharerFolder,
                    "nodes" to emails
                )
            )
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "deleteNodes", null))
        }
    }

    /**
     * Maps the getNodeMediaInfo response to a Result, or to NoResult when callServerFunction
     * returns null.
     */
    override suspend fun getNodeMediaInfo(boardId: String, folderId: String, nodeId: String): NodeMediaInfo {
        val params = mapOf(
            "client" to "android-3.0.0",
            "board" to boardId,
            "folder" to folderId,
            "node" to nodeId
        )
        val result: Map<*, *>? = callServerFunction("getNodeMediaInfo", params) as? Map<*, *>
        return if (result != null) {
            // The casts assume url and format are strings and size is an Int. A missing or
            // differently typed entry throws instead of falling back to NoResult.
            NodeMediaInfo.Result(
                url = result["url"] as String,
                extension = result["format"] as String,
                size = result["size"] as Int
            )
        } else {
            NodeMediaInfo.NoResult
        }
    }

    /**
     * Calls addMembers on the joined board, passing the ids list as "emails" and the permission's
     * permission value.
     */
    override suspend fun updateBoardAccess(
        sharerBoard: String?,
        sharerFolder: String?,
        ids: ArrayList<String>,
        permission: BoardAccessPermission
    ) {
        callServerFunction("addMembers", mapOf(
            "client" to "android-3.0.0",
            "board" to "$sharerBoard-$sharerFolder",
            "emails" to ids,
            "permission" to permission.permission
        ))
    }

    /**
     * Sends the ids list as the "boards" order to orderBoards.
     */
    override suspend fun updateBoardPosition(ids: ArrayList<String>) {
        callServerFunction("orderBoards", mapOf("client" to "android-3.0.0", "boards" to ids))
    }

    /**
     * Sends emails as the board to setLandingPageProperties, always with enable set to false.
     */
    override suspend fun uploadImage(emails: String?) {
        callServerFunction("setLandingPageProperties", mapOf(
            "client" to "android-3.0.0",
            "board" to emails,
            "properties" to hashMapOf("enable" to false)
        ))
    }


    /**
     * Calls setOptions, mapping monetization to copyAllowed and sharer to shareFolderAllowed. Null
     * flags are sent as null.
     */
    override suspend fun updateSubscription(
        boardId: String?,
        folderId: String?,
        monetization: Boolean?,
        sharer: Boolean?
    ) {
        callServerFunction("setOptions", mapOf(
            "board" to "$boardId-$folderId",
            "options" to hashMapOf(
                "copyAllowed" to monetization,
                "shareFolderAllowed" to sharer
            ),
            "client" to "android-3.0.0"
        ))
    }

    /**
     * Forwards to listBoards with its arguments in shifted positions, which calls moveNodes.
     */
    override suspend fun uploadBoardMedia(
        sharerBoard: String?,
        sharerFolder: String?,
        emails: String?,
        ids: ArrayList<String>,
        localBoardId: String?
    ) {
        if (sharerBoard != null && sharerFolder != null && emails != null && localBoardId != null) {
            // Traced through listBoards: the joined "sharerBoard-sharerFolder" is the board,
            // emails is the folder, ids are the nodes, localBoardId is the fromFolder and before
            // is null.
            listBoards("$sharerBoard-$sharerFolder", emails, ids, localBoardId, null)
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "moveNodes", null))
        }
    }

    /**
     * On a miss, fetches library-getActivationPack, parses it with BoardPacksParser and keeps only
     * packs whose boards list is non-empty. The same flow is returned either way, so collectors
     * see later updates.
     */
    override suspend fun getAlroLinPacks(): StateFlow<List<AlroLinPackModel>?> {
        // Packs that are already loaded are served from the cached state
        if (!activationPacks.value.isNullOrEmpty()) {
            return activationPacks.asStateFlow()
        }
        runCatching {
            Firebase.functions.getHttpsCallable("library-getActivationPack")
                .call(mapOf(
                    "client" to "android-3.0.0"
                )).continueWith(BoardPacksParser()).await()
        }.onSuccess { packs ->
            activationPacks.value = packs!!.filter { it.boards.isNotEmpty() }
        }.onFailure {
            // A failed fetch stores an empty list rather than null, which still counts as a miss
            // on the next call.
            activationPacks.value = emptyList()
            CrashLogger2.log("Get content activation pack failed: ", it.localizedMessage)
        }
        return activationPacks.asStateFlow()
    }

    /**
     * Reports the outcome only through onResult: true when library-adoptPack completes and false
     * when it throws, after which the error is logged.
     */
    override suspend fun adoptPack(pack: PackRequest, onResult: (Boolean) -> Unit) {
        runCatching {
            Firebase.functions.getHttpsCallable("library-adoptPack")
                .call(mapOf(
                    "id" to pack.id,
                    "boards" to pack.boards.map {
                        // Each board is sent as an ownerId/boardId map. For example, one board
                        // becomes [{"ownerId": o, "boardId": b}].
                        mapOf("ownerId" to it.ownerId, "boardId" to it.boardId)
                    },
                    "client" to "android-3.0.0",
                    "key" to pack.key
                )).await()
        }.onSuccess {
            onResult(true)
        }.onFailure {
            onResult(false)
            CrashLogger2.log("Get content activation pack failed: ", it.localizedMessage)
        }
    }

    /**
     * Calls copyTemplate, sending emails as "template" and board as "key". It returns true only
     * when the response data is a HashMap, so null or other data gives false. An exception from
     * the call reaches the caller instead.
     */
    override suspend fun copyTemplate(
        fromBoard: String?,
        fromFolder: String?,
        emails: String?,
        board: String?,
        before: Boolean
    ): Boolean {
        val params = mutableMapOf<String, Any?>(
            "client" to "android-3.0.0",
            "board" to fromBoard,
            "folder" to fromFolder,
            "template" to emails,
            "key" to board
        ).also {
            // before adds "location" = "start" to the payload.
            if (before) {
                it["location"] = "start"
            }
        }
        return when (callServerFunction("copyTemplate", params)) {
            is Map<*, *> -> true
            else -> false
        }
    }

    /**
     * Returns true when forms-disablePayPalAuthorization completes. The response content is not
     * inspected.
     */
    override suspend fun disablePaypalAuthorization(): Boolean {
        return try {
            Firebase.functions.getHttpsCallable("forms-disablePayPalAuthorization")
                .call(mapOf(
                    "client" to "android-3.0.0"
                )).await()
            true
        } catch (e: Throwable) {
            CrashLogger2.log("forms-disablePayPalAuthorization crash, cause: ", e.localizedMessage)
            false
        }
    }

    /**
     * Calls forms-startingPayPalOnboarding and ignores the response. Errors propagate to the
     * caller.
     */
    override suspend fun startPaypalOnboarding() {
        callServerFunction("forms-startingPayPalOnboarding", mapOf("client" to "android-3.0.0"))
    }

    /**
     * Requests the "welcome-video-stream" asset for userType and reads "url" from the parsed map.
     * A null map, a missing or non-string url, or any failure all yield an empty string.
     */
    override suspend fun getOnboardingVideoUrl(userType: String?): String {
        return try {
            Firebase.functions.getHttpsCallable("assets-getUrl")
                .call(mapOf("client" to "android-3.0.0", "asset" to "welcome-video-stream", "userType" to userType))
                .continueWith(MapResultCallbackParser())
                .await()
                ?.get("url") as? String
                ?: ""
        } catch (e: Throwable) {
            CrashLogger2.log("Get onboarding video url failed: ", e.localizedMessage)
            ""
        }
    }

    /**
     * Shared path for most calls. The request runs on Dispatchers.IO, and exceptions from the call
     * or from await are not caught here, so they reach the caller. Data that is null or not a
     * HashMap becomes null.
     */
    override suspend fun callServerFunction(
        entityId: String,
        properties: Map<String, Any?>
    ): HashMap<*, *>? {
        // urlResolver appears only in this debug log line.
        Timber.d("### Server call to be started on ${urlResolver.host}")
        // result is declared outside withContext and assigned inside the block, then returned once
        // the block has finished.
        var result: HashMap<*, *>? = null
        withContext(Dispatchers.IO) {
            result = Firebase.functions.getHttpsCallable(entityId).call(properties).await().data as? HashMap<*, *>
        }
        return result
    }

    /**
     * Sends a fire-and-forget POST with the body "{}" to a URL built from linkId.
     * FirebasePerfOkHttpClient.enqueue runs it asynchronously through OkHttp, with performance
     * tracing.
     */
    override fun clearSession(linkId: String) {
        val request: Request = Request.Builder()
            .url("https://e.customeriomail.com/click/$linkId")
            .post("{}".toRequestBody("application/json".toMediaType()))
            .build()
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
            // A network failure is ignored, with no logging and no retry.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // The response is closed without being read, which releases its connection.
                response.close()
            }
        })
    }

    /**
     * Returns false and logs when monetization-startBranoZo or its MapResultHandler step throws.
     */
    override suspend fun branoZoStarted(): Boolean {
        return try {
            Firebase.functions.getHttpsCallable("monetization-startBranoZo")
                .call(mapOf("client" to "android-3.0.0")).continueWith(MapResultHandler()).await()
            // The mapped value is dropped. true only means that the call and BranoZoMapper
            // both finished without throwing.
            true
        } catch (e: Throwable) {
            CrashLogger2.log("monetization-startBranoZo failed: ", e.localizedMessage)
            false
        }
    }

    /**
     * Sends the single id wrapped in a list to users-setBannersShown. Failures are logged and
     * swallowed, so the caller gets no signal.
     */
    override suspend fun setAwarenessBannerInfoDismissed(ids: String) {
        try {
            Firebase.functions.getHttpsCallable("users-setBannersShown")
                .call(hashMapOf("client" to "android-3.0.0", "ids" to listOf(ids))).continueWith(UnitResultParser()).await()
        } catch (e: Throwable) {
            CrashLogger2.log("Save banner shown failed: ", e.localizedMessage)
        }
    }

    /**
     * Parses notifications-getBanners through ActionItemsParser and casts the result to a list. A
     * failed call, a failed parse or a failed cast gives an empty list.
     */
    override suspend fun getAwarenessBannerInfo(): List<Any> {
        return try {
            Firebase.functions.getHttpsCallable("notifications-getBanners")
                .call(hashMapOf("client" to "android-3.0.0")).continueWith(ActionItemsParser()).await() as List<Any>
        } catch (e: Throwable) {
            CrashLogger2.log("Load banner info failed: ", e.localizedMessage)
            emptyList()
        }
    }

    /**
     * Forwards to searchBoards with the joined "boardId-folderId" as the board and board as the
     * folder, which calls deleteNodes on the emails.
     */
    override suspend fun shareBoard(boardId: String?, folderId: String?, board: String?, emails: List<String>) {
        if (boardId != null && folderId != null && board != null) {
            searchBoards("${boardId}-${folderId}", board, emails)
        } else {
            EventBus.emitEvent(ServerRequest.ServerFunctionFailure(Throwable("Params should not be null"), "deleteNodes", null))
        }
    }

    /**
     * Wraps the single boardIds value in a one-element list for contentHeavyAction/copyBoards. It
     * returns true when the call and MapResultParser finish, and false after logging otherwise.
     */
    override suspend fun copyBoard(boardIds: String, key: String): Boolean {
        val ids: List<String> = listOf(boardIds)
        return try {
            Firebase.functions.getHttpsCallable("contentHeavyAction/copyBoards")
                .call(mapOf("client" to "android-3.0.0", "boards" to ids, "key" to key))
                .continueWith(MapResultParser())
                .await()
            true
        } catch (e: Throwable) {
            CrashLogger2.log("contentHeavyAction/copyBoards failed: ", e.localizedMessage)
            false
        }
    }

    /**
     * Calls removeMembers on the joined "boardId-board" string with the emailId list, without null
     * checks.
     */
    override suspend fun removePage(
        boardId: String?,
        board: String?,
        emailId: List<String>
    ) {
        callServerFunction("removeMembers", mapOf(
            "client" to "android-3.0.0",
            "board" to "$boardId-$board",
            "emails" to emailId
        ))
    }

    /**
     * Sends emails as the page title and emailId as the content, with board sent as "key". Gson
     * then converts the response map into a JSON tree and binds that tree to CreatePageDataModel.
     */
    override suspend fun addPage(
        boardId: String?,
        folderId: String?,
        board: String,
        emails: String?,
        emailId: List<String>?,
        location: Boolean
    ): CreatePageDataModel {
        return gson.fromJson(gson.toJsonTree(callServerFunction(
            "addPage", mutableMapOf<String, Any?>(
                "client" to "android-3.0.0",
                "board" to boardId,
                "folder" to folderId,
                "properties" to hashMapOf<String, Any?>("title" to emails, "content" to emailId),
                "key" to board
            ).also {
                // When location is true, "location" = "start" is added to the addPage payload.
                if (location) {
                    it["location"] = "start"
                }
            })), CreatePageDataModel::class.java)
    }

}
