package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.createBoard
import app.run.idleUntil
import app.run.signUp
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import flags.FlagKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Home asks a signed-in user with two boards, installed for over a day, for a
 * review once the boards have loaded, and asks Play's review manager for its flow (Robolectric has
 * no Play Store, so the request fails and no review dialog launches).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AppReviewJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun homeRequestsTheReviewFlowOnce() {
        signUp(c, "review${System.nanoTime()}@example.com")
        createBoard(c, "Work")
        createBoard(c, "Home")
        val prefs = c.prefsRepositoryProvider.get()
        val controller = startHome()
        idleUntil { ShadowLog.getLogs().any { "requestInAppReview" in it.msg } }

        assertEquals(1, prefs.getAppReviewState().first)
        assertTrue(prefs.isAppReviewSetFlag(FlagKey.REVIEW_REQUESTED))
        assertTrue(ShadowLog.getLogs().any { "requestInAppReview (${app.packageName})" in it.msg })
        controller.pause().stop().destroy()
    }
}
