package app.auth.ui

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.clickTextIn
import app.run.fragments
import app.run.idleUntil
import app.run.openAccount
import app.run.screenTexts
import app.run.signUpWithRecord
import app.run.startHome
import co.selnenia.blisskeyboard.ui.RootActivity
import org.robolectric.android.controller.ActivityController
import app.run.textsIn
import app.run.typeTextIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.account.SettingsFragment

/**
 * From the start: on the account tab, "Add phone" asks for the number and the SMS
 * code; a wrong code is refused, the right one links the number, and the account shows it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Signs [email] up, then home, the account tab and its add-phone row: the verification dialog once drawn. */
    private fun openPhoneVerification(email: String): ActivityController<RootActivity> {
        signUpWithRecord(app.generatedComponent() as AppComponentImpl, email)
        val controller = startHome()
        val activity = controller.get()
        fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull()
        openAccount(activity)
        idleUntil { (shown(SettingsFragment::class.java))?.isResumed == true && app.getString(R.string.account_scr_add_phone) in screenTexts(activity) }
        assertTrue(clickText(activity, app.getString(R.string.account_scr_add_phone)))
        idleUntil { shown(PhoneVerificationFragment::class.java)?.view != null }
        return controller
    }

    @Test
    fun smsCodeLinksThePhoneNumber() {
        val controller = openPhoneVerification("phone${System.nanoTime()}@example.com")
        val activity = controller.get()
        fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull()
        val dialog = shown(PhoneVerificationFragment::class.java)!!.requireView()

        val digits = (1000000..9999999).random().toString()
        idleUntil { "+1" in textsIn(dialog) }
        assertTrue(typeTextIn(dialog, "555$digits"))
        assertTrue(clickTextIn(dialog, app.getString(R.string.phone_verification_continue)))
        val number = "+1555$digits"
        // The stand-in sends the code to the log in place of a text message.
        fun sent() = ShadowLog.getLogsForTag("PhoneAuthProvider").lastOrNull { number in it.msg }?.msg?.takeLast(6)
        idleUntil { sent() != null && app.getString(R.string.phone_verification_enter_code_title) in textsIn(dialog) }
        val code = sent()!!
        // Each box takes one digit; the next box is typed once the screen shows the last one.
        fun type(digits: String) = digits.forEachIndexed { i, digit ->
            typeTextIn(dialog, digit.toString(), i)
            idleUntil { textsIn(dialog).filter { it.length <= 1 }.take(i + 1).joinToString("") == digits.take(i + 1) }
        }
        type(code.dropLast(1) + (code.last() - '0' + 1) % 10)
        val refused = app.getString(R.string.phone_verification_code_error_feedback_message)
        idleUntil { refused in textsIn(dialog) }
        assertTrue("a wrong code is refused", refused in textsIn(dialog))

        // The last box corrected gives the sent code.
        typeTextIn(dialog, code.takeLast(1), 5)
        idleUntil { shown(PhoneVerificationFragment::class.java) == null && number in screenTexts(activity) }
        assertEquals(number, FirebaseAuth.getInstance().currentUser?.phoneNumber)
        assertTrue("the account shows the number", number in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    /** Back on the code step goes back to the number step, in the same dialog, to correct the number. */
    @Test
    fun backOnTheCodeStepReturnsToTheNumberStep() {
        val controller = openPhoneVerification("phoneback${System.nanoTime()}@example.com")
        val activity = controller.get()
        fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull()
        val fragment = shown(PhoneVerificationFragment::class.java)!!
        val dialog = fragment.requireView()
        idleUntil { "+1" in textsIn(dialog) }
        assertTrue(typeTextIn(dialog, "555${(1000000..9999999).random()}"))
        assertTrue(clickTextIn(dialog, app.getString(R.string.phone_verification_continue)))
        val codeTitle = app.getString(R.string.phone_verification_enter_code_title)
        idleUntil { codeTitle in textsIn(dialog) }

        // One press of the back key: down, then up.
        fragment.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        fragment.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idleUntil { shown(PhoneVerificationFragment::class.java) == null || codeTitle !in textsIn(dialog) }
        assertTrue("the dialog stays", shown(PhoneVerificationFragment::class.java) != null)
        assertFalse(codeTitle in textsIn(dialog))
        assertTrue("the number step shows", app.getString(R.string.phone_verification_continue) in textsIn(dialog))
        controller.pause().stop().destroy()
    }
}
