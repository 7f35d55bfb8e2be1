package app.garrinor

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.content.adapter.SelectionState
import app.di2.AppComponentImpl
import app.effects.BoardEffect
import app.run.allowed
import app.run.clearActionPermissions
import app.run.calvoRiaViewModel
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.setActionPermissions
import app.run.signUpWithBoard
import app.share.TextShareIntent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 10: an item of a board is shared with its text, the board with its link. */
@RunWith(RobolectricTestRunner::class)
class ShareContentJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    private var editor: CalvoRiaViewModel? = null

    @After
    fun tearDown() {
        editor?.let { closeEditors(c, it) }
        clearActionPermissions(c)
        auth.signOut()
    }

    /** The share sheet's text for the dialog the editor asked for, as the text share contract builds it. */
    private fun sharedText(editor: CalvoRiaViewModel, type: ContentType): String? {
        idleUntil { editor.uiState.value.oneTimeEvent is BoardEffect.ShowShareDialog }
        val dialog = editor.uiState.value.oneTimeEvent as BoardEffect.ShowShareDialog
        assertEquals(type, dialog.type)
        editor.refreshContent()
        val chooser = TextShareIntent().createIntent(app, dialog.shareData)
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun itemIsSharedWithItsTextAndTheBoardWithItsLink() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        val board = signUpWithBoard(c, "share-item@example.com", "Menu")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Soup", text = "Tomato soup, 4 euro", type = ContentType.TEXT), null) }
        val editor = calvoRiaViewModel(c).also { this.editor = it }
        idleUntil { editor.uiState.value.content.size == 1 }
        editor.activateBoard()
        idleUntil { editor.uiState.value.content.all { it.state == SelectionState.NORMAL } }

        editor.onItemShareClick(0)
        assertEquals("Tomato soup, 4 euro", sharedText(editor, ContentType.TEXT))

        editor.onShareClick()
        val link = sharedText(editor, ContentType.FOLDER)!!
        assertTrue(link, board.shortcut.isNotEmpty() && link.endsWith(board.shortcut))
    }
}
