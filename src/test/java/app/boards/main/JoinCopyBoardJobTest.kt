package app.boards.main

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.boards.destination.BoardDestinationFragment
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.createBoard
import app.run.home
import app.run.idleOnScreen
import app.run.offMain
import app.run.setUserRecord
import app.run.shown
import app.run.signUp
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 5, job 5: another user's board link opens its folder, whose banner joins it; a second
 * board's link (copying allowed, and my plan copies received content) copies it; each lands in my
 * boards on home, active on the keyboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class JoinCopyBoardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        component.serverRepositoryProvider.get().handle(null)
        component.serverRepositoryProvider.get().setPendingLink(null)
        FirebaseAuth.getInstance().signOut()
    }

    /** The program started by a share link with [query], its banner's [button] tapped, until home's boards are [done]. */
    private fun tapBanner(query: String, button: Int, done: (List<BoardData2>) -> Boolean) {
        val link = Uri.parse("https://app.example/?userShortcut=&$query")
        val controller = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
        val activity = controller.get()
        idleOnScreen(activity, 30000) { shown<BoardDestinationFragment>(activity)?.viewModel?.uiState?.value?.let { !it.loading && it.boardData != null } == true }
        assertTrue(clickText(activity, app.getString(button)))
        idleOnScreen(activity, 20000) { home(activity)?.let { it.isResumed && done(it.mainViewModel.boardsState.value) } == true }
        controller.pause().stop().destroy()
    }

    @Test
    fun sharedBoardIsJoinedByLinkAndAnotherIsCopied() {
        val stamp = System.nanoTime()
        val joined = signUpWithBoard(component, "join-owner$stamp@example.com", "Club")
        // The owner restricts copying, so its link's banner offers joining.
        val board = FirebaseFirestore.getInstance().collection("users").document(joined.boardOwnerId).collection("content").document(joined.boardId)
        offMain { board.update(mapOf("options.copyAllowed" to false)).await() }
        val copied = createBoard(component, "Recipes")
        FirebaseAuth.getInstance().signOut()
        signUp(component, "joiner$stamp@example.com")
        val me = FirebaseAuth.getInstance().currentUser!!.uid
        // My plan lets me copy received content (the destination reads it as the user is loaded).
        setUserRecord(component, me, mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to true)))) { it.plan?.features?.copyReceivedContent == true }

        tapBanner("folderShortcut=${joined.shortcut}", R.string.join_board) { boards -> boards.any { it.boardUid == joined.boardUid && it.activated } }
        tapBanner("folderShortcut=${copied.shortcut}&copyAllowed=true", R.string.copy_board) { boards -> boards.any { it.boardOwnerId == me && it.activated } }
        val boards = component.contentRepositoryProvider.get().getBoardList()
        assertTrue(boards.toString(), boards.any { it.boardUid == joined.boardUid && it.activated })
        val copy = boards.filter { it.boardOwnerId == me }
        assertEquals(listOf("Recipes"), copy.map { it.boardTitle })
        assertTrue(copy.single().activated)
    }
}
