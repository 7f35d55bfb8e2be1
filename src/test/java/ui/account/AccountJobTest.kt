package ui.account

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import android.view.View
import app.run.fragments
import app.run.signUpWithRecord
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11, job 6: the account tab shows the user; the name is edited; the account is deleted
 * only after the right password, and the user is then logged out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun accountShowsTheUserEditsTheNameAndIsDeletedAfterThePassword() {
        val email = "account${System.nanoTime()}@example.com"
        signUpWithRecord(c, email)
        val uid = auth.currentUser!!.uid
        val controller = startHome()
        val activity = controller.get()
        // The account tab, as its bottom-menu item is tapped.
        idleUntil { activity.bottomNav!!.findViewById<View>(3) != null }
        activity.bottomNav!!.findViewById<View>(3).performClick()
        idleUntil { fragments(activity.supportFragmentManager).any { it is SettingsFragment && it.isResumed } }
        val screen = fragments(activity.supportFragmentManager).filterIsInstance<SettingsFragment>().first()
        val viewModel = screen.viewModel
        idleUntil { viewModel.uiState.value is AccountDeleteState.ShowData }
        assertEquals(email, (viewModel.uiState.value as AccountDeleteState.ShowData).data.email)

        // The name dialog's result, as the screen receives it.
        ProfileNameUpdater(screen)("ON_NAME_ENTERED_RESULT_KEY", bundleOf("NAME_BUNDLE_KEY" to "Ann Lee"))
        assertEquals("Ann Lee", (viewModel.uiState.value as AccountDeleteState.ShowData).data.name)
        val user = FirebaseFirestore.getInstance().collection("users").document(uid)
        idleUntil { user.get().result.data?.get("name") == "Ann Lee" }
        assertEquals("Ann Lee", user.get().result.data?.get("name"))

        assertFalse(offMain { viewModel.deleteAccount("wrong-password") })
        assertEquals(email, auth.currentUser?.email)

        assertTrue(offMain { viewModel.deleteAccount("secret1") })
        auth.currentUser!!.delete().addOnCompleteListener(AccountActionCompleteListener(viewModel))
        idleUntil { viewModel.uiState.value == AccountDeleteState.AccountDeleted }
        assertNull(auth.currentUser)
        controller.pause().stop().destroy()
    }
}
