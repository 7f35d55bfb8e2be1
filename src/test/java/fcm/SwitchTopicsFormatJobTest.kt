package fcm

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import co.selnenia.blisskeyboard.BoardsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At the app's start the stored board topics move to the new format, once. */
@RunWith(RobolectricTestRunner::class)
class SwitchTopicsFormatJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @Test
    fun storedTopicsAreSwitchedOnceAtStart() {
        val prefs = c.prefsRepositoryProvider.get()
        // The app's start ran the job and stored its run-once flag.
        assertTrue(prefs.isSwitchTopicsFormat())
        // The boards' and the updates' topics stored before the job's pass (10 s after the start).
        prefs.saveBoardsFcmSubscription(listOf("a-xboard1", "no_dash"), false)
        prefs.saveBoardsFcmSubscription(listOf("b-xboard2"), true)

        idleUntil(20000) { prefs.getBoardsFcmSubscription(true)?.isEmpty() == true }
        assertEquals(emptyList<String>(), prefs.getBoardsFcmSubscription(false))
        assertEquals(emptyList<String>(), prefs.getBoardsFcmSubscription(true))
    }
}
