/*
 * Launches RootActivity three times, each from the app's launch intent with extras added, and
 * checks which screen ends up in the fragments nested one level below the activity's own. A board
 * made by signUpWithBoard supplies the uid for the board case, and the voice repository is then
 * read to confirm that the opened board became its current one. The helpers start and screens are
 * shared by all three launches.
 */
package co.selnenia.blisskeyboard.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.hilt.SetupUserParamsFragment
import app.messages.MessagesFragment
import app.run.idleUntil
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The keyboard opens the app at a board (navigation_key 2), the personal links (5) or the messages (6). */
@RunWith(RobolectricTestRunner::class)
class OpenFromKeyboardJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The cast lets the test reach voiceRepositoryProvider, which the board check reads after the
     * first launch.
     */
    private val component = (app as BoardsApp).generatedComponent() as AppComponentImpl

    /**
     * FirebaseAuth.getInstance() is shared across the process, so signing out keeps this test's
     * user from carrying over into later tests.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun start(vararg extras: Pair<String, Any>): RootActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Int values go in through the Int overload of putExtra, and everything else is cast to
        // String. A value of any other type fails here with ClassCastException.
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        // setup() drives the activity through create, start and resume, so its fragments are
        // attached before the polling below.
        return Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
    }

    /**
     * Only the child fragments of each top-level fragment are searched. A screen nested deeper
     * than that is not found.
     */
    private fun screens(activity: RootActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    @Test
    fun opensTheBoardThePersonalLinksAndTheMessages() {
        val board = signUpWithBoard(component, "open-from-keyboard@example.com", "Links")

        val atBoard = start("navigation_key" to 2, "board_uid_key" to board.boardUid)
        // The screen appears after idling. The assert repeats the same condition so that a timeout
        // still fails the test.
        idleUntil { screens(atBoard).any { it is FolderFragment } }
        assertTrue(screens(atBoard).any { it is FolderFragment })
        // Opening at a board also makes its uid the repository's current board.
        assertEquals(board.boardUid, component.voiceRepositoryProvider.get().getBoardUid())

        // Each start builds a new activity, and earlier ones are left running.
        val atLinks = start("navigation_key" to 5)
        idleUntil { screens(atLinks).any { it is SetupUserParamsFragment } }
        assertTrue(screens(atLinks).any { it is SetupUserParamsFragment })

        val atMessages = start("navigation_key" to 6)
        idleUntil { screens(atMessages).any { it is MessagesFragment } }
        assertTrue(screens(atMessages).any { it is MessagesFragment })
    }
}
