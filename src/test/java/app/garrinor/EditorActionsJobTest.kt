package app.garrinor

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import app.paywall.PaywallFragment
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickInDialog
import app.run.clickText
import app.run.clickTextIn
import app.run.createBoard
import app.run.dialogTexts
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.screenTexts
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dorvotro.InsertContentFragment
import dorvotro.InsertContentState
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 10, job 1: the board editor's selection and plan checks, from a board opened from home:
 * an item long-pressed, then all selected and deleted at once, through the handlers FolderFragment
 * hands its Compose screen (the selection bar's select-all label, the clipboard bar's Delete).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EditorActionsJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    private fun save(boardUid: String, vararg titles: String) {
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(boardUid)
        titles.forEach { offMain { repository.saveFolderItem(FolderItem(title = it, text = "$it text", type = ContentType.TEXT), null) } }
        repository.setBoardId(null)
    }

    private fun open(name: String, activate: Boolean = true): Pair<RootActivity, CalvoRiaViewModel> {
        val (controller, screen) = screens.open(name)
        val editor = screen.viewModel
        if (activate) {
            editor.onActivateClick()
            idleUntil { editor.uiState.value.boardActivationStatus.isActive }
        }
        return controller.get() to editor
    }

    @Test
    fun everyItemIsSelectedAndDeletedAtOnce() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "editor-all${System.nanoTime()}@example.com", "Kitchen")
        save(board.boardUid, "Tea", "Rice", "Salt")
        val editor = open("Kitchen").second
        idleUntil { editor.uiState.value.content.size == 3 }

        editor.onItemLongClick(0)
        idleUntil { editor.getSelectedItems().size == 1 }
        editor.selectAll()
        idleUntil { editor.getSelectedItems().size == 3 }
        assertEquals(3, editor.getSelectedItems().size)
        editor.clipboardListener.onDeleteClick()
        idleUntil { editor.uiState.value.content.isEmpty() }
        assertEquals(emptyList<String?>(), editor.uiState.value.content.map { it.folderItem.title })
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
    }
}
