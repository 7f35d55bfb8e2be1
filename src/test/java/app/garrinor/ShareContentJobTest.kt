package app.garrinor

import android.content.Intent
import android.net.Uri
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.screenTexts
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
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
 * board's share button its link, each through the system's share sheet; every image selected at
 * once goes out together through the selection bar's share icon.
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

    @Test
    fun selectedImagesAreSharedTogetherFromTheSelectionBar() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "share-images${System.nanoTime()}@example.com", "Photos")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        listOf("Cake", "Tart").forEach { offMain { repository.saveFolderItem(FolderItem(title = it, text = "media/$it.png", image = "media/$it.png", type = ContentType.IMAGE), null) } }
        repository.setBoardId(null)
        offMain { c.contentRepositoryProvider.get().activateBoard(board.boardUid) }
        val (controller, screen) = screens.open("Photos")
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == 2 && editor.uiState.value.boardActivationStatus.isActive }
        editor.onItemLongClick(0)
        editor.selectAll()
        idleUntil { editor.getSelectedItems().size == 2 }
        idleOnScreen(activity) { "2 " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity) }

        assertTrue(clickText(activity, "Share")) // the selection bar's share icon
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        assertEquals(listOf("media/Cake.png", "media/Tart.png"), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })
    }
}
