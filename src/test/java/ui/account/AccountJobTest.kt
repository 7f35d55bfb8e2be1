/*
 * Runs the account flows end to end in Robolectric activities built on the app's DI component. The
 * first test gives a user a board, a message and a page headline, then logs her out. It checks
 * that a second user signed up on the welcome screen sees neither the headline on home nor the
 * message in the feed. It then checks that the first user, logging back in with her password, sees
 * both. The second test checks the account screen's email and stored name, renames the user
 * through the name dialog's result and waits for the users document to change. It then deletes the
 * account after two confirmations and a refused wrong password. After each test the user is signed
 * out.
 */
package ui.account

import androidx.core.os.bundleOf
import androidx.compose.runtime.mutableStateOf
import app.pages.HeadlineUpdater
import app.paywall.editor.EditorAction
import app.postmessage.PostMessageViewModel
import app.run.createBoard
import app.run.logOut
import app.run.openTemplates
import app.run.pageEditor
import app.run.screenTexts
import app.run.signUpFromWelcome
import app.run.skipKeyboardSetUp
import app.run.storeTemplates
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickInDialog
import app.run.clickText
import app.run.dialogTexts
import app.run.goOnline
import app.run.home
import app.run.idleUntil
import org.robolectric.Robolectric
import org.junit.Assert.assertNull
import app.run.shownDialog
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import kotlinx.coroutines.tasks.await
import org.robolectric.Shadows.shadowOf
import app.run.offMain
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.run.fragments
import app.run.openAccount
import app.run.openLogInForm
import app.run.setUserRecord
import app.run.signUpWithRecord
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account tab shows the user; the name is edited; the account is deleted
 * only after the right password, and the user is then logged out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    /**
     * Log out, confirmed, starts the app again signed out; logging in again lands on home.
     * A second user signing up on the welcome screen after the log out sees neither the first user's page
     * on home nor her message in the feed; she, logging in again, sees both.
     */
    @Test
    fun logOutThenLogInAgain() {
        // The nanoTime suffix keeps the email unused; the same email and the password secret1 are
        // used to log in again later.
        val email = "logout${System.nanoTime()}@example.com"
        signUpWithRecord(c, email)
        val studio = createBoard(c, "Studio")
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(studio.boardOwnerId, studio.boardId, "Studio hours", "Open from ten.", null, false)
        storeTemplates()
        goOnline(ApplicationProvider.getApplicationContext())
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        assertTrue(clickText(activity, "Start from scratch"))
        idleUntil { pageEditor(activity) != null }
        // Sets the headline straight on the editor's view-model, with the main pager as the
        // current action, instead of typing it.
        HeadlineUpdater(null, pageEditor(activity)!!.viewModel, "Kiln Fridays", mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)).invoke()
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        // Home must be resumed and show the new headline before logging out, so the later checks
        // look for a page known to exist.
        idleUntil { home(activity)?.isResumed == true && "Kiln Fridays" in screenTexts(activity) }
        // logOut returns the intent that restarts the app; the later activities are built from it.
        val restart = logOut(activity)
        assertNull(auth.currentUser)
        controller.pause().stop().destroy()

        val second = Robolectric.buildActivity(RootActivity::class.java, restart).setup()
        signUpFromWelcome(second.get(), "Theo", "theo${System.nanoTime()}@example.com")
        createBoard(c, "Garden")
        // The wait runs up to 3000 ms in case the headline appears; the test goes on when it runs
        // out, and the assertion below then shows it never did.
        idleUntil(3000) { "Kiln Fridays" in screenTexts(second.get()) }
        assertFalse(screenTexts(second.get()).toString(), "Kiln Fridays" in screenTexts(second.get()))
        // Built from the restart intent with navigation_key 6; this is the activity checked below
        // for the first user's message.
        val feed = Robolectric.buildActivity(RootActivity::class.java, Intent(restart).putExtra("navigation_key", 6)).setup()
        idleUntil(3000) { "Open from ten." in screenTexts(feed.get()) }
        assertFalse(screenTexts(feed.get()).toString(), "Open from ten." in screenTexts(feed.get()))
        // Logging the second user out gives a new restart intent; the older activities are
        // destroyed only after the new one is set up.
        val again = Robolectric.buildActivity(RootActivity::class.java, logOut(feed.get())).setup()
        second.pause().stop().destroy()
        feed.pause().stop().destroy()

        val app = again.get()
        val form = openLogInForm(app)
        form.tiEmail.editText!!.setText(email)
        form.tiPassword.editText!!.setText("secret1")
        form.tvButton.performClick()
        skipKeyboardSetUp(app)
        // Logging in and loading her data gets up to 20000 ms; both the resumed home and her
        // headline must be there.
        idleUntil(20000) { home(app)?.isResumed == true && "Kiln Fridays" in screenTexts(app) }
        assertEquals(email, auth.currentUser?.email)
        assertTrue(screenTexts(app).toString(), "Kiln Fridays" in screenTexts(app))
        val herFeed = Robolectric.buildActivity(RootActivity::class.java, Intent(restart).putExtra("navigation_key", 6)).setup()
        idleUntil { "Open from ten." in screenTexts(herFeed.get()) }
        assertTrue(screenTexts(herFeed.get()).toString(), "Open from ten." in screenTexts(herFeed.get()))
        again.pause().stop().destroy()
        herFeed.pause().stop().destroy()
    }

    @Test
    fun accountShowsTheUserEditsTheNameAndIsDeletedAfterThePassword() {
        val email = "account${System.nanoTime()}@example.com"
        signUpWithRecord(c, email)
        val uid = auth.currentUser!!.uid
        // The stored name shows, not the user's link shortcut.
        setUserRecord(c, uid, mapOf("name" to "Ann", "shortcut" to "ann42")) { it.name == "Ann" }
        val controller = startHome()
        val activity = controller.get()
        val screen = openAccount(activity)
        val viewModel = screen.viewModel
        // The casts below depend on this wait: they only hold once the state has become ShowData.
        idleUntil { viewModel.uiState.value is AccountDeleteState.ShowData }
        assertEquals(email, (viewModel.uiState.value as AccountDeleteState.ShowData).data.email)
        assertEquals("Ann", (viewModel.uiState.value as AccountDeleteState.ShowData).data.name)

        // The name dialog's result, as the screen receives it.
        ProfileNameUpdater(screen)("ON_NAME_ENTERED_RESULT_KEY", bundleOf("NAME_BUNDLE_KEY" to "Ann Lee"))
        // Checked without waiting: the new name is already in ShowData while the backend write is
        // still awaited below.
        assertEquals("Ann Lee", (viewModel.uiState.value as AccountDeleteState.ShowData).data.name)
        val user = FirebaseFirestore.getInstance().collection("users").document(uid)
        // Each check reads the users document anew, until its name field holds the new value.
        idleUntil { user.get().result.data?.get("name") == "Ann Lee" }
        assertEquals("Ann Lee", user.get().result.data?.get("name"))

        // Delete account: both warnings say that the account will be deleted and are confirmed,
        // then the password sheet refuses a wrong password.
        goOnline(activity)
        assertTrue(clickText(activity, "Delete account"))
        // Two confirmation dialogs come in turn; each must show the title, body and DELETE before
        // DELETE is clicked.
        repeat(2) {
            idleUntil { shownDialog() != null }
            // Runs the main looper a further 200 ms so the dialog has finished showing before its
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val texts = dialogTexts(shownDialog()!!)
            assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.delete_account_title), activity.getString(R.string.delete_account_body), "DELETE")))
            assertTrue(clickInDialog(shownDialog()!!, "DELETE"))
        }
        idleUntil { fragments(activity.supportFragmentManager).any { it is EnterPasswordBottomSheet && it.isResumed } }
        // binding!! needs the sheet's view, which the resumed wait above ensures.
        val sheet = fragments(activity.supportFragmentManager).filterIsInstance<EnterPasswordBottomSheet>().single().binding!!
        sheet.input.setText("wrong-password")
        sheet.label.performClick()
        idleUntil { sheet.input.error != null }
        // A wrong password leaves the user signed in, with this error on the input.
        assertEquals(activity.getString(R.string.password_wrong_error), sheet.input.error.toString())
        assertEquals(email, auth.currentUser?.email)

        sheet.input.setText("secret1")
        sheet.label.performClick()
        // The right password deletes the account, which also signs the user out.
        idleUntil { auth.currentUser == null }
        // The account is gone and the app starts again, signed out.
        idleUntil { viewModel.uiState.value == AccountDeleteState.AccountDeleted }
        val started = mutableListOf<Intent>()
        // Drains every intent the activity started into started, until one targets RootActivity;
        // nextStartedActivity gives null when none is left, which ends the sequence.
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started).any { it.component?.className == RootActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == RootActivity::class.java.name })
        // runCatching catches the awaited sign-in's failure, so only success is tested; with the
        // account deleted, signing in with the old credentials must fail.
        assertFalse(offMain { auth.signInWithEmailAndPassword(email, "secret1").runCatching { await() }.isSuccess })
        controller.pause().stop().destroy()
    }
}
