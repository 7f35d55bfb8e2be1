package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.clickText
import app.run.fragments
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 5, job 7: a board tapped on home (SearchQueryHandler/SearchQueryListener, the board
 * card's actions) opens on the board screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OpenBoardFromHomeJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        component.voiceRepositoryProvider.get().setBoardId(null)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun tappedBoardOpensOnTheBoardScreen() {
        val board = signUpWithBoard(component, "open-board${System.nanoTime()}@example.com", "Travel")
        val activity = launchHome()
        idleUntil(10000) { "Travel" in screenTexts(activity) }

        assertTrue(clickText(activity, "Travel"))
        idleUntil(10000) { fragments(activity.supportFragmentManager).any { it is FolderFragment && it.isResumed } }
        assertTrue(fragments(activity.supportFragmentManager).any { it is FolderFragment })
        assertEquals(board.boardUid, component.voiceRepositoryProvider.get().getBoardUid())
    }
}
