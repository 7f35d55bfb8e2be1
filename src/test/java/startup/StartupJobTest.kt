package startup

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.combine.StartupUseCaseImpl
import app.di2.AppComponentImpl
import app.run.idleUntil
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The app's start loads the signed-in user through its user initializer. */
@RunWith(RobolectricTestRunner::class)
class StartupJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theStartLoadsTheSignedInUser() {
        val startup = app.startupUseCase as StartupUseCaseImpl
        // The initializer's trace, stopped once it is done, reports whether a user was found.
        val trace = { ShadowLog.getLogsForTag("FirebasePerformance").map { it.msg }.firstOrNull { it.startsWith("trace load_user ") } }
        idleUntil { trace() != null }
        assertEquals("{has_user=1}", trace()!!.substringAfterLast(" ms "))
        assertFalse(startup.userInitializer.flagFlow.value)
        assertEquals("Ada Lovelace", c.userRepositoryProvider.get().getUser()?.name)
    }

    companion object {
        /** A user signed in on this device, with the document the backend keeps, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun signedInBeforeTheStart() {
            // The stand-ins post to the main looper, which Robolectric otherwise makes with the first app.
            if (Looper.getMainLooper() == null) Looper.prepareMainLooper()
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword("start${System.nanoTime()}@example.com", "secret1")
            FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid).set(mapOf("name" to "Ada Lovelace"))
        }
    }
}
