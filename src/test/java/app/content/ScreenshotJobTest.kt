/*
 * Checks that opening a text editor from the boards tab turns the window's FLAG_SECURE off when
 * the plan's screenshots feature is on and on when it is off. The test signs up with a board, maps
 * the takeScreenshots permission to the screenshots feature, and launches home. storePlan then
 * writes the plan and waits for the reloaded user, openEditor opens a new AddTextFragment through
 * the boards router, and secure reads the window flag. Teardown closes the editors, clears the
 * permissions and signs out.
 */
package app.content

import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import addtext.AddTextFragment
import app.di2.AppComponentImpl
import app.galvonex.BoardMessage
import app.run.allowed
import app.run.clearActionPermissions
import app.run.closeEditors
import app.run.fragments
import app.run.idleUntil
import app.run.launchHome
import app.run.setActionPermissions
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An editor opened from the boards tab blocks screenshots unless the plan allows them. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        closeEditors(c)
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    /** Stores the user's plan as the backend would, with or without the screenshots feature, and reloads the user. */
    private fun storePlan(screenshots: Boolean) {
        val users = c.userRepositoryProvider.get()
        // set replaces the whole user document with only this plan.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
            "plan" to mapOf("features" to mapOf("screenshots" to screenshots), "activations" to listOf(mapOf("plan" to "free-plan"))),
        ))
        users.loadUser()
        // The editor reads the plan from the reloaded user, so opening it before this wait could
        // use the previous plan.
        idleUntil { users.getUser()?.plan?.features?.screenshots == screenshots }
    }

    /**
     * Kotlin's infix and binds tighter than !=, so this tests the FLAG_SECURE bit alone.
     */
    private fun secure(activity: RootActivity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    /** Opens the text editor through the boards tab's navigator, until it has resumed. */
    private fun openEditor(activity: RootActivity) {
        // Editors already present are excluded, so the second call waits for the newly opened
        // editor rather than one still resumed from the first call.
        val before = fragments(activity.supportFragmentManager).filterIsInstance<AddTextFragment>().toSet()
        activity.boardsRouter.editFolder(FolderItem(title = "Hours", text = "Nine to five", type = ContentType.TEXT), false, null, false, false, BoardMessage.Board)
        idleUntil { fragments(activity.supportFragmentManager).any { it is AddTextFragment && it !in before && it.isResumed } }
    }

    @Test
    fun editorBlocksScreenshotsOnAFreePlanOnly() {
        signUpWithBoard(c, "screens${System.nanoTime()}@example.com", "Secrets")
        setActionPermissions(c, mapOf("takeScreenshots" to mapOf("type" to "flag", "value" to "screenshots")), board = allowed)
        val activity = launchHome()

        storePlan(screenshots = true)
        // Setting the flag first means the next assertion shows the editor clearing it, not merely
        // never setting it.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        openEditor(activity)
        idleUntil { !secure(activity) }
        assertFalse("a plan with screenshots allows them", secure(activity))

        // The second half reopens the editor with the feature off and expects the flag back on.
        storePlan(screenshots = false)
        openEditor(activity)
        idleUntil { secure(activity) }
        assertTrue("a free plan blocks screenshots", secure(activity))
    }
}
