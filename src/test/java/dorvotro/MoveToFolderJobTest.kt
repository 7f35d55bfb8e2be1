package dorvotro

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import app.run.tapViewText
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import emojidialog.EmojiDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On a board opened from home, an item selected by a long press is moved with the
 * selection bar's Move, through the destination picker, into a folder of the board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MoveToFolderJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** The selection's clipboard bar shows on a plan that allows copying, moving and deleting. */
    private val clipboard = mapOf("activateBoard" to allowed, "copyFromBoard" to allowed, "moveContent" to allowed, "deleteContent" to allowed)

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun itemMovesIntoAFolderThroughThePicker() {
        setActionPermissions(c, clipboard)
        val board = signUpWithBoard(c, "move-item${System.nanoTime()}@example.com", "Kitchen")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        val pantry = FolderItem(title = "Pantry", type = ContentType.FOLDER)
        offMain { repository.saveFolderItem(pantry, null) }
        offMain { repository.saveFolderItem(FolderItem(title = "Rice", text = "2 kg", type = ContentType.TEXT), null) }
        repository.setBoardId(null)
        // The sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val (controller, screen) = screens.open("Kitchen")
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == 2 && editor.uiState.value.boardActivationStatus.isActive }

        // The item's card is long-pressed, then the selection bar's Move; the picker opens where the item is.
        idleOnScreen(activity) { clickText(activity, "Rice", SemanticsActions.OnLongClick) }
        idleOnScreen(activity) { clickText(activity, activity.getString(R.string.move)) }
        idleOnScreen(activity) { shown<InsertContentFragment>(activity)?.viewModel?.uiState?.value is InsertContentState.ContentWithCount }
        val picker = shown<InsertContentFragment>(activity)!!
        // The folder's card is tapped, then the confirm button.
        idleUntil { tapViewText(picker.requireView(), "Pantry") }
        idleUntil { picker.viewModel.folder?.id == pantry.id && picker.binding.tvInsert.isEnabled }
        picker.binding.tvInsert.performClick()
        idleOnScreen(activity) { shown<InsertContentFragment>(activity) == null }

        assertEquals(listOf("Pantry" to null), rootItems(c, board).map { it.first to null })
        val moved = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, pantry.id!!) }?.content
        assertEquals(listOf("Rice"), moved?.ids.orEmpty().map { moved?.properties?.get(it)?.title })
    }

    /**
     * Back at the picker's boards list, its Create board opens the dialog for a new board (the
     * board-limit branch), whose name keeps at most 30 characters; its button makes the board,
     * which the picker's list then shows.
     */
    @Test
    fun pickersCreateBoardMakesANewBoard() {
        setActionPermissions(c, clipboard)
        val board = signUpWithBoard(c, "picker-board${System.nanoTime()}@example.com", "Desk")
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(FolderItem(title = "Pen", text = "Blue", type = ContentType.TEXT), board.boardUid) }
        System.setProperty("robolectric.createActivityContexts", "true")
        val (controller, screen) = screens.open("Desk")
        val activity = controller.get()
        idleUntil { screen.viewModel.uiState.value.content.size == 1 && screen.viewModel.uiState.value.boardActivationStatus.isActive }
        idleOnScreen(activity) { clickText(activity, "Pen", SemanticsActions.OnLongClick) }
        idleOnScreen(activity) { clickText(activity, activity.getString(R.string.move)) }
        idleOnScreen(activity) { shown<InsertContentFragment>(activity)?.viewModel?.uiState?.value is InsertContentState.ContentWithCount }
        val picker = shown<InsertContentFragment>(activity)!!

        picker.binding.btnBack.performClick()
        idleUntil { picker.viewModel.isAtRoot() && tapViewText(picker.requireView(), activity.getString(R.string.create_board)) }
        fun dialog() = picker.childFragmentManager.findFragmentByTag("CreateBoardBottomSheet") as? EmojiDialogFragment
        idleUntil { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(activity.getString(R.string.add_manifesto), view.findViewById<TextView>(R.id.dialogTitle).text.toString())
        val name = view.findViewById<EditText>(R.id.input)
        name.setText("A".repeat(35))
        assertEquals("A".repeat(30), name.text.toString())

        name.setText("Garden")
        view.findViewById<TextView>(R.id.actionButton).performClick()
        idleUntil { picker.viewModel.boards.value.size == 2 }
        assertEquals(listOf("Desk", "Garden"), picker.viewModel.boards.value.map { it.board.title }.sorted())
        val made = c.contentRepositoryProvider.get().getBoardList().single { it.boardTitle == "Garden" }
        assertEquals(board.boardOwnerId to view.findViewById<TextView>(R.id.actionText).text.toString(), made.boardOwnerId to made.boardEmoji)
    }
}
