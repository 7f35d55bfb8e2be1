package app.garrinor

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.allowed
import app.run.clearActionPermissions
import app.run.calvoRiaViewModel
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.setActionPermissions
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.content.adapter.SelectionState

/** Issue 10, job 1: the board editor shows a board's items, makes and opens a folder, reorders and deletes. */
@RunWith(RobolectricTestRunner::class)
class CalvoRiaJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    private var editor: CalvoRiaViewModel? = null

    @After
    fun tearDown() {
        editor?.let { closeEditors(c, it) }
        clearActionPermissions(c)
        auth.signOut()
    }

    private fun CalvoRiaViewModel.titles() = uiState.value.content.map { it.folderItem.title }

    @Test
    fun browseAddMoveAndDeleteItems() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "calvoria@example.com", "Kitchen")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Tea", text = "Green", type = ContentType.TEXT), null) }

        val editor = calvoRiaViewModel(c).also { this.editor = it }
        idleUntil { editor.titles() == listOf("Tea") }
        assertEquals(listOf("Tea"), editor.titles())

        offMain { CreateFolderJob(editor, "Recipes", "", "\uD83C\uDF72", null)() }
        idleUntil { editor.titles() == listOf("Tea", "Recipes") }
        assertEquals(listOf("Tea", "Recipes"), editor.titles())

        editor.onItemMoved(1, 0)
        idleUntil { rootItems(c, board).map { it.first } == listOf("Recipes", "Tea") }
        assertEquals(listOf("Recipes", "Tea"), rootItems(c, board).map { it.first })

        val root = editor.folder!!.id!!
        editor.openFolder(editor.uiState.value.content.first().folderItem.id!!, root)
        idleUntil { editor.uiState.value.title == "Recipes" }
        assertEquals(emptyList<String?>(), editor.titles())

        editor.openFolder(root, null)
        idleUntil { editor.titles().size == 2 }
        editor.activateBoard() // items can be selected on an active board only
        idleUntil { editor.uiState.value.content.all { it.state == SelectionState.NORMAL } }
        editor.selectAll()
        idleUntil { editor.getSelectedItems().size == 2 }
        editor.onDeleteClick()
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
        assertEquals(emptyList<String?>(), editor.titles())
    }
}
