package app.garrinor

import app.messages.MessagesFragment
import app.messages3.MessagesRepositoryImpl
import android.widget.TextView
import app.postmessage.PostMessageFragment
import app.postmessage.PostMessageViewModel
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.clickTextIn
import app.run.fragments
import app.selbetro.SelbeTroFragment
import co.selnenia.blisskeyboard.R
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.screenTexts
import app.run.setActionPermissions
import app.run.setUserRecord
import app.run.shown
import app.run.signUpPoster
import app.run.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The messages button of a board's header (with its unread count) opens the
 * board's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BoardMessagesJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    @Test
    fun headerMessagesButtonOpensTheBoardsMessages() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpPoster(c, "header${System.nanoTime()}@example.com", "News")
        setUserRecord(c, board.boardOwnerId, mapOf("name" to "Ann", "shortcut" to "ann42")) { it.name == "Ann" }
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        idleUntil { (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.isNotEmpty() }

        val (controller, screen) = screens.open("News")
        val activity = controller.get()
        screen.viewModel.onActivateClick() // the activation banner: an inactive board asks to be activated first
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }

        // The header's messages button, with the unread count beside it.
        idleUntil { screen.viewModel.uiState.value.unreadMessagesCountText == "1" }
        val header = textsIn(screen.requireView())
        assertTrue(header.toString(), "Messages" in header && "1" in header)
        idleUntil { c.userRepositoryProvider.get().getPhoneNumber() == "Ann" } // the name the button hands to the post screen, once the user is read
        assertTrue(clickTextIn(screen.requireView(), "Messages"))
        idleOnScreen(activity) { shown<MessagesFragment>(activity) != null && "We open at nine." in screenTexts(activity) }
        val messages = checkNotNull(shown<MessagesFragment>(activity))
        assertTrue(messages.postMessageParams?.boardId == board.boardId)
        assertTrue(screenTexts(activity).toString(), "We open at nine." in screenTexts(activity))

        // Its post screen names the user by their stored name, not their link shortcut.
        messages.openPostMessage()
        idleOnScreen(activity) { shown<PostMessageFragment>(activity) != null }
        assertEquals("Ann", checkNotNull(shown<PostMessageFragment>(activity)).requireView().findViewById<TextView>(R.id.buttonOne).text.toString())

        // The feed, left for the post screen, marked the message read: back on the board, the header counts none.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        idleOnScreen(activity) { shown<FolderFragment>(activity) != null && screen.viewModel.uiState.value.unreadMessagesCountText == "" }
        assertEquals("", screen.viewModel.uiState.value.unreadMessagesCountText)
    }

    /** A board without messages: its messages offer the owner to add members, which goes back to the board's members screen. */
    @Test
    fun emptyBoardMessagesOpenTheMembersScreen() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        signUpPoster(c, "members${System.nanoTime()}@example.com", "Team")
        val (controller, screen) = screens.open("Team")
        val activity = controller.get()
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        assertTrue(clickTextIn(screen.requireView(), "Messages"))
        val addMembers = activity.getString(R.string.messages_add_members)
        idleOnScreen(activity) { shown<MessagesFragment>(activity) != null && addMembers in screenTexts(activity) }

        assertTrue(clickText(activity, addMembers))
        idleOnScreen(activity) { shown<SelbeTroFragment>(activity) != null }
        assertTrue(fragments(activity.supportFragmentManager).toString(), shown<SelbeTroFragment>(activity) != null)
    }
}
