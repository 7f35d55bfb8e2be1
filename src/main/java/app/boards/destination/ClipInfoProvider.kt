package app.boards.destination

import app.content.repository.ClipInfoState
import kotlinx.coroutines.flow.Flow

/** Folders of a share link, fetched by shortcut (or by the id of a folder fetched before). */
interface ClipInfoProvider {
    /** Loading, then the folder [key] reached from the folder with [shortcut] (null at the link's root). */
    fun getFolder(shortcut: String?, key: String, isShared: Boolean): Flow<ClipInfoState>
}
