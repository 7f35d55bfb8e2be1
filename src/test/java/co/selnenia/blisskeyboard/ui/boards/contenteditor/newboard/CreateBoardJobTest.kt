/*
 * Signs up, creates a first board "Work" directly, and launches home. It then opens the new-board
 * screen by posting MainEvent.CreateBoard to home's view model and types a name of exactly 30
 * characters, followed by the same name with "!". After Done, it waits for home's boardsState to
 * hold both boards and for the user's Firestore document to list both uids in creation order. The
 * emoji check reuses the texts captured on the new-board screen before Done.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import androidx.test.core.app.ApplicationProvider
import app.boards.main.MainEvent
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.createBoard
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUp
import app.run.typeText
import co.selnenia.blisskeyboard.BoardsApp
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
 * From home, the new-board screen creates the board named there (the name field
 * takes 30 characters and refuses a longer text; the board gets the emoji the screen shows); home
 * lists it and it lands at the end of the saved order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CreateBoardJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun boardCreatedFromHomeIsListedLast() {
        signUp(component, "create${System.nanoTime()}@example.com")
        val first = createBoard(component, "Work")
        val activity = launchHome()
        val home = home(activity)!!
        // Home must already list "Work" before the event is posted. This gives the final order a
        // known first entry.
        idleUntil(10000) { "Work" in screenTexts(activity) }

        home.mainViewModel.events.value = MainEvent.CreateBoard
        idleUntil { fragments(activity.supportFragmentManager).any { it is NewBoardFragment && it.isResumed } }
        // The name is 8+1+2+1+3+1+9+1+4 = 30 characters, exactly the field's limit.
        val name = "Holidays in the mountains 2027"
        assertTrue(typeText(activity, name))
        idleUntil { name in screenTexts(activity) }
        // The name plus "!" is 31 characters. typeText still reports success, so the refusal is
        // checked on screen instead.
        assertTrue(typeText(activity, "$name!"))
        // The condition never holds, so this only lets the main looper run for up to 500 ms before
        // reading the screen.
        idleUntil(500) { false }
        // These texts are kept from the new-board screen and are used again at the emoji check.
        val shown = screenTexts(activity)
        assertTrue(shown.toString(), name in shown && "$name!" !in shown)
        assertTrue(clickText(activity, "Done"))

        val boards = home.mainViewModel.boardsState
        // The wait covers three things: home resumed, the new name visible, and exactly two boards
        // in state.
        idleUntil(10000) { home.isResumed && name in screenTexts(activity) && boards.value.size == 2 }
        val created = boards.value.first { it.boardTitle == name }
        // The emoji must be non-empty and one of the texts the new-board screen showed.
        assertTrue(created.boardEmoji, created.boardEmoji.isNotEmpty() && created.boardEmoji in shown)
        // The owner of the first board is the signed-up user, so this is that user's document.
        val user = FirebaseFirestore.getInstance().collection("users").document(first.boardOwnerId)
        // Each poll issues a fresh read of the document.
        idleUntil { user.get().result?.get("boardsOrder") == listOf(first.boardUid, created.boardUid) }
        assertEquals(listOf(first.boardUid, created.boardUid), user.get().result?.get("boardsOrder"))
        // The view model lists the boards in the same order as the stored boardsOrder.
        assertEquals(listOf("Work", name), boards.value.map { it.boardTitle })
        assertTrue(screenTexts(activity).containsAll(listOf("Work", name)))
    }
}
