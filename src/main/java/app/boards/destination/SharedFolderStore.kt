package app.boards.destination

import app.content.repository.ClipInfoState
import app.data.Repository
import app.garvetix.GarveTix
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.loadfolders.LoadedFolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches shared folders through the loadFoldersWithShortcuts call and keeps each one by id and
 * shortcut, so going back to a parent (known by id only) needs no new call.
 */
class SharedFolderStore(private val garveTix: GarveTix, private val folderMapper: Repository) : ClipInfoProvider {
    private val folders = HashMap<String, Folder>()

    override fun getFolder(shortcut: String?, key: String, isShared: Boolean): Flow<ClipInfoState> = flow {
        emit(ClipInfoState.Loading)
        val known = synchronized(folders) { folders[key] }
        if (known != null) {
            emit(ClipInfoState.Loaded(known))
            return@flow
        }
        // A shared folder is asked for under the link it was reached from; a page on its own.
        val sharer = if (isShared) shortcut ?: key else key
        val loaded = garveTix.getBoardMembers(sharer, listOf(key))?.filterIsInstance<LoadedFolder>()?.firstOrNull()
        if (loaded == null) {
            emit(ClipInfoState.Failed("No folder for $key"))
            return@flow
        }
        val parentId = shortcut?.let { synchronized(folders) { folders[it] }?.id }
        val folder = folderMapper.map(loaded.folder, parentId)
        if (folder.shortcut == null) folder.shortcut = loaded.shortcut
        synchronized(folders) {
            folder.id?.let { folders[it] = folder }
            folders[loaded.shortcut] = folder
        }
        emit(ClipInfoState.Loaded(folder))
    }
}
