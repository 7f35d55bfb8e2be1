package app.garrinor

import addvoice.AddVoiceFragment
import androidx.compose.runtime.mutableStateOf
import app.pages.ParagraphUpdater
import app.paywall.editor.EditorAction
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickInSheet
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.pageEditor
import app.run.rootItems
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The board editor's add button opens its add menu (a sheet of content types); an entry
 * tapped there opens that type's editor for the board, or for the folder open in the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddMenuJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** The board [name] (active as it is made), opened from home. */
    private fun open(name: String): Pair<RootActivity, CalvoRiaViewModel> {
        val (controller, screen) = screens.open(name)
        idleUntil { screen.viewModel.isActivated() }
        return controller.get() to screen.viewModel
    }

    /** On a monetized plan, which offers voice notes, the menu's voice entry opens the recorder. */
    @Test
    fun voiceEntryOpensTheRecorder() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "add-voice${System.nanoTime()}@example.com", "Memos")
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
                .set(mapOf("plan" to mapOf("monetized" to true)), SetOptions.merge()).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.plan?.monetized == true }
        val (activity, editor) = open("Memos")
        editor.onAddClick()
        assertTrue(clickInSheet(activity, activity.getString(R.string.e6v)))
        idleOnScreen(activity) { shown<AddVoiceFragment>(activity) != null }
        assertTrue(shown<AddVoiceFragment>(activity) != null)
    }

    /** In a folder of the board, the menu's page entry opens a new page, which is made in that folder. */
    @Test
    fun pageEntryMakesThePageInTheOpenFolder() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "add-page${System.nanoTime()}@example.com", "Shop")
        val offers = FolderItem(title = "Offers", type = ContentType.FOLDER)
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(offers, board.boardUid) }
        val (activity, editor) = open("Shop")
        idleUntil { editor.uiState.value.content.size == 1 }
        editor.onItemClick(0)
        idleUntil { editor.uiState.value.title == "Offers" }

        editor.onAddClick()
        assertTrue(clickInSheet(activity, activity.getString(R.string.bxw)))
        idleOnScreen(activity) { pageEditor(activity) != null }
        val page = pageEditor(activity)!!.viewModel
        ParagraphUpdater(null, page, "Half price today", mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)).invoke()
        fun inFolder() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, offers.id!!) }?.content?.ids
        idleUntil { page.pageShortcut != null && inFolder()?.contains(page.pageShortcut) == true }
        assertEquals(listOf(page.pageShortcut), inFolder())
        assertEquals(listOf("Offers"), rootItems(c, board).map { it.first })
    }
}
