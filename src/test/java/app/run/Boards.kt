package app.run

import analytics2.PrefsWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.AuthModule
import app.boards.BoardData2
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.garrinor.CalvoRiaViewModel
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderProperty
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.cancel
import prefs.PrefsSource

/** The new-board screen's view model, built as the DI builds it. */
fun newBoardViewModel(component: AppComponentImpl): NewBoardViewModel {
    val prefs = component.prefsRepositoryProvider.get()
    return NewBoardViewModel(
        FirebaseAuth.getInstance(), component.contentRepositoryProvider.get(), component.garveTixProvider.get(),
        prefs, PrefsWrapper(prefs),
    )
}

/** Signs [email] up and starts from an empty board list. */
fun signUp(component: AppComponentImpl, email: String) {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").let { task -> idleUntil { task.isComplete } }
    component.contentRepositoryProvider.get().invalidate()
}

/** Creates a board named [name] through the new-board screen; returns it once the board list holds it. */
fun createBoard(component: AppComponentImpl, name: String): BoardData2 {
    val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
    val viewModel = newBoardViewModel(component)
    viewModel.init()
    viewModel.boardNameChanged(name)
    val boardUid = viewModel.saveNewBoard(false).first!!
    idleUntil { repository.boardList.any { it.boardUid == boardUid } }
    return repository.boardList.first { it.boardUid == boardUid }
}

/** Signs [email] up and creates a board named [name]. */
fun signUpWithBoard(component: AppComponentImpl, email: String, name: String): BoardData2 {
    signUp(component, email)
    return createBoard(component, name)
}

/** Titles and texts of the items in [board]'s root folder, in their stored order. */
fun rootItems(component: AppComponentImpl, board: BoardData2): List<Pair<String?, String?>> {
    val root = board.boardId.dropLast(1) + "~"
    val content = offMain { component.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, root) }?.content
    return content?.ids.orEmpty().map { id -> content?.properties?.get(id).let { it?.title to it?.text } }
}

/**
 * The own document of the folder or page item [title] in [board]'s root folder: its properties
 * (title, type), its link shortcut and its items' titles (or texts); null when it has none.
 */
fun rootItemDocument(component: AppComponentImpl, board: BoardData2, title: String): Triple<NIFolderProperty?, String?, List<String?>>? {
    val repository = component.contentRepositoryProvider.get()
    val root = offMain { repository.getRawFolder(board.boardOwnerId, board.boardId, board.boardId.dropLast(1) + "~") }?.content
    val id = root?.ids.orEmpty().firstOrNull { root?.properties?.get(it)?.title == title } ?: return null
    val folder = offMain { repository.getRawFolder(board.boardOwnerId, board.boardId, id) } ?: return null
    val items = folder.content?.ids.orEmpty().map { folder.content?.properties?.get(it).let { item -> item?.title ?: item?.text } }
    return Triple(folder.properties, folder.shortcut, items)
}

/** Saves an uploaded video titled "Walk" into [board]'s root folder, as the upload screen does; returns the item. */
fun saveVideoItem(component: AppComponentImpl, board: BoardData2): FolderItem {
    val item = FolderItem(type = ContentType.VIDEO_UPLOAD, parentFolderId = board.boardId.dropLast(1) + "~").apply {
        title = "Walk"
        text = "https://example.com/walk.mp4"
        itemThumbnail = "https://example.com/walk.jpg"
    }
    offMain { component.voiceRepositoryProvider.get().saveFolderItem(item, board.boardUid) }
    return item
}

/** The board editor's view model, built as the DI builds it (app/di2, id 12). */
fun calvoRiaViewModel(component: AppComponentImpl) = CalvoRiaViewModel(
    component.syncQueueProvider.get(), component.voiceRepositoryProvider.get(), component.userRepositoryProvider.get(),
    component.mediaRepositoryProvider.get(), component.configRepositoryProvider.get(), component.contentRepositoryProvider.get(),
    component.docStoreProvider.get(), component.contentSourceProvider.get(), component.prefsRepositoryProvider.get(),
    AuthModule.provideFirebaseAuth(component.firebaseModule), component.localeRepositoryProvider.get(),
    component.boardUrlBuilderProvider.get(), PrefsSource(component.prefsRepositoryProvider.get()),
)

/**
 * Ends what a test's view models and the editor's repository follow (folder and message
 * listeners), as leaving the screen does; the stand-in store outlives the test and would keep
 * calling them.
 */
fun closeEditors(component: AppComponentImpl, vararg viewModels: ViewModel) {
    viewModels.forEach { it.viewModelScope.cancel() }
    component.voiceRepositoryProvider.get().setBoardId(null)
}
