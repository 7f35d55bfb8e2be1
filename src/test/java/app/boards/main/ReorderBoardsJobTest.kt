package app.boards.main

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.paywall.ReorderCallback
import app.run.createBoard
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 5, job 4: on home, a board dragged onto another takes its place; leaving reorder mode saves
 * the order, which the list then keeps and the user document stores; home opened again shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReorderBoardsJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun draggedBoardTakesItsPlaceAndTheOrderIsSaved() {
        signUp(component, "reorder${System.nanoTime()}@example.com")
        createBoard(component, "Alpha")
        createBoard(component, "Beta")
        val activity = launchHome()
        val home = home(activity)!!
        val boards = home.mainViewModel.boardsState
        idleUntil(10000) { boards.value.size == 2 && screenTexts(activity).containsAll(listOf("Alpha", "Beta")) }
        val before = boards.value.map { it.boardUid }

        // The second row is dragged onto the first, with the keys the home list gives its rows; then
        // the reorder chip ("Done") ends reorder mode.
        val keys = boards.value.mapIndexed { index, board -> BoardKeyProvider()(index, home.boardsManager.map(board)) }
        ReorderCallback(boards)(ItemPosition(1, keys[1]), ItemPosition(0, keys[0]))
        ReorderToggleAction(home, mutableStateOf(true)).invoke()

        val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        fun shownTitles() = screenTexts(activity).filter { it == "Alpha" || it == "Beta" }
        val reordered = before.reversed()
        idleUntil(10000) { user.get().result?.get("boardsOrder") == reordered && shownTitles() == boards.value.map { it.boardTitle } }
        assertEquals(reordered, user.get().result?.get("boardsOrder"))
        assertEquals(reordered, repository.boardList.map { it.boardUid })
        assertEquals(reordered, boards.value.map { it.boardUid })
        assertEquals(boards.value.map { it.boardTitle }, shownTitles())

        val again = launchHome()
        fun shownAgain() = screenTexts(again).filter { it == "Alpha" || it == "Beta" }
        idleUntil(10000) { shownAgain() == boards.value.map { it.boardTitle } }
        assertEquals(boards.value.map { it.boardTitle }, shownAgain())
    }
}
