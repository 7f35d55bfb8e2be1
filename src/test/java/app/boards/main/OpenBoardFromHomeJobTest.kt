package app.boards.main

import addlink.AddLinkFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.awaitShown
import app.run.clickText
import app.run.createBoard
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.openAccount
import app.run.openBoardFromHome
import app.run.screenTexts
import app.run.shown
import app.run.signUpWithBoard
import app.run.signUpWithRecord
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A board tapped on home (SearchQueryHandler/SearchQueryListener, the board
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

    /**
     * The system Back on a screen pushed on the board's navigator (a new link, which has no back
     * handling of its own) shows the board again, Back on the board goes home, and only home's
     * Back closes the app.
     */
    @Test
    fun systemBackPopsTheBoardsScreensThenLeavesFromHome() {
        signUpWithBoard(component, "back${System.nanoTime()}@example.com", "Travel")
        val (controller, folder) = openBoardFromHome("Travel")
        val activity = controller.get()
        folder.viewModel.addContentListener.onLinkClick()
        awaitShown<AddLinkFragment>(activity)

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        idleUntil { shown<FolderFragment>(activity) != null }
        assertTrue(fragments(activity.supportFragmentManager).none { it is AddLinkFragment })

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        idleUntil { home(activity)?.isResumed == true }
        assertTrue(home(activity)!!.isResumed)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** The board screen hides the bottom menu, Back shows it again on home, and its Settings item opens the account tab. */
    @Test
    fun backFromABoardShowsHomesMenu() {
        signUpWithRecord(component, "menu${System.nanoTime()}@example.com")
        createBoard(component, "Garden")
        val activity = launchHome()
        idleUntil(10000) { "Garden" in screenTexts(activity) }
        assertTrue(activity.bottomNav!!.isShown)
        assertTrue(clickText(activity, "Garden"))
        idleUntil { shown<FolderFragment>(activity) != null }
        assertFalse(activity.bottomNav!!.isShown)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { home(activity)?.isResumed == true }
        assertTrue(activity.bottomNav!!.isShown)
        assertTrue(openAccount(activity).isResumed)
    }
}
