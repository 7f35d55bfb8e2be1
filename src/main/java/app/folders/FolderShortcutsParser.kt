package app.folders

import co.selnenia.blisskeyboard.data.models.loadfolders.LoadFoldersResponse
import co.selnenia.blisskeyboard.data.models.loadfolders.LoadedFolder
import com.google.gson.Gson

/** Reads the folders that loadFoldersWithShortcuts returned, one per shortcut asked for. */
object FolderShortcutsParser {
    fun parse(data: HashMap<*, *>): List<LoadedFolder> {
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(data), LoadFoldersResponse::class.java).folders.orEmpty()
    }
}
