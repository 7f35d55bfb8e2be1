package app.garrinor

import android.content.Intent
import app.run.BoardScreenRule
import app.run.allowed
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.setActionPermissions
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 6, job 10: on a board opened from home, an item's share button shares its text, and the
 * board's share button its link, each through the system's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShareContentJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** The text handed to the share sheet the screen opened last. */
    private fun sharedText(activity: RootActivity): String? {
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun itemIsSharedWithItsTextAndTheBoardWithItsLink() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        val board = signUpWithBoard(c, "share-item${System.nanoTime()}@example.com", "Menu")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Soup", text = "Tomato soup, 4 euro", type = ContentType.TEXT), null) }
        repository.setBoardId(null)
        val (controller, screen) = screens.open("Menu")
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == 1 }
        editor.onActivateClick()
        idleUntil { editor.uiState.value.boardActivationStatus.isActive }

        editor.onItemShareClick(0) // the item's share button in the grid
        assertEquals("Tomato soup, 4 euro", sharedText(activity))

        editor.onShareClick() // the board's share button
        val link = sharedText(activity)!!
        assertTrue(link, board.shortcut.isNotEmpty() && link.endsWith(board.shortcut))
    }
}
