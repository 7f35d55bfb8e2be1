package dorvotro

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.allowed
import app.run.clickText
import app.run.clearActionPermissions
import app.run.closeEditors
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import app.run.tapViewText
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Issue 5, job 9: on a board opened from home, an item selected by a long press is moved with the
 * selection bar's Move, through the destination picker, into a folder of the board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MoveToFolderJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private var controller: ActivityController<RootActivity>? = null

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        controller?.pause()?.stop()?.destroy()
        closeEditors(c)
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun itemMovesIntoAFolderThroughThePicker() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "move-item${System.nanoTime()}@example.com", "Kitchen")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        val pantry = FolderItem(title = "Pantry", type = ContentType.FOLDER)
        offMain { repository.saveFolderItem(pantry, null) }
        offMain { repository.saveFolderItem(FolderItem(title = "Rice", text = "2 kg", type = ContentType.TEXT), null) }
        repository.setBoardId(null)
        // The sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val (controller, screen) = openBoardFromHome("Kitchen").also { controller = it.first }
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
}
