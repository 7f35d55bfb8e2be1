/*
 * Starts home for freshly signed-up users and checks two prompts. The first is the
 * phone-verification screen, turned on by a remote-config default that holds an existing-user
 * configuration. The second is the desktop next-step card: its share button sends a chooser
 * carrying a text link, and its screen closes on system Back. tearDown resets the remote-config
 * defaults to an empty map, so the verification config does not carry into later tests, and then
 * signs out.
 */
package app.boards.main

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.PhoneVerificationFragment
import app.boards.desktop.BoardsDesktopFragment
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.screenTexts
import app.run.signUp
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationConfigData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationExistingUserConfig
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationNewUserConfig
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's prompts from the program's start: phone verification, the desktop link and Back from its screen (the boards-limit popup: BoardsLimitPopupJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomePromptsJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl
    private val config = component.configRepositoryProvider.get()

    @After
    fun tearDown() {
        config.getRemoteConfig().setDefaultsAsync(emptyMap())
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun phoneVerificationIsAskedOfAnExistingUserWithoutANumber() {
        // The new-user part below is left as emptyData, so only this existing-user configuration
        // is filled.
        val existing = PhoneVerificationExistingUserConfig(true, true, 10, 1440, 3, emptyList())
        // The configuration is serialized to JSON under phone_verification_configurations as a
        // default and fetched before sign-up and home start, so it is in place when home decides
        // on the prompt.
        config.getRemoteConfig().setDefaultsAsync(mapOf("phone_verification_configurations" to
            PhoneVerificationConfigData(PhoneVerificationNewUserConfig.emptyData(), existing).toJsonString()))
        config.fetchRemoteConfig()
        signUp(component, "verify${System.nanoTime()}@example.com")

        val controller = startHome()
        val activity = controller.get()
        // The wait requires the fragment to be resumed, not merely added, so the prompt is
        // actually on screen.
        idleUntil(10000) { fragments(activity.supportFragmentManager).any { it is PhoneVerificationFragment && it.isResumed } }

        assertTrue(fragments(activity.supportFragmentManager).any { it is PhoneVerificationFragment })
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The shown counter is kept per user, keyed by the new uid, and reads 1 after one start.
        assertEquals(1, component.prefsRepositoryProvider.get().getPhoneVerificationShownCounter(uid))
        controller.pause().stop().destroy()
    }

    @Test
    fun desktopCardSendsTheDesktopLinkToMyself() {
        signUp(component, "desktop${System.nanoTime()}@example.com")
        val controller = startHome()
        val activity = controller.get()
        // The card is found by its string resource text, so the test follows the app's own
        // wording.
        val card = app.getString(co.selnenia.blisskeyboard.R.string.next_step_desktop_title)
        idleUntil(10000) { card in screenTexts(activity) }

        // The screen texts are the failure message, showing what was on screen if the card cannot
        // be clicked.
        assertTrue(screenTexts(activity).toString(), clickText(activity, card))
        idleUntil { fragments(activity.supportFragmentManager).any { it is BoardsDesktopFragment && it.isResumed } }
        val share = app.getString(co.selnenia.blisskeyboard.R.string.boards_desktop_share)
        idleUntil { share in screenTexts(activity) }
        assertTrue(clickText(activity, share))

        // nextStartedActivity consumes the started intent: an ACTION_CHOOSER whose EXTRA_INTENT
        // carries the shared intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val sent = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        // The shared text is expected to equal the page_link_generic string.
        assertEquals(app.getString(co.selnenia.blisskeyboard.R.string.page_link_generic), sent?.getStringExtra(Intent.EXTRA_TEXT))
        // Opening the desktop screen leaves the opened flag set in prefs.
        assertTrue(component.prefsRepositoryProvider.get().isBoardsDesktopOpened())

        // The system Back returns home, the desktop screen closed.
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait ends once no BoardsDesktopFragment remains in the activity's fragment manager
        // after Back.
        idleUntil { fragments(activity.supportFragmentManager).none { it is BoardsDesktopFragment } }
        assertTrue(fragments(activity.supportFragmentManager).none { it is BoardsDesktopFragment })
        // Home is expected to be resumed again once the desktop screen has closed.
        assertTrue(home(activity)?.isResumed == true)
        controller.pause().stop().destroy()
    }
}
