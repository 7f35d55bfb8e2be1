package addtext

import analytics2.PrefsWrapper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.quota.ParcelableQuotaStatus
import android.widget.EditText
import android.widget.TextView
import app.garrinor.FolderFragment
import app.run.allowed
import app.run.awaitShown
import app.run.openBoardFromHome
import app.run.shown
import app.run.shownMenu
import app.run.tapMenu
import app.run.viewOf
import co.selnenia.blisskeyboard.R
import app.run.clearActionPermissions
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.setActionPermissions
import app.run.saveInBoard
import app.run.signUpWithBoard
import androidx.appcompat.widget.Toolbar
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A text item is added to a board and edited, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ContentEditorJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        closeEditors(c)
        clearActionPermissions(c)
        auth.signOut()
    }

    /** Built the way the view-model component builds it (app/di2, id 4). */
    private fun editor() = ContentEditorViewModel(
        c.voiceRepositoryProvider.get(), c.userRepositoryProvider.get(),
        PrefsWrapper(c.prefsRepositoryProvider.get()), c.syncQueueProvider.get(),
    ).also { it.liveData = MutableLiveData() }

    /**
     * From home: the board's add menu opens a new text, typed and saved with the editor's check
     * mark; tapped again on the board, the text opens, is edited and saved again.
     */
    @Test
    fun textItemIsAddedAndEditedFromItsBoard() {
        val board = signUpWithBoard(c, "texter${System.nanoTime()}@example.com", "Notes")
        val (controller, folder) = openBoardFromHome("Notes")
        val activity = controller.get()

        folder.viewModel.addContentListener.onTextClick()
        val editor = awaitShown<AddTextFragment>(activity)
        // A new text is not view-only and has no source to go to.
        assertFalse(editor.viewOf<TextView>(R.id.footerText).isShown)
        assertFalse(shownMenu(editor).any { it.itemId == R.id.go_to_source })
        editor.viewOf<EditText>(R.id.firstInput).setText("Hours")
        editor.viewOf<EditText>(R.id.secondInput).setText("Nine to five")
        assertTrue(tapMenu(editor, R.id.share))
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Hours" to "Nine to five"), rootItems(c, board))

        activity.boardsRouter.navigateBack(null)
        idleUntil { shown<FolderFragment>(activity)?.viewModel?.uiState?.value?.content?.size == 1 }
        shown<FolderFragment>(activity)!!.viewModel.onItemClick(0)
        val viewer = awaitShown<AddTextFragment>(activity)
        assertEquals("Nine to five", viewer.viewOf<TextView>(R.id.bodyText).text.toString())
        assertTrue(tapMenu(viewer, R.id.edit))
        viewer.viewOf<EditText>(R.id.secondInput).setText("Ten to six")
        assertTrue(tapMenu(viewer, R.id.share))
        idleUntil { rootItems(c, board) != listOf("Hours" to "Nine to five") }
        assertEquals(listOf("Hours" to "Ten to six"), rootItems(c, board))
        controller.pause().stop().destroy()
    }

    /**
     * With the board open in two starts of the program (both follow its folder),
     * a text edited and saved from its screen shows the saved text, and Back leaves without asking.
     */
    @Test
    fun savedTextLeavesOnBackWithoutAsking() {
        val board = signUpWithBoard(c, "text-saved${System.nanoTime()}@example.com", "Notes")
        saveInBoard(c, board, FolderItem(title = "Hours", text = "Nine to five", type = ContentType.TEXT))
        val (first, _) = openBoardFromHome("Notes")
        val (controller, folder) = openBoardFromHome("Notes")
        val activity = controller.get()
        idleUntil { folder.viewModel.uiState.value.content.size == 1 }
        folder.viewModel.onItemClick(0)
        val viewer = awaitShown<AddTextFragment>(activity)
        assertTrue(tapMenu(viewer, R.id.edit))
        viewer.viewOf<EditText>(R.id.firstInput).setText("Opening hours")
        viewer.viewOf<EditText>(R.id.secondInput).setText("Mon-Fri 8:00-18:00")
        assertTrue(tapMenu(viewer, R.id.share))
        idleUntil { rootItems(c, board) == listOf("Opening hours" to "Mon-Fri 8:00-18:00") }
        // The folder's snapshots that the save brings arrive.
        idleUntil(3000) { false }
        assertFalse(viewer.viewOf<EditText>(R.id.secondInput).isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown<AddTextFragment>(activity) == null }
        assertEquals(null, shown<AddTextFragment>(activity))
        controller.pause().stop().destroy()
        first.pause().stop().destroy()
    }

    /**
     * The menu's quotas: an allowed edit offers undo; one behind the upgrade offers it with the
     * upgrade; a refused delete or a missing configuration refuses.
     */
    @Test
    fun quotasOfTheTextEditor() {
        val board = signUpWithBoard(c, "quota@example.com", "Quota")
        c.voiceRepositoryProvider.get().setBoardId(board.boardUid)
        val editor = editor()
        val refused = mapOf("type" to "boolean", "value" to false)

        setActionPermissions(c, mapOf("editContent" to allowed, "deleteContent" to refused))
        assertEquals(ParcelableQuotaStatus.ParcelableAllowed, offMain { editor.editQuota() })
        assertTrue(offMain { editor.canUndo() })
        assertEquals(ParcelableQuotaStatus.ParcelableNotAllowed, offMain { editor.deleteQuota() })

        setActionPermissions(c, mapOf("editContent" to mapOf("type" to "flag", "value" to "editor")), board = allowed)
        assertEquals(ParcelableQuotaStatus.ParcelablePremium, offMain { editor.saveQuota() })
        assertTrue(offMain { editor.canUndo() })

        clearActionPermissions(c)
        assertEquals(ParcelableQuotaStatus.ParcelableNotAllowed, offMain { editor.editQuota() })
        assertFalse(offMain { editor.canUndo() })
    }

    /** From home: a text opened on a plan whose delete needs the upgrade names its delete entry Delete, marked for the upgrade. */
    @Test
    fun premiumDeleteOfATextIsNamedDelete() {
        val board = signUpWithBoard(c, "text-premium${System.nanoTime()}@example.com", "Notes")
        saveInBoard(c, board, FolderItem(title = "Hours", text = "Nine to five", type = ContentType.TEXT))
        setActionPermissions(c, mapOf("deleteContent" to mapOf("type" to "flag", "value" to "editor")), board = allowed)
        val (controller, folder) = openBoardFromHome("Notes")
        idleUntil { folder.viewModel.uiState.value.content.size == 1 }
        folder.viewModel.onItemClick(0)
        val viewer = awaitShown<AddTextFragment>(controller.get())
        val delete = viewer.viewOf<Toolbar>(R.id.toolbar).menu.findItem(R.id.delete)
        idleUntil { delete.isVisible && delete.title is android.text.Spanned }
        assertEquals(viewer.getString(R.string.delete), delete.title.toString())
        controller.pause().stop().destroy()
    }
}
