package app.education

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 7, job 5: the pages education sheet counts its showing and closes on finish. */
@RunWith(RobolectricTestRunner::class)
class PagesEducationJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun sheetShowsItsSlidesAndFinishCloses() {
        signUp(c, "learner@example.com")
        // The sheet sizes itself from the activity's display, which only an activity context has.
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try {
            Robolectric.buildActivity(RootActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        val sheet = BottomEducationFragment()
        sheet.show(activity.supportFragmentManager, "BottomEducationFragment")
        idleUntil { sheet.isResumed }
        val prefs = c.prefsRepositoryProvider.get()
        assertEquals(1, prefs.getPagesEducationDialogShownCount(auth.currentUser!!.uid))
        assertEquals(3, PageCountProvider(sheet)())

        FinishEducation(sheet)()
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertTrue(sheet.dismissTracked)
    }
}
