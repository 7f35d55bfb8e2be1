/*
 * Checks home's board list on a 360x800 dp screen for a user signed up with one board. The first
 * test waits for the board's title among home's texts. The second makes a page from the templates'
 * Start from scratch, sets its headline and goes back. It then checks that boardsState holds two
 * entries while the board sections hold only the board. Finally, it writes a two-board plan and
 * checks that the next launch sets no limit popup.
 */
package app.boards.main

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.pages.HeadlineUpdater
import app.paywall.editor.EditorAction
import app.run.clickText
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.offMain
import app.run.openTemplates
import app.run.pageEditor
import app.run.screenTexts
import app.run.signUpWithBoard
import app.run.storeTemplates
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, a signed-in user's home lists their boards (on a phone-sized screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun homeListsMyBoards() {
        // A nanoTime address gives each run its own account.
        signUpWithBoard(component, "home-owner${System.nanoTime()}@example.com", "Recipes")

        val activity = launchHome()
        idleUntil(10000) { "Recipes" in screenTexts(activity) }

        val texts = screenTexts(activity)
        assertTrue("home shows the board: $texts", "Recipes" in texts)
    }

    /** A page made from home's Pages row leaves home's board sections to the user's boards. */
    @Test
    fun pagesBoardStaysOutOfHomesBoards() {
        signUpWithBoard(component, "home-pages${System.nanoTime()}@example.com", "Pottery")
        // Templates are stored before launchHome, so the Pages row has them to open.
        storeTemplates()
        val activity = launchHome()
        openTemplates(activity)
        assertTrue(clickText(activity, "Start from scratch"))
        idleUntil { pageEditor(activity) != null }
        // The headline Glaze workshop is set directly on the editor's view model; it is the text
        // the wait below looks for on home.
        HeadlineUpdater(null, pageEditor(activity)!!.viewModel, "Glaze workshop", mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)).invoke()
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        // The wait has three conditions: home is resumed after Back, the page's headline is shown,
        // and boardsState holds two entries, Pottery and the page.
        idleUntil(10000) { home(activity)?.isResumed == true && "Glaze workshop" in screenTexts(activity) && home(activity)!!.mainViewModel.boardsState.value.size == 2 }
        val main = home(activity)!!.mainViewModel

        // boardsState counts two, but primary plus secondary boards list only Pottery, so the page
        // stays out of the board sections.
        assertEquals(listOf("Pottery"), (main.primaryBoards() + main.secondaryBoards()).map { it.boardTitle })
        // The assertion expects the board_is_private text exactly once, matching its message of
        // one board row.
        assertEquals("one board row: ${screenTexts(activity)}", 1, screenTexts(activity).count { it == activity.getString(R.string.board_is_private) })

        // On a plan of two boards the boards limit counts Pottery alone: home opened again offers no limit popup.
        val users = component.userRepositoryProvider.get()
        // boardsLimitationsAnnouncementShown is set false, so a null popup below follows from the
        // count and not from the announcement already having been shown.
        val limits = mapOf("plan" to mapOf("limits" to mapOf("boards" to 2L)), "uiState" to mapOf("boardsLimitationsAnnouncementShown" to false))
        // SetOptions.merge keeps the user's other fields; offMain with await performs the write
        // off the main thread and waits for it to finish.
        offMain { FirebaseFirestore.getInstance().collection("users").document(main.currentUserId!!).set(limits, SetOptions.merge()).await() }
        // loadUser rereads the record, and the wait ends once boardLimit reads 2, so the next home
        // sees the new plan.
        users.loadUser()
        idleUntil { users.getUser()?.plan?.limits?.boardLimit == 2 }
        val again = home(launchHome())!!.mainViewModel
        idleUntil(10000) { again.boardsState.value.size == 2 }
        // With a limit of 2 and only Pottery counted, one board of two is used, so no popup state
        // is set.
        assertNull(again.boardsLimitPopupState.value)
    }
}
