package app.auth

import androidx.test.core.app.ApplicationProvider
import app.auth.data.CreateUserUseCaseImpl
import app.data.user.ValidateEmailUseCase
import app.di2.AppComponentImpl
import app.run.idleUntil
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11, job 1: an account is created; signed out, a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /** Built the way the view-model component builds it. */
    private fun authViewModel() = AuthViewModel(
        component.contentRepositoryProvider.get(), component.serverRepositoryProvider.get(),
        component.userRepositoryProvider.get(), component.configRepositoryProvider.get(), auth,
        component.mediaRepositoryProvider.get(), component.boardUrlBuilderProvider.get(),
        component.telephonyManagerProvider.get(),
        ValidateEmailUseCase(component.userRepositoryProvider.get(), Dispatchers.Main),
        CreateUserUseCaseImpl(component.authRemoteDataSourceProvider.get()),
        component.prefsRepositoryProvider.get(),
    )

    @After
    fun signOut() = auth.signOut()

    @Test
    fun signUpThenWrongPasswordIsRefused() {
        val signUp = authViewModel()
        signUp.signUp("Ann", "ann@example.com", "secret1")
        idleUntil { auth.currentUser != null }
        assertEquals("ann@example.com", auth.currentUser?.email)

        auth.signOut()
        val wrong = authViewModel()
        wrong.signIn("ann@example.com", "wrong-password")
        idleUntil { wrong.events.value is AuthEvent.ShowError }
        assertTrue(wrong.events.value is AuthEvent.ShowError)
        assertNull(auth.currentUser)
    }
}
