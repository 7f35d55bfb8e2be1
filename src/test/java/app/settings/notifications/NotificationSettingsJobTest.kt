package app.settings.notifications

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 11, job 7: email and notification preferences switched on the screen are saved when it closes and read back. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun preferencesAreSavedAndReadBack() {
        signUp(c, "prefs${System.nanoTime()}@example.com")
        val users = c.userRepositoryProvider.get()
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val open = { NotificationSettingsFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() } }

        val screen = open()
        assertEquals(null, screen.viewModel.state.value.userPreferences.emails.tips)
        OffersToggleHandler(screen)(true)
        NotificationsToggleHandler(screen)(true)
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()

        val stored = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        idleUntil { stored.get().result.data?.get("preferences") != null }
        users.loadUser()
        idleUntil { users.getUser()?.preferences != null }

        val readBack = open().viewModel.state.value.userPreferences
        assertEquals(true, readBack.emails.tips)
        assertEquals(false, readBack.emails.offers)
        assertEquals(false, readBack.emails.product)
        assertEquals(true, readBack.notifications.messageReactions)
    }
}
