package app.selbetro

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10, job 2: the owner turns joining by link off and restricts copying; both are stored. */
@RunWith(RobolectricTestRunner::class)
class ShareBoardMethodJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    /** Built the way the view-model component builds it (app/di2, id 37). */
    private fun settings() = ShareBoardMethodViewModel(
        c.userRepositoryProvider.get(), c.contentRepositoryProvider.get(), c.garveTixProvider.get(),
        auth, c.syncQueueProvider.get(),
    )

    /** What SelbeTroFragment does with its arguments: the board, whether the user owns it, then a reload. */
    private fun open(ownerId: String, boardId: String): ShareBoardMethodViewModel = settings().apply {
        initialized = auth.currentUser?.uid == ownerId
        pageState.update { it.copy(isLoading = true, isBoardOwner = initialized, boardOwnerId = ownerId, boardId = boardId) }
        checkPremiumBannerVisibility()
        offMain { refreshMembers() }
    }

    /** A field of the board's document ([api] = its api/permissions document, which holds the join flag). */
    private fun boardField(ownerId: String, boardId: String, path: String, api: Boolean = false): Any? = offMain {
        val board = FirebaseFirestore.getInstance().collection("users").document(ownerId).collection("content").document(boardId)
        (if (api) board.collection("api").document("permissions") else board).get().await().get(path)
    }

    @Test
    fun joinByLinkTurnedOffAndCopyingRestricted() {
        val board = signUpWithBoard(c, "settings@example.com", "Club")
        val settings = open(board.boardOwnerId, board.boardId)
        assertTrue(settings.pageState.value.allowJoiningLinks)

        settings.onAllowToJoinToggle(false)
        idleUntil { boardField(board.boardOwnerId, board.boardId, "enabled", api = true) == false }
        assertEquals(false, boardField(board.boardOwnerId, board.boardId, "enabled", api = true))

        settings.pageState.update { it.copy(restrictCopyContent = true) }
        idleUntil { boardField(board.boardOwnerId, board.boardId, "options.copyAllowed") == false }
        assertEquals(false, boardField(board.boardOwnerId, board.boardId, "options.copyAllowed"))
        assertFalse(open(board.boardOwnerId, board.boardId).pageState.value.allowJoiningLinks)
    }

    /** The restrictions are the owner's, and without premium they come with the upgrade banner. */
    @Test
    fun restrictionsAreOfferedToTheOwnerBehindPremium() {
        val board = signUpWithBoard(c, "free-owner@example.com", "Free")
        val owner = open(board.boardOwnerId, board.boardId).pageState.value
        assertTrue(owner.showRestrictionSection)
        assertTrue(owner.isRestrictionPremium)
        assertTrue(owner.showPremiumBanner)

        val guest = open("someone-else", board.boardId).pageState.value
        assertFalse(guest.showRestrictionSection)
        assertFalse(guest.showPremiumBanner)
    }
}
