package app.chatbot

import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.answerProfiling
import app.run.clickText
import app.run.fragments
import app.run.goOnline
import app.run.idleUntil
import app.run.home
import app.run.keyboardSetUp
import app.run.screenTexts
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDisplay
import java.time.Duration

/**
 * With the keyboard chat experience on, enabling the keyboard after the sign-up opens the
 * keyboard-use simulator, whose chat bot greets the user.
 */
@RunWith(RobolectricTestRunner::class)
class SimulatorJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl
    private val config = component.configRepositoryProvider.get()

    @After
    fun cleanUp() {
        config.getRemoteConfig().setDefaultsAsync(emptyMap())
        FirebaseAuth.getInstance().signOut()
    }

    /** From the launcher intent, with the chat experience on: the sign-up and the profiling form, up to the keyboard set-up. */
    private fun signUpToTheKeyboardSetUp(): ActivityController<RootActivity> {
        config.getRemoteConfig().setDefaultsAsync(mapOf("keyboard_chat_experience_enabled" to true))
        config.fetchRemoteConfig()
        idleUntil { config.isKeyboardChatExperienceEnabled() }
        goOnline(app)
        val controller = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        answerProfiling(controller.get(), "Omar Quist", "simulator${System.nanoTime()}@example.com")
        return controller
    }

    private fun simulator(activity: RootActivity) = fragments(activity.supportFragmentManager).filterIsInstance<SimulatorFragment>().firstOrNull()

    /** The keyboard set-up's Enable, the keyboard turned on in the settings: the simulator opens. */
    private fun openSimulator(activity: RootActivity) {
        idleUntil(20000) { keyboardSetUp(activity)?.binding != null }
        keyboardSetUp(activity)!!.binding!!.setupButton.performClick()
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "ims.Keyboard", "Boards", null)))
        idleUntil { simulator(activity)?.isResumed == true }
        assertTrue(simulator(activity)?.isResumed == true)
    }

    @Test
    fun enablingTheKeyboardOpensTheSimulatorThatGreetsTheUser() {
        val activity = signUpToTheKeyboardSetUp().get()
        openSimulator(activity)

        val intro = listOf(R.string.start_simulator, R.string.chat_bot_intro_message_1_no_name, R.string.chat_bot_intro_message_2_no_name).map { app.getString(it) }
        idleUntil { intro.last() in screenTexts(activity) }
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), intro.all { it in texts })

        // The intro's "Show me" button shows, and its tap goes on to SHOW_ME's step.
        val showMe = app.getString(R.string.chat_bot_intro_option_1)
        idleUntil { showMe in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), clickText(activity, showMe))
        val tryIt = app.getString(R.string.demo_test_it_now_bubble_text)
        idleUntil { tryIt in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), tryIt in screenTexts(activity) && showMe !in screenTexts(activity))

        // The keyboard closed (the layout listener sees the whole window) swaps the "I don't see it" button
        // for the reopen button; the keyboard opening again (the visible frame shorter by its height) brings it back.
        val dontSee = app.getString(R.string.experience_chatbot_user_cant_set_up_message)
        idleUntil { dontSee in screenTexts(activity) }
        fun keyboard(height: Int) = activity.window.decorView.let { decor ->
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(decor.height - height)
            decor.requestLayout()
        }
        keyboard(0)
        val reopen = app.getString(R.string.bliss_keyboard_bot_reopen_btn_text)
        idleUntil { reopen in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), reopen in screenTexts(activity) && dontSee !in screenTexts(activity))
        assertTrue(clickText(activity, reopen))
        keyboard(200)
        idleUntil { dontSee in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), dontSee in screenTexts(activity) && reopen !in screenTexts(activity))

        // The header's Done leaves the simulator for home, made here (the sign-up made none).
        assertTrue(clickText(activity, app.getString(R.string.done_replying_simulation)))
        idleUntil { home(activity)?.isResumed == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(screenTexts(activity).toString(), !activity.isFinishing && home(activity)?.isResumed == true && fragments(activity.supportFragmentManager).none { it is SimulatorFragment && it.isAdded })
        assertTrue("home after Done shows the bottom menu", activity.bottomNav!!.isShown)
    }

    /**
     * From the sign-up, leaving the app on the simulator for over 500 ms closes it
     * with no crash, back to the keyboard set-up (its Later leads home); the app destroyed meanwhile doesn't crash.
     */
    @Test
    fun leavingTheAppOnTheSimulatorClosesIt() {
        val controller = signUpToTheKeyboardSetUp()
        val activity = controller.get()
        openSimulator(activity)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(simulator(activity) == null && keyboardSetUp(activity)?.isResumed == true)

        openSimulator(activity)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
