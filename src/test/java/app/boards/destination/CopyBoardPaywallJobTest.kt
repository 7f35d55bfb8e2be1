/*
 * Runs one Robolectric journey. An owner signs up with a board, then a second user signs up and
 * has their Firestore record replaced by a free plan without copyReceivedContent. A RootActivity
 * is then opened by a VIEW intent carrying the board's shortcut and copyAllowed=true. The test
 * waits for the board screen to load, taps Copy board and expects the paywall while the board
 * screen stays. The After hook passes null to the server repository and signs out.
 */
package app.boards.destination

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.paywall.PaywallFragment
import app.run.clickText
import app.run.fragments
import app.run.idleUntil
import app.run.offMain
import app.run.signUp
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A board's share link that allows copying, opened by a free user (whose plan has no copying of
 * received content): the program starts on the shared board, and its Copy board button opens the
 * paywall instead of copying.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CopyBoardPaywallJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        component.serverRepositoryProvider.get().handle(null)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun copyingABoardThePlanBlocksOpensThePaywall() {
        val stamp = System.nanoTime()
        val shortcut = signUpWithBoard(component, "copy-owner$stamp@example.com", "Recipes").shortcut
        // Signing the owner out before the second sign-up makes the board belong to a different
        // account from the one opening the link.
        FirebaseAuth.getInstance().signOut()
        signUp(component, "copy-free$stamp@example.com")
        val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        offMain {
            // set without merge options replaces the whole user record with only this plan:
            // copyReceivedContent false and one free-plan activation.
            user.set(mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to false), "activations" to listOf(mapOf("plan" to "free-plan"))))).await()
        }
        val users = component.userRepositoryProvider.get()
        // The record just written is reloaded. The wait ends once the loaded user carries plan
        // features.
        users.loadUser()
        idleUntil { users.getUser()?.plan?.features != null }

        // userShortcut is left empty. folderShortcut carries the owner's board shortcut, and
        // copyAllowed=true marks the share as one that allows copying.
        val link = Uri.parse("https://app.example/?userShortcut=&folderShortcut=$shortcut&copyAllowed=true")
        val controller = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
        val activity = controller.get()
        idleUntil(20000) { fragments(activity.supportFragmentManager).any { it is BoardDestinationFragment && it.isResumed } }
        val screen = fragments(activity.supportFragmentManager).filterIsInstance<BoardDestinationFragment>().first()
        // The view model's loading flag is awaited first, so the click is made on the loaded
        // board.
        idleUntil { !screen.viewModel.uiState.value.loading }
        assertTrue(clickText(activity, app.getString(R.string.copy_board)))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        // The board screen must still be among the fragments, so the paywall opens over it rather
        // than replacing it.
        assertTrue(fragments(activity.supportFragmentManager).any { it is BoardDestinationFragment })
        controller.pause().stop().destroy()
    }
}
