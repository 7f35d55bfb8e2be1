package app.boards.destination

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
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

    @After
    fun signOut() = auth.signOut()

    @Test
    fun shareLinkOpensTheBoardsRootFolder() {
        val shortcut = signUpWithBoard(component, "sharer@example.com", "Shared").shortcut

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
