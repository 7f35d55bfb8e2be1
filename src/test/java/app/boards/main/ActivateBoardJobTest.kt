package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.createBoard
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On home, an inactive board is activated for the keyboard from its button and the
 * activate dialog while the plan's board limit leaves an activation; at the limit no button shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ActivateBoardJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val activate = "Activate"

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The backend's user document: a limit of two active boards, [used] of them used, none active here. */
    private fun storePlan(used: Long) {
        val users = component.userRepositoryProvider.get()
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
            "plan" to mapOf("limits" to mapOf("boards" to 2L), "activations" to listOf(mapOf("plan" to "free-plan"))),
            "usage" to mapOf("boards" to used),
            "uiState" to mapOf("boardsLimitationsAnnouncementShown" to true),
        ))
        users.loadUser()
        idleUntil { users.getUser()?.usage?.boards == used.toInt() }
    }

    @Test
    fun inactiveBoardIsActivatedWithinTheBoardLimit() {
        signUp(component, "activate${System.nanoTime()}@example.com")
        val board = createBoard(component, "Garden")
        createBoard(component, "Kitchen")
        storePlan(used = 2)
        val repository = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        idleUntil { repository.boardList.size == 2 && repository.boardList.none { it.activated } }
        var activity = launchHome()
        val trial = home(activity)!!.mainViewModel.branoZoState
        idleUntil(10000) { !trial.value.isLoading && "Garden" in screenTexts(activity) }
        assertEquals(0, trial.value.activeBoardsAvailableCount)
        assertFalse("no activation left, no activate button", activate in screenTexts(activity))
        activity.finish()

        storePlan(used = 1)
        activity = launchHome()
        idleUntil(10000) { activate in screenTexts(activity) }
        assertTrue(clickText(activity, activate))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        val boards = home(activity)!!.mainViewModel.boardsState
        idleUntil(10000) { boards.value.count { it.activated } == 1 }
        assertEquals(1, boards.value.count { it.activated })
        val user = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).get().result
        assertEquals(boards.value.filter { it.activated }.map { it.boardUid }, user?.get("activeBoards"))

        // In the same session the activation is counted against the limit, so
        // none is left and the other board's Activate is gone.
        val left = home(activity)!!.mainViewModel.branoZoState
        idleUntil(10000) { left.value.activeBoardsAvailableCount == 0 && activate !in screenTexts(activity) }
        assertEquals(0, left.value.activeBoardsAvailableCount)
        assertFalse(activate in screenTexts(activity))

        // Once the progress dialog over home has closed, home shows its bottom menu again.
        idleUntil { home(activity)!!.childFragmentManager.findFragmentByTag("custom_progress_bar") == null }
        idleUntil(500) { false }
        assertTrue(activity.bottomNav!!.isShown)
    }
}
