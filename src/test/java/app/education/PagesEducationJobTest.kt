/*
 * Signs up, starts home with activity contexts switched on, and opens the pages education sheet
 * through home. It then checks that showing the sheet raised the per-user shown count in prefs to
 * one, that the sheet reports three slides, and that finishing dismisses the sheet and records the
 * dismissal.
 */
package app.education

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.home
import app.run.idleUntil
import app.run.signUp
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From home's pages education banner, the sheet counts its showing and closes on finish. */
@RunWith(RobolectricTestRunner::class)
class PagesEducationJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun sheetShowsItsSlidesAndFinishCloses() {
        signUp(c, "learner${System.nanoTime()}@example.com")
        // The sheet sizes itself from the activity's display, which only an activity context has.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property is cleared in finally, so later tests get default contexts even if
        // startHome throws.
        val controller = try {
            startHome()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        // Home's pages education banner opens the sheet.
        val home = home(controller.get())!!
        home.goToPage()
        // A function rather than a value, so each call looks up the child fragments again while
        // the sheet is still being added.
        fun sheet() = home.childFragmentManager.fragments.filterIsInstance<BottomEducationFragment>().firstOrNull()
        idleUntil { sheet()?.isResumed == true }
        val sheet = sheet()!!
        val prefs = c.prefsRepositoryProvider.get()
        // The count is kept per uid, so a fresh account starts at zero and one showing gives 1.
        assertEquals(1, prefs.getPagesEducationDialogShownCount(auth.currentUser!!.uid))
        assertEquals(3, PageCountProvider(sheet)())

        FinishEducation(sheet)()
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertTrue(sheet.dismissTracked)
        controller.pause().stop().destroy()
    }
}
