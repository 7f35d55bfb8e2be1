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
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 10, job 3: from a board's share settings (home, the board, its share entry), the owner's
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

    @Test
    fun emailSentFromTheFormBecomesAMemberOfTheBoard() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "inviter${System.nanoTime()}@example.com", "Team")
        val (controller, screen) = screens.open("Team")
        val activity = controller.get()
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        val settingsScreen = openShareSettings(screen)
        val settings = ViewModelProvider(settingsScreen)[ShareBoardMethodViewModel::class.java]
        idleUntil { !settings.pageState.value.isLoading }

        // The owner's add-members button (CoEditorsSheet's onAddMembersClick).
        assertTrue(settings.pageState.value.isBoardOwner)
        settings.pageState.update { it.copy(showAddMembersFragment = true) }
        idleOnScreen(activity, 10000) { shown<ShareBoardFragment>(activity) != null }
        val form = shown<ShareBoardFragment>(activity)!!

        assertTrue(typeText(activity, "friend@example.com"))
        idleUntil { "friend@example.com" in screenTexts(activity) }
        assertTrue(clickText(activity, activity.getString(R.string.done_label)))
        val members = { offMain { c.userRepositoryProvider.get().getMembersForSharedBoard(board.boardOwnerId, board.boardId, true) } }
        idleOnScreen(activity) { members().isNotEmpty() }
        assertEquals(listOf("friend@example.com" to BoardAccessPermission.READ_AND_SHARE), members().map { it.memberEmail to it.accessPermission })
        assertTrue(form.viewModel.uiState.value.isDone)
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
