/*
 * Launches the root activity with a VIEW intent carrying an app link, bound to the app's own
 * package, and waits until the screen the link names is resumed. Tests whose link needs an account
 * sign up through the shared component first. The board test also checks that the voice repository
 * now holds the linked board. After each test the voice and server repositories are reset with
 * null and Firebase Auth is signed out, since the component and auth instance outlive a single
 * test.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.resetpassword.ResetPasswordFragment
import app.run.fragments
import app.run.idleUntil
import app.run.screenTexts
import app.run.signUp
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program started by an app link opens what the link names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DeepLinkJobTest {
    /**
     * The application is shared by every test in the process, so the component taken from it
     * carries state from one test to the next; tearDown resets it.
     */
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        // Clears the board id that opening a board link sets, so a later test does not start on
        // this test's board.
        component.voiceRepositoryProvider.get().setBoardId(null)
        component.serverRepositoryProvider.get().handle(null)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * setup() drives the activity through create, start and resume, so the link is handled before
     * get() returns; setPackage keeps the VIEW intent aimed at this app rather than any other
     * handler of the link.
     */
    private fun launch(link: String): RootActivity =
        Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)).setup().get()

    @Test
    fun boardLinkOpensTheBoard() {
        // The nanoTime suffix gives each run a fresh e-mail, so sign-up does not collide with an
        // account left by an earlier test.
        val board = signUpWithBoard(component, "link-board${System.nanoTime()}@example.com", "Garden")

        // The link carries both the board id and the owner id.
        val activity = launch("https://app.example/?board=${board.boardId}&owner=${board.boardOwnerId}")
        idleUntil(15000) { fragments(activity.supportFragmentManager).any { it is FolderFragment && it.isResumed } }

        assertTrue(fragments(activity.supportFragmentManager).any { it is FolderFragment })
        // The repository holds the board's uid, which the link itself does not carry.
        assertEquals(board.boardUid, component.voiceRepositoryProvider.get().getBoardUid())
    }

    @Test
    fun resetPasswordLinkOpensItsScreen() {
        // No one is signed up here, so the reset-password screen is reached with no user.
        val activity = launch("https://app.example/auth?mode=resetPassword&oobCode=code42")
        idleUntil(15000) { fragments(activity.supportFragmentManager).any { it is ResetPasswordFragment && it.isResumed } }

        val screen = fragments(activity.supportFragmentManager).filterIsInstance<ResetPasswordFragment>().single()
        // The link's oobCode value reaches the screen as its argument under args_oob_code_key.
        assertEquals("code42", screen.arguments?.getString("args_oob_code_key"))
        assertTrue(activity.getString(R.string.reset_password_title) in screenTexts(activity))
    }

    /** The keyboard's create-board button sends this link (BoardsInputMethodService.onCreateBoardClick). */
    @Test
    fun createBoardLinkOpensTheNewBoardScreen() {
        // An account without a board is enough for the create-board link.
        signUp(component, "link-create${System.nanoTime()}@example.com")

        val activity = launch("https://app.example/boards?operation=create-board")
        idleUntil(15000) { fragments(activity.supportFragmentManager).any { it is NewBoardFragment && it.isResumed } }

        assertTrue(fragments(activity.supportFragmentManager).any { it is NewBoardFragment && it.isResumed })
    }
}
