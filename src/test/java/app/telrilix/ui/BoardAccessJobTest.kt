package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.data.user.ValidateEmailUseCase
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import app.run.signUpWithBoard
import app.sharing.NewMemberEmailData
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10, job 3: an email is checked, added as a member through the members callable, and listed. */
@RunWith(RobolectricTestRunner::class)
class BoardAccessJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    /** Built the way the view-model component builds it (app/di2, id 5). */
    private fun access() = BoardAccessViewModel(ValidateEmailUseCase(c.userRepositoryProvider.get(), Dispatchers.Main))

    /** Types [email] and asks for its check, with [coEditors] already on the list; the state once checked. */
    private fun check(email: String, coEditors: List<NewMemberEmailData> = emptyList()): AddMembersUiState {
        val viewModel = access()
        viewModel.handleEvent(AddMembersAction.EmailChanged(TextFieldValue(email)))
        viewModel.handleEvent(AddMembersAction.Validate(coEditors))
        // The check starts at once on the main thread (the view model's scope); the remote part ends later.
        idleUntil { !viewModel.uiState.value.value.isValidating }
        return viewModel.uiState.value.value
    }

    @Test
    fun checkedEmailBecomesAMemberOfTheBoard() {
        val board = signUpWithBoard(c, "inviter@example.com", "Team")
        assertEquals(EmailValidationResult.ValidEmail.instance, check("friend@example.com").validationResult)

        val members = MembersViewModel(c.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded("friend@example.com")
        offMain { members.submit(members.state.value, BoardAccessPermission.READ_AND_SHARE) }
        assertTrue(members.state.value.isDone)

        val stored = offMain { c.userRepositoryProvider.get().getMembersForSharedBoard(board.boardOwnerId, board.boardId, true) }
        assertEquals(listOf("friend@example.com" to BoardAccessPermission.READ_AND_SHARE), stored.map { it.memberEmail to it.accessPermission })
    }

    /** A malformed email shows the error; one already on the list is taken without a check and clears the field. */
    @Test
    fun emailRules() {
        val malformed = check("friend@@example")
        assertEquals(2131951845, malformed.error)
        assertNull(malformed.validationResult)

        val listed = check("friend@example.com", listOf(NewMemberEmailData("friend@example.com", true)))
        assertNull(listed.error)
        assertNull(listed.validationResult)
        assertEquals("", listed.currentInput.text)
    }
}
