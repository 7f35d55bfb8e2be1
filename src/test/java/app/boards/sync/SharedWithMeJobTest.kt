package app.boards.sync

import androidx.test.core.app.ApplicationProvider
import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import app.run.screenTexts
import app.run.signUp
import app.run.signUpWithBoard
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 5, job 10: a board another user shares with my email shows on my home, marked as shared with me. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedWithMeJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun boardSharedWithMeShowsOnMyHome() {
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

        val controller = startHome()
        val activity = controller.get()
        idleUntil(15000) { "Team notes" in screenTexts(activity) }

        assertTrue(screenTexts(activity).toString(), "Team notes" in screenTexts(activity))
        val listed = component.contentRepositoryProvider.get().getBoardList().single { it.boardUid == board.boardUid }
        assertEquals(me, listed.shareInfo?.memberEmail)
        controller.pause().stop().destroy()
    }
}
