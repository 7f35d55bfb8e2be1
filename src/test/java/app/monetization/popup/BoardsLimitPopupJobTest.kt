/*
 * Puts a free account's plan at a board limit of 2 with 2 boards used, opens home, and follows its
 * boards-limit dialog to the paywall. The plan is written straight to the user's Firestore
 * document, the user repository reloads it, and the test waits on home's main view model before
 * looking for the dialog. The fixed w360dp-h800dp screen configuration applies to the whole class.
 */
package app.monetization.popup

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.paywall.PaywallFragment
import app.run.clickInDialog
import app.run.createBoard
import app.run.dialogTexts
import app.run.home
import app.run.idleUntil
import app.run.offMain
import app.run.shownDialog
import app.run.signUp
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A free user whose boards reach the plan's board limit gets home's
 * boards-limit popup; its upgrade button opens the paywall, and the popup is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BoardsLimitPopupJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun boardLimitReachedOffersTheUpgrade() {
        // Two boards are made so the usage written below matches boards that exist.
        signUp(c, "boards-limit${System.nanoTime()}@example.com")
        createBoard(c, "Work")
        createBoard(c, "Home")
        val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        offMain {
            // A set without merge options replaces the whole user document: limit 2 with 2 used
            // puts the user at the limit.
            user.set(mapOf(
                "plan" to mapOf("limits" to mapOf("boards" to 2L), "activations" to listOf(mapOf("plan" to "free-plan"))),
                "usage" to mapOf("boards" to 2L),
            )).await()
        }
        val users = c.userRepositoryProvider.get()
        // Reloads the user so the repository holds the new plan before home starts; the wait
        // checks that the limit of 2 arrived.
        users.loadUser()
        idleUntil { users.getUser()?.plan?.limits?.boardLimit == 2 }

        val controller = startHome()
        val activity = controller.get()
        val title = app.getString(R.string.more_than_five_boards)
        // Home's main view model exposes the popup state watched below.
        val main = home(activity)!!.mainViewModel
        // Home offers it once its boards have loaded.
        idleUntil(30000) { main.boardsLimitPopupState.value != null }
        // The state being set does not yet mean the dialog is up; this waits for a shown dialog
        // that has the title.
        idleUntil { shownDialog()?.let { title in dialogTexts(it) } == true }
        val popup = shownDialog()!!
        // The count line is formatted with 2, the boards used.
        assertTrue(dialogTexts(popup).containsAll(listOf(title, app.getString(R.string.current_boards_length, "2"))))

        // The upgrade button is matched by its text in upper case.
        assertTrue(clickInDialog(popup, app.getString(R.string.switch_to_premium).uppercase()))
        // The paywall is found by the tag of its class name.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        // The stored flag under uiState is checked in the user document itself.
        idleUntil { (user.get().result?.get("uiState") as? Map<*, *>)?.get("boardsLimitationsAnnouncementShown") == true }
        assertEquals(true, (user.get().result?.get("uiState") as? Map<*, *>)?.get("boardsLimitationsAnnouncementShown"))
        controller.pause().stop().destroy()
    }
}
