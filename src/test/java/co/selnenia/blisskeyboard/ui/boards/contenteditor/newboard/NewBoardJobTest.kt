package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import androidx.test.core.app.ApplicationProvider
import app.boards.main.AddNewBoardToOrderSuspend
import app.boards.main.MainViewModel
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.run.createBoard
import app.run.newBoardViewModel
import app.run.offMain
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5, jobs 2 and 4: a new board lands at the end of the order; a saved order is kept. */
@RunWith(RobolectricTestRunner::class)
class NewBoardJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()
    private val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl

    private val mainViewModel by lazy {
        MainViewModel(
            auth, repository, component.prefsRepositoryProvider.get(), component.configRepositoryProvider.get(),
            component.userRepositoryProvider.get(), component.garveTixProvider.get(),
            component.docStoreProvider.get(), component.serverRepositoryProvider.get(),
        )
    }

    /** The new-board screen saves the board; home then appends it to the saved order. */
    private fun createBoard(name: String): String {
        val boardUid = createBoard(component, name).boardUid
        offMain { AddNewBoardToOrderSuspend(mainViewModel, ArrayList(repository.boardList.map { it.boardUid }), boardUid)() }
        return boardUid
    }

    /** The stand-in's signed-in user outlives the test's application; later tests start signed out. */
    @After
    fun signOut() = auth.signOut()

    @Test
    fun createdBoardsListInOrderAndReorderIsKept() {
        assertNull("no board without a signed-in user", newBoardViewModel(component).saveNewBoard(false).first)
        signUp(component, "owner@example.com")

        val first = createBoard("First")
        val second = createBoard("Second")
        assertEquals(listOf(first, second), repository.boardList.map { it.boardUid })
        assertEquals(listOf("First", "Second"), repository.boardList.map { it.boardTitle })

        offMain { repository.upsertBoards(listOf(second, first)) }
        assertEquals(listOf(second, first), repository.boardList.map { it.boardUid })
    }
}
