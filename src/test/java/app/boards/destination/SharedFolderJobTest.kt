package app.boards.destination

import analytics2.PrefsWrapper
import androidx.test.core.app.ApplicationProvider
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.run.idleUntil
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5, job 6: a board's share link opens its root folder, with joining allowed. */
@RunWith(RobolectricTestRunner::class)
class SharedFolderJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()
    private val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl

    @After
    fun signOut() = auth.signOut()

    @Test
    fun shareLinkOpensTheBoardsRootFolder() {
        auth.createUserWithEmailAndPassword("sharer@example.com", "secret1").let { task -> idleUntil { task.isComplete } }
        repository.invalidate()
        val prefs = component.prefsRepositoryProvider.get()
        val newBoard = NewBoardViewModel(auth, repository, component.garveTixProvider.get(), prefs, PrefsWrapper(prefs))
        newBoard.boardNameChanged("Shared")
        val boardUid = newBoard.saveNewBoard(false).first!!
        idleUntil { repository.boardList.any { it.boardUid == boardUid } }
        val shortcut = repository.boardList.first { it.boardUid == boardUid }.shortcut

        val viewModel = ShareFolderNativeViewModel(
            component.mediaRepositoryProvider.get(), component.userRepositoryProvider.get(), component.garveTixProvider.get(),
            component.folderStoreProvider.get(), auth, component.webPagesRepositoryProvider.get(),
        )
        viewModel.loadBoard("", shortcut, false, false)
        idleUntil(10000) { !viewModel.uiState.value.loading }
        val state = viewModel.uiState.value
        assertEquals(FolderType2.SHARED_FOLDER, state.folderType)
        assertEquals("Shared", state.joinBoardData?.folder?.properties?.title)
        assertTrue(state.isJoinBoardAllowed)
    }
}
