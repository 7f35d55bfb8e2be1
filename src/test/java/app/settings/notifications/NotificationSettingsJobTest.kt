package app.settings.notifications

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.idleUntil
import app.run.openAccount
import app.run.screenTexts
import app.run.shown
import app.run.signUpWithRecord
import app.run.startHome
import app.run.tapSwitch
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Email and notification preferences switched on from the
 * account tab are saved when the screen closes, show again when it opens again, stay stored when
 * it is left untouched, and show after a new start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NotificationSettingsJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The account tab's preferences row, tapped; the preferences the screen shows. */
    private fun openPreferences(activity: RootActivity): Preferences {
        assertTrue(clickText(activity, activity.getString(R.string.email_pref_title)))
        idleUntil { shown<NotificationSettingsFragment>(activity) != null && activity.getString(R.string.profile_notification_preferences_reaction) in screenTexts(activity) }
        return shown<NotificationSettingsFragment>(activity)!!.viewModel.state.value.userPreferences
    }

    private fun Preferences.switches() = listOf(emails.offers, emails.tips, emails.product, notifications.messageReactions)

    private fun leave(activity: RootActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown<NotificationSettingsFragment>(activity) == null }
    }

    @Test
    fun preferencesSwitchedOnShowAgainAndStayStored() {
        signUpWithRecord(c, "prefs${System.nanoTime()}@example.com")
        val controller = startHome()
        val activity = controller.get()
        openAccount(activity)
        assertEquals(null, openPreferences(activity).emails.offers)
        // Offers, product news and reactions, in the screen's order: offers, tips, product, reactions.
        for (switch in listOf(0, 2, 3)) assertTrue(tapSwitch(activity, switch))
        leave(activity)

        assertEquals(listOf(true, null, true, true), openPreferences(activity).switches())
        leave(activity)
        controller.pause().stop().destroy()

        // A new start loads the user again (the stored flags are all set) and shows what was stored.
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.preferences?.emails?.tips == false }
        val again = startHome()
        openAccount(again.get())
        assertEquals(listOf(true, false, true, true), openPreferences(again.get()).switches())
        again.pause().stop().destroy()
    }
}
