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
import app.run.home
import app.run.launchHome
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A board another user shares with my email shows on my home, marked as shared
 * with me; opened, it is left from its menu (confirmed) and is gone from home. The
 * owner's later changes reach my home: my permission changed, then the board taken from me.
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

    /** The owner's members screen adds [email] to [board] with [permission] (MembersViewModel, app/di2). */
    private fun share(board: app.boards.BoardData2, email: String, permission: BoardAccessPermission) {
        val members = MembersViewModel(component.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded(email)
        offMain { members.submit(members.state.value, permission) }
    }

    /** Runs [action] signed in as [email] (the callables act for the signed-in user), then signs [back] in again. */
    private fun asUser(email: String, back: String, action: () -> Unit) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").let { task -> idleUntil { task.isComplete } }
        action()
        FirebaseAuth.getInstance().signInWithEmailAndPassword(back, "secret1").let { task -> idleUntil { task.isComplete } }
    }

    @Test
    fun ownersPermissionChangeAndRemovalReachMyHome() {
        val stamp = System.nanoTime()
        val owner = "changer$stamp@example.com"
        val me = "changed$stamp@example.com"
        val board = signUpWithBoard(component, owner, "Plans")
        share(board, me, BoardAccessPermission.READ_AND_SHARE)
        FirebaseAuth.getInstance().signOut()
        signUp(component, me)
        val activity = launchHome()
        val home = home(activity)!!
        fun listed() = home.mainViewModel.boardsState.value.firstOrNull { it.boardUid == board.boardUid }
        idleOnScreen(activity) { listed() != null && "Plans" in screenTexts(activity) }
        assertEquals(BoardAccessPermission.READ_AND_SHARE, listed()?.shareInfo?.accessPermission)

        asUser(owner, me) { share(board, me, BoardAccessPermission.WRITE) }
        idleOnScreen(activity) { listed()?.shareInfo?.accessPermission == BoardAccessPermission.WRITE }
        assertEquals(BoardAccessPermission.WRITE, listed()?.shareInfo?.accessPermission)

        asUser(owner, me) { offMain { component.garveTixProvider.get().removePage(board.boardOwnerId, board.boardId, listOf(me)) } }
        idleOnScreen(activity) { listed() == null && "Plans" !in screenTexts(activity) }
        // The owner's next edit of the board does not bring it back to my home.
        val document = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).collection("content").document(board.boardId)
        offMain { document.update(mapOf("folder.properties.title" to "Plans 2")).await() }
        idleOnScreen(activity, 2000) { false }
        assertTrue(screenTexts(activity).toString(), listed() == null && "Plans 2" !in screenTexts(activity))
    }
}
