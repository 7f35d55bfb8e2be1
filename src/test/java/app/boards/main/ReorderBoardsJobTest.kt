package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.run.clickInDropDown
import app.run.clickText
import app.run.createBoard
import app.run.describedNodes
import app.run.drag
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Through home's own controls: on the first home after sign-in, the Boards
 * header's More enters reorder mode; a board dragged by its handle onto another takes its place; the chip's Done
 * saves the order, which the list then keeps and the user document stores; home opened again shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReorderBoardsJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun boardDraggedFromHomesReorderModeTakesItsPlaceAndTheOrderIsSaved() {
        signUp(component, "reorder${System.nanoTime()}@example.com")
        createBoard(component, "Alpha")
        createBoard(component, "Beta")
        val activity = launchHome()
        val boards = home(activity)!!.mainViewModel.boardsState
        fun shownTitles() = screenTexts(activity).filter { it == "Alpha" || it == "Beta" }
        idleUntil(10000) { boards.value.size == 2 && shownTitles().size == 2 }
        val before = boards.value.map { it.boardUid }

        // The header's More opens its menu, whose entry shows the rows' handles.
        idleUntil(10000) { clickText(activity, "More") }
        assertTrue(clickInDropDown(activity.getString(R.string.reorder_boards)))
        // The handles grow in: they are pressed once they stand still.
        fun handles() = describedNodes(activity, "Reorder")
        var shown = emptyList<Any>()
        idleUntil(10000) { handles().map { it.boundsInRoot }.let { now -> (now.size == 2 && now == shown).also { shown = now } } }

        // The second row's handle is pressed, moved up onto the first row, and let go.
        val (first, second) = handles().map { it.boundsInRoot.center }
        drag(activity, second, first.y - second.y)
        val reordered = before.reversed()
        assertEquals(reordered, boards.value.map { it.boardUid })

        // The reorder chip's Done leaves reorder mode and saves the order.
        assertTrue(clickText(activity, activity.getString(R.string.done_label)))
        val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        idleUntil(10000) { user.get().result?.get("boardsOrder") == reordered && shownTitles() == boards.value.map { it.boardTitle } && handles().isEmpty() }
        assertEquals(reordered, user.get().result?.get("boardsOrder"))
        assertEquals(reordered, repository.boardList.map { it.boardUid })
        assertEquals(boards.value.map { it.boardTitle }, shownTitles())
        assertEquals("reorder mode ended", 0, handles().size)

        val again = launchHome()
        fun shownAgain() = screenTexts(again).filter { it == "Alpha" || it == "Beta" }
        idleUntil(10000) { shownAgain() == boards.value.map { it.boardTitle } }
        assertEquals(boards.value.map { it.boardTitle }, shownAgain())
    }
}
