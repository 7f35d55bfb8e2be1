package app.auth

import app.run.goOnline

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11, job 1: an account is created, signed out and in again; a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /** Signing in by email first checks that the default network reaches the internet. */
    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun signOut() = auth.signOut()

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

    private fun signIn(password: String): AuthEvent? {
        val viewModel = authViewModel()
        viewModel.signIn("ann@example.com", password)
        idleUntil { viewModel.events.value.let { it is AuthEvent.Success || it is AuthEvent.ShowError } }
        return viewModel.events.value
    }

    @Test
    fun signUpSignOutAndSignInAgain() {
        authViewModel().signUp("Ann", "ann@example.com", "secret1")
        idleUntil { auth.currentUser != null }
        assertEquals("ann@example.com", auth.currentUser?.email)

        auth.signOut()
        val refused = signIn("wrong-password") as AuthEvent.ShowError
        assertEquals(app.getString(co.selnenia.blisskeyboard.R.string.account_no_auth), refused.message)
        assertNull(auth.currentUser)

        assertTrue(signIn("secret1") is AuthEvent.Success)
        assertEquals("ann@example.com", auth.currentUser?.email)
    }
}
