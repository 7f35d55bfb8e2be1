package addtext

import analytics2.PrefsWrapper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.quota.ParcelableQuotaStatus
import app.run.allowed
import app.run.clearActionPermissions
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 1: a text item is added to a board, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun textItemIsAddedEditedAndDeleted() {
        val board = signUpWithBoard(c, "texter@example.com", "Notes")
        c.voiceRepositoryProvider.get().setBoardId(board.boardUid)
        val editor = editor()

        val item = FolderItem(title = "Hours", text = "Nine to five", type = ContentType.TEXT)
        editor.save(item)
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Hours" to "Nine to five"), rootItems(c, board))

        item.text = "Ten to six"
        editor.save(item)
        idleUntil { rootItems(c, board) != listOf("Hours" to "Nine to five") }
        assertEquals(listOf("Hours" to "Ten to six"), rootItems(c, board))

        editor.deleteItem(item.id)
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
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
}
