package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.board.sharing.ShareBoardFragment
import app.data.user.ValidateEmailUseCase
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.openShareSettings
import app.run.serveShareFolder
import app.run.screenTexts
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import app.run.typeText
import app.selbetro.ShareBoardMethodViewModel
import app.sharing.NewMemberEmailData
import app.boards.BoardData2
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From a board's share settings (home, the board, its share entry), the owner's
 * add-members button opens the form; an email typed and sent is checked, added through the
 * members callable and stored as a member of the board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BoardAccessJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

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

    /** Home, the activated board [title], its share settings, then the owner's add-members button (CoEditorsSheet's onAddMembersClick): the form. */
    private fun openForm(title: String): Triple<RootActivity, BoardData2, ShareBoardFragment> {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "inviter${System.nanoTime()}@example.com", title)
        val (controller, screen) = screens.open(title)
        val activity = controller.get()
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        val settingsScreen = openShareSettings(screen)
        val settings = ViewModelProvider(settingsScreen)[ShareBoardMethodViewModel::class.java]
        idleUntil { !settings.pageState.value.isLoading }
        assertTrue(settings.pageState.value.isBoardOwner)
        settings.pageState.update { it.copy(showAddMembersFragment = true) }
        idleOnScreen(activity, 10000) { shown<ShareBoardFragment>(activity) != null }
        return Triple(activity, board, shown<ShareBoardFragment>(activity)!!)
    }

    private fun members(board: BoardData2) =
        offMain { c.userRepositoryProvider.get().getMembersForSharedBoard(board.boardOwnerId, board.boardId, true) }

    /** Types [email] into the form and taps its Done. */
    private fun send(activity: RootActivity, email: String) {
        assertTrue(typeText(activity, email))
        idleUntil { email in screenTexts(activity) }
        assertTrue(clickText(activity, activity.getString(R.string.done_label)))
    }

    @Test
    fun emailSentFromTheFormBecomesAMemberOfTheBoard() {
        val (activity, board, form) = openForm("Team")
        send(activity, "friend@example.com")
        idleOnScreen(activity) { members(board).isNotEmpty() }
        assertEquals(listOf("friend@example.com" to BoardAccessPermission.READ_AND_SHARE), members(board).map { it.memberEmail to it.accessPermission })
        // The form is done once the callable's answer is back on the main thread, after the member is stored.
        idleUntil { form.viewModel.uiState.value.isDone }
        assertTrue(form.viewModel.uiState.value.isDone)
    }

    /** A malformed email sent from the form is refused: its error shows, and the board gains no member. */
    @Test
    fun malformedEmailIsRefusedByTheForm() {
        val (activity, board, form) = openForm("Band")
        send(activity, "friend@@example")
        idleOnScreen(activity) { activity.getString(2131951845) in screenTexts(activity) }
        assertTrue(activity.getString(2131951845) in screenTexts(activity))
        assertEquals(emptyList<Any>(), members(board))
        assertFalse(form.viewModel.uiState.value.isDone)
    }

    /** An email already on the list is taken without a check and clears the field. */
    @Test
    fun emailAlreadyListedIsNotCheckedAgain() {
        val listed = check("friend@example.com", listOf(NewMemberEmailData("friend@example.com", true)))
        assertNull(listed.error)
        assertNull(listed.validationResult)
        assertEquals("", listed.currentInput.text)
    }
}
