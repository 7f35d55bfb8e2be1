package co.selnenia.blisskeyboard.data.models.content

import app.video.LinkDetector
import app.data.Repository
import prefs.PrefsRepository
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder
import co.selnenia.blisskeyboard.data.models.newinfra.NiUndoRedoHead
import analytics2.AnalyticsHelper
import dagger.hilt.EntryPoints
import app.config2.RepositoryProvider

class Board(
    val boardId : String,
    val ownerId : String,
    var activated : Boolean,
    var type : String?,
    var shortcut: String? = null,

    var undoHead: NiUndoRedoHead? = null,
    var redoHead: NiUndoRedoHead? = null,
    var sharedMemberInfo: SharedMemberInfo? = null,
    var receivedContent: Boolean = false,
    var boardOptions: NIBoardOptions? = null

    ) {

    /**
     * Owner and board ids joined by a dash, e.g. owner "u1" and board "b7" give "u1-b7"; same
     * format as BoardBasicData.boardUid().
     */
    val boardUid: String = "$ownerId-$boardId"


    /**
     *  folders of this board, subfolders included, keyed by folder id
    * */
    var foldersMap: HashMap<String?, Folder> = HashMap()

    /**
     * as soon user registers an item with {} there will be a record in here
     **/
     val boardUserParameters: HashSet<String> = HashSet()

    var rootFolderId:String = ""

    private val foldersMapper : Repository

    var boardEmoji: String? = null

    var boardTitle: String? = null


    /**
     * For boardId "abc" the root folder id is "ab~"; an empty boardId makes replaceRange throw,
     * since the range starts at -1.
     */
    init {
        val context = BoardsApp.appContext

        foldersMapper =
            EntryPoints.get(BoardsApp.appContext, RepositoryProvider::class.java).
                getRepository()

        // the root folder id is the board id with its last character replaced by '~'
         rootFolderId = boardId.replaceRange(boardId.length-1,boardId.length,"~")
     }

    private fun registerUserParams (text:String){

        // look for embedded http links and after look for definitions inside them (if exist)
        for (result in  LinkDetector.findLinks(text)) {

            // Lazy match of braces around letters, digits or underscores, e.g. "x.com/{user_id}"
            // registers "user_id"; the set drops repeats.
            for (match in   Regex("(\\{[_A-Za-z0-9]+?\\})").findAll(result)) {

                AnalyticsHelper.setUserProperty2 (
                    "has_personal_links",
                    "yes")
                boardUserParameters.add (match.value.removeSurrounding (prefix = "{" ,suffix = "}") )
            }
        }
    }

    /**
     * registers the folder in this board and collects the user parameters found in its text and link items
     **/
     fun addFolder(prefsRepository : PrefsRepository, niFolder: NIFolder,
        parentFolderId: String?): Folder {
            val folder = foldersMapper.map (niFolder,parentFolderId)

         for (contentItem in folder.content){
             if (contentItem.type in setOf(ContentType.TEXT,ContentType.LINK)){
                 // Null text is searched as an empty string, so it registers nothing.
                 registerUserParams(contentItem.text ?: "")
             }
          }

        // A later folder with the same id replaces the earlier entry.
        foldersMap[niFolder.id] = folder


        // for a page folder with a parent, store its action and copy its shortcut onto its item in the parent folder
        if (folder.folderType == FolderType.PAGE && parentFolderId != null) {
            // The parent must already be in foldersMap; otherwise the shortcut copy is silently
            // skipped while the action is still saved.
            prefsRepository.saveFolderAction(niFolder.id,niFolder.action)
            // at first find the parent folder in the foldersMap,then find the self- folder in its content.
            foldersMap[parentFolderId]?.content?.firstOrNull { it.id == niFolder.id }
                ?.also {

                    // A single shortcut wins; otherwise the first value of shortcuts is used, or
                    // null if neither exists.
                    it.shortcut  = // we have either one  here
                        niFolder.shortcut ?: niFolder.shortcuts?.values?.firstOrNull ()
                }
        }


        return folder
    }


    /**
     * HashMap order is unspecified, so if an id appears in several folders any one of those items
     * may be returned.
     */
    fun getFolderItemById (keyId:String) : FolderItem? {
        return foldersMap.entries
            .firstNotNullOfOrNull {
                it.value.content.firstOrNull { it.id == keyId }
            }
    }

    /**
     * The root is added with a null parent, so no folder action is saved for it.
     */
    fun processNewBoard (prefsRepository : PrefsRepository,rootFolder: NIFolder) {
        boardEmoji = rootFolder.properties?.icon
        boardTitle = rootFolder.properties?.title
        addFolder (prefsRepository, rootFolder, null)
    }
}

/**
 * A null board is never a pages board; this returns false.
 */
fun Board?.isPagesBoard() = this?.type == "pages"

fun Board.isSharedToUser() = sharedMemberInfo != null
