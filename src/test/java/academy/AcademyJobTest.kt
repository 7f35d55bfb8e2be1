package academy

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.fragments
import app.run.idleUntil
import app.run.offMain
import app.run.signUpWithRecord
import app.run.startHome
import app.run.tapMenuItem
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: with the academy on in the client configuration, its tab opens
 * the academy page; the progress the page posts through its bridge is saved on the user and read
 * back.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val config = FirebaseFirestore.getInstance().collection("client-configuration").document("academy")

    @After
    fun tearDown() {
        offMain { config.delete().await() }
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun lessonProgressIsSavedAndReadBack() {
        signUpWithRecord(c, "academy${System.nanoTime()}@example.com")
        offMain { config.set(mapOf("enabled" to true, "url" to "https://academy.example/")).await() }
        val controller = startHome()
        val activity = controller.get()
        // The academy tab, as its bottom-menu item is tapped.
        tapMenuItem(activity, 2)
        fun page(): WebView? = fragments(activity.supportFragmentManager).filterIsInstance<AcademyFragment>().firstOrNull()?.webView
        idleUntil { page()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(page()!!)
        assertEquals("https://academy.example/", page.lastLoadedUrl)

        // What the page's script posts through the bridge when a lesson is done.
        (page.getJavascriptInterface("nativeAppListener") as MessageBridge)
            .postMessage("""{"actionType":"PROGRESS","actionData":{"userProgress":{"lesson-1":1.0}}}""")

        val progress = c.userRepositoryProvider.get().getAcademyProgress()
        idleUntil { progress.value.isNotEmpty() }
        assertEquals(mapOf("lesson-1" to 1.0), progress.value)
        controller.pause().stop().destroy()
    }
}
