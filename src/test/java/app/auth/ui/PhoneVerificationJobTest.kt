package app.auth.ui

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.config2.AuthModule
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Issue 11, job 3: the SMS code links the phone number to the account; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun smsCodeLinksThePhoneNumber() {
        signUp(c, "phone${System.nanoTime()}@example.com")
        // Built the way the view-model component builds it (app/di2, id 30).
        val viewModel = PhoneVerificationViewModel(
            AuthModule.provideFirebaseAuth(c.firebaseModule), c.userRepositoryProvider.get(),
            c.configRepositoryProvider.get(), c.prefsRepositoryProvider.get(),
        )
        val number = "+1555${(1000000..9999999).random()}"
        // What the send button does with a valid number (SendPhoneNumberAction).
        viewModel.startPhoneVerification(PhoneAuthOptions.newBuilder()
            .setActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
            .setPhoneNumber(number).setTimeout(20L, TimeUnit.SECONDS)
            .setCallbacks(viewModel.verificationCallbacks).build())
        viewModel.uiState.update { it.copy(selectedPhoneNumber = number.drop(2), countryCode = "+1") }
        idleUntil { viewModel.uiStateFlow.value.verificationId != null }

        // The stand-in sends the code to the log in place of a text message.
        val code = ShadowLog.getLogsForTag("PhoneAuthProvider").last { number in it.msg }.msg.takeLast(6)
        viewModel.submitVerificationCode(if (code == "000000") "000001" else "000000", typedManually = true)
        idleUntil { !viewModel.uiStateFlow.value.isLoading }
        assertEquals(app.getString(R.string.phone_verification_code_error_feedback_message), viewModel.uiStateFlow.value.smsVerifyError)

        viewModel.submitVerificationCode(code, typedManually = true)
        idleUntil { viewModel.uiStateFlow.value.onProcessFinished }
        assertTrue(viewModel.uiStateFlow.value.onProcessFinished)
        assertEquals(number, FirebaseAuth.getInstance().currentUser?.phoneNumber)
    }
}
