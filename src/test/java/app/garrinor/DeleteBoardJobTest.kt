/*
 * Drives a full board deletion through the real editor screen. A fresh user gets a board holding
 * one text item and one member, so both warnings apply. The test then opens the board and picks
 * the menu entry. Each warning is awaited as a shown dialog and confirmed with the upper-cased
 * confirm label. The backend document must survive the first confirmation and be gone after the
 * second, and the local board list must no longer hold the board.
 */
package app.garrinor

import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.run.BoardScreenRule
import app.run.clickInDialog
import app.run.dialogTexts
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A board with content and a member, opened from home, is deleted from its menu: the
 * content warning confirmed, then the members warning (DeleteBoardClickAction), and the board is
 * gone and its screen left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DeleteBoardJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    @Test
    fun boardWithContentAndMembersIsDeletedAfterBothWarnings() {
        // The nanoTime suffix gives each run its own email, so the sign-up does not meet an
        // account left by an earlier run.
        val board = signUpWithBoard(c, "deleter${System.nanoTime()}@example.com", "Attic")
        val repository = c.voiceRepositoryProvider.get()
        // saveFolderItem gets null as its second argument below, so the board it writes into is
        // the one set here; it is cleared again right after.
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Box", text = "Old", type = ContentType.TEXT), null) }
        repository.setBoardId(null)
        // A separate MembersViewModel adds a member with read-and-share permission before the
        // editor opens. That member is what brings up the second warning.
        val members = MembersViewModel(c.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded("helper@example.com")
        offMain { members.submit(members.state.value, BoardAccessPermission.READ_AND_SHARE) }

        val (controller, screen) = screens.open("Attic")
        val activity = controller.get()
        val editor = screen.viewModel
        // Waits until the editor has loaded its member count and its menu offers entry 5, since
        // both arrive asynchronously after the screen opens.
        idleUntil { editor.messagesState.allMembers > 0 && 5 in editor.uiState.value.bottomSheetMenuItems.map { it.id } }

        // The menu's delete-board entry: the content warning, confirmed.
        editor.onMenuItemClick(5)
        // Dialog buttons are matched by their shown text, which is upper-cased, so the label is
        // upper-cased the same way.
        val confirm = activity.getString(R.string.action_confirm).uppercase()
        idleOnScreen(activity) { shownDialog()?.let { activity.getString(2131952015) in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, confirm))
        // Then the members warning, confirmed: the board is deleted and left.
        idleOnScreen(activity) { shownDialog()?.let { activity.getString(2131952012) in dialogTexts(it) } == true }
        // Checked between the two confirmations: the first confirmation alone must not delete the
        // board.
        assertTrue(offMain { boardExists(board.boardOwnerId, board.boardId) })
        assertTrue(clickInDialog(shownDialog()!!, confirm))
        // Both the backend deletion and the FolderFragment leaving the screen happen
        // asynchronously, so the wait covers both.
        idleOnScreen(activity) { !offMain { boardExists(board.boardOwnerId, board.boardId) } && shown<FolderFragment>(activity) == null }
        assertFalse(offMain { boardExists(board.boardOwnerId, board.boardId) })
        assertTrue(c.contentRepositoryProvider.get().getBoardList().none { it.boardUid == board.boardUid })
    }

    /**
     * Reads users/{ownerId}/content/{boardId} and awaits the get. It is a suspend function, so
     * callers run it through offMain.
     */
    private suspend fun boardExists(ownerId: String, boardId: String) =
        FirebaseFirestore.getInstance().collection("users").document(ownerId).collection("content").document(boardId).get().await().exists()
}
