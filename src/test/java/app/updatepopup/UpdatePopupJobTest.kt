package app.updatepopup

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardsState
import app.di2.AppComponentImpl
import app.run.fragments
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The forced update: home reads the boards' Idle state as "the app needs an update" and shows the
 * update popup in its place, whose text opens the store page and whose back leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePopupJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun homeShowsTheUpdatePopupOnlyWhenTheBoardsAskForAnUpdate() {
        signUpWithBoard(c, "update${System.nanoTime()}@example.com", "Shop")
        val activity = launchHome()
        val boards = c.contentRepositoryProvider.get()
        idleUntil { boards.getBoardsState().value is BoardsState.Loaded }
        // Past the 300 ms home waits before it goes to the update.
        val start = System.currentTimeMillis()
        idleUntil { System.currentTimeMillis() - start > 1000 }
        fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        fun popup() = fragments(activity.supportFragmentManager).filterIsInstance<UpdatePopupFragment>().firstOrNull { it.isResumed }
        assertEquals(emptyList<Intent>(), started())
        assertEquals(null, popup())

        boards.getBoardsState().value = BoardsState.Idle
        idleUntil { popup() != null }
        assertTrue(screenTexts(activity).toString(), app.getString(R.string.account_update_app) in screenTexts(activity))
        popup()!!.requireView().findViewById<TextView>(R.id.updateAppText).performClick()
        assertTrue(started().single().data.toString().startsWith("https://play.google.com/store/apps/details"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
