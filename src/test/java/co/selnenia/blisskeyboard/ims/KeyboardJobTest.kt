package co.selnenia.blisskeyboard.ims

import app.run.goOnline

import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.di2.AppComponentImpl
import app.hilt.SetupUserParamsViewModel
import app.run.Keyboard
import app.run.clearActionPermissions
import app.run.idleUntil
import app.run.offMain
import app.run.setActionPermissions
import app.run.signUpFreeSharer
import app.run.signUpWithBoard
import app.run.saveInBoard
import app.run.showBoardItem
import app.run.startKeyboard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 13: the keyboard, started as the system starts an input method, on a signed-in user's active board. */
@RunWith(RobolectricTestRunner::class)
class KeyboardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private var keyboard: Keyboard? = null
    private var board: BoardData2? = null

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun tearDown() {
        keyboard?.service?.onDestroy()
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * A free user with [sharesUsed] of 10 daily shares (the plan and usage as the backend stores
     * them; sharing is limited by the plan's "shares") and an activated board holding the text item
     * "Soup"; the keyboard is started and shows the board.
     */
    private fun keyboardOnBoard(sharesUsed: Long, text: String = "Tomato soup, 4 euro", links: Map<String, String> = emptyMap()): Keyboard {
        val board = signUpFreeSharer(c, "keyboard${System.nanoTime()}@example.com", "Menu", sharesUsed).also { this.board = it }
        val users = c.userRepositoryProvider.get()
        if (links.isNotEmpty()) {
            // Typed on the personal links screen before the program starts.
            val params = SetupUserParamsViewModel(users, FirebaseAuth.getInstance())
            links.forEach { (name, value) -> params.onParamChanged(name, value) }
            params.onDonePressed()
            idleUntil { params.uiState.value.goBack }
        }
        users.loadUser()
        idleUntil { users.getUser()?.usage?.shares == sharesUsed.toInt() && users.getPersonalLinks() == links }
        saveInBoard(c, board, FolderItem(title = "Soup", text = text, type = ContentType.TEXT))

        val keyboard = startKeyboard().also { this.keyboard = it }
        keyboard.showBoardItem(c, board, "Soup")
        return keyboard
    }

    @Test
    fun tappingAnItemOfTheBoardCommitsItsText() {
        val keyboard = keyboardOnBoard(sharesUsed = 3)
        keyboard.find("Soup")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Tomato soup, 4 euro", keyboard.editor.text.toString())
    }

    @Test
    fun personalLinksFillTheLinksOfTheCommittedText() {
        val keyboard = keyboardOnBoard(sharesUsed = 3, text = "Order at https://shop.example.com/{shop}", links = mapOf("shop" to "anna"))
        keyboard.find("Soup")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Order at https://shop.example.com/anna", keyboard.editor.text.toString())
    }

    @Test
    fun userWithNoSharesLeftIsBlockedAndOfferedTheUpgrade() {
        val keyboard = keyboardOnBoard(sharesUsed = 10)
        keyboard.find("Soup")!!.performClick()
        val title = app.getString(R.string.daily_shares_title)
        idleUntil { title in keyboard.texts() }
        assertTrue(keyboard.texts().containsAll(listOf(title, app.getString(R.string.daily_shares_body, 10))))
        assertEquals("", keyboard.editor.text.toString())
        assertFalse(keyboard.texts().contains("Soup"))

        assertTrue(keyboard.tap(app.getString(R.string.blocker_upgrade)))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, paywall.component?.className)
        assertEquals(8, paywall.getIntExtra("navigation_key", 0))
        assertEquals("", keyboard.editor.text.toString())
    }

    @Test
    fun messagesAndBoardButtonsOpenTheApp() {
        val keyboard = keyboardOnBoard(sharesUsed = 0)
        val started = shadowOf(app)

        keyboard.find(app.getString(R.string.keyboard_messages))!!.performClick()
        val messages = started.nextStartedActivity
        assertEquals(RootActivity::class.java.name, messages.component?.className)
        assertEquals(6, messages.getIntExtra("navigation_key", 0))

        keyboard.find(app.getString(R.string.keyboard_open_board))!!.performClick()
        val board = started.nextStartedActivity
        assertEquals(RootActivity::class.java.name, board.component?.className)
        assertEquals(2, board.getIntExtra("navigation_key", 0))
        assertEquals(this.board!!.boardUid, board.getStringExtra("board_uid_key"))
        assertEquals(this.board!!.boardId.dropLast(1) + "~", board.getStringExtra("folder_id_key"))
    }
}
