package app.hilt

import androidx.test.core.app.ApplicationProvider
import app.config2.AuthModule
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11, job 7: a personal link typed on the setup screen is saved on the user's record. */
@RunWith(RobolectricTestRunner::class)
class SetupUserParamsJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun personalLinkIsSaved() {
        signUp(c, "links${System.nanoTime()}@example.com")
        // Built the way the view-model component builds it (app/di2, id 36).
        val viewModel = SetupUserParamsViewModel(c.userRepositoryProvider.get(), AuthModule.provideFirebaseAuth(c.firebaseModule))
        // The screen opens with the parameter names it was given, none stored yet.
        viewModel.initialParams["website"] = null
        viewModel.updateUiState { copy(userParams = viewModel.initialParams) }

        viewModel.onParamChanged("website", " shop.example ")
        assertTrue(viewModel.uiState.value.paramsChanged)
        viewModel.onDonePressed()
        idleUntil { viewModel.uiState.value.goBack }

        assertTrue(viewModel.uiState.value.goBack)
        val stored = FirebaseFirestore.getInstance().collection("users").document(viewModel.userId!!)
            .collection("settings").document("parameters").get().result.data
        assertEquals("shop.example", stored?.get("website"))
    }
}
