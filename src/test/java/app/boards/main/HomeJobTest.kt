package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 5, job 1: from the program's start, a signed-in user's home lists their boards (on a phone-sized screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun homeListsMyBoards() {
        signUpWithBoard(component, "home-owner${System.nanoTime()}@example.com", "Recipes")

        val activity = launchHome()
        idleUntil(10000) { "Recipes" in screenTexts(activity) }

        val texts = screenTexts(activity)
        assertTrue("home shows the board: $texts", "Recipes" in texts)
    }
}
