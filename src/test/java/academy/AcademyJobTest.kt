package academy

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11, job 8: the academy page's progress message is saved on the user and read back. */
@RunWith(RobolectricTestRunner::class)
class AcademyJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun lessonProgressIsSavedAndReadBack() {
        signUp(c, "academy${System.nanoTime()}@example.com")
        // Built the way the view-model component builds it (app/di2, id 0).
        val viewModel = AcademyViewModel(
            c.adsRepositoryProvider.get(), c.serverRepositoryProvider.get(), c.billingRepositoryProvider.get(),
            c.userRepositoryProvider.get(), c.gsonProvider.get(),
        )
        // What the page's script posts through the bridge when a lesson is done.
        viewModel.handleJavaScriptAction("""{"actionType":"PROGRESS","actionData":{"userProgress":{"lesson-1":1.0}}}""")

        val progress = c.userRepositoryProvider.get().getAcademyProgress()
        idleUntil { progress.value.isNotEmpty() }
        assertEquals(mapOf("lesson-1" to 1.0), progress.value)
    }
}
