package app.boards.sync

import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.garrinor.FolderFragment
import app.run.BoardScreenRule
import app.run.clickInDialog
import app.run.dialogTexts
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.screenTexts
import app.run.shown
import app.run.shownDialog
import app.run.signUp
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 5, job 10: a board another user shares with my email shows on my home, marked as shared
 * with me; issue 10: opened, it is left from its menu (confirmed) and is gone from home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedWithMeJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val component = screens.c

    @Test
    fun boardSharedWithMeShowsOnMyHomeAndIsLeft() {
        val stamp = System.nanoTime()
        val me = "shared-with$stamp@example.com"
        val board = signUpWithBoard(component, "sharer$stamp@example.com", "Team notes")
        // The owner adds my email as a member, as the members screen does (MembersViewModel, app/di2).
        val members = MembersViewModel(component.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded(me)
        offMain { members.submit(members.state.value, BoardAccessPermission.READ_AND_SHARE) }
        FirebaseAuth.getInstance().signOut()
        signUp(component, me)

        // Home lists it (the board is tapped there), with my email as its member.
        val (controller, screen) = screens.open("Team notes")
        val activity = controller.get()
        val listed = component.contentRepositoryProvider.get().getBoardList().single { it.boardUid == board.boardUid }
        assertEquals(me, listed.shareInfo?.memberEmail)

        // The menu's leave entry, confirmed: back on home, the board is gone.
        idleUntil { 7 in screen.viewModel.uiState.value.bottomSheetMenuItems.map { it.id } }
        screen.viewModel.onMenuItemClick(7)
        idleOnScreen(activity) { shownDialog()?.let { activity.getString(R.string.leave_summary) in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.action_confirm).uppercase()))
        idleOnScreen(activity) { shown<FolderFragment>(activity) == null && "Team notes" !in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Team notes" !in screenTexts(activity))
        assertTrue(component.contentRepositoryProvider.get().getBoardList().none { it.boardUid == board.boardUid })
    }
}
