package app.garrinor

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.calvoRiaViewModel
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.signUpWithBoard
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
import java.io.File

/** Issue 6, jobs 8 and 9: a picked image and a picked PDF, each with its title, are uploaded into the board. */
@RunWith(RobolectricTestRunner::class)
class AddFileJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    private var editor: CalvoRiaViewModel? = null

    @After
    fun tearDown() {
        editor?.let { closeEditors(c, it) }
        auth.signOut()
    }

    /** A picked file: a small file in the cache, handed over as the picker's uri. */
    private fun picked(name: String, bytes: ByteArray): String =
        Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) }).toString()

    @Test
    fun pickedImageAndPdfAreAddedWithTheirTitles() {
        val board = signUpWithBoard(c, "files@example.com", "Files")
        c.voiceRepositoryProvider.get().setBoardId(board.boardUid)
        val editor = calvoRiaViewModel(c).also { this.editor = it }
        idleUntil { editor.folder != null }

        // What the image and PDF screens hand back: the new item with its title, and the picked file.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        offMain { editor.folderUpdateMenuAction(picked("logo.png", png), FolderItem(title = "Logo", type = ContentType.IMAGE), false) }
        offMain { editor.folderUpdateMenuAction(picked("menu.pdf", "%PDF-1.4\n%%EOF\n".toByteArray()), FolderItem(title = "Menu", type = ContentType.PDF), false) }

        idleUntil { rootItems(c, board).size == 2 }
        val items = rootItems(c, board)
        assertEquals(listOf("Logo", "Menu"), items.map { it.first }.sortedBy { it })
        assertTrue(items.toString(), items.all { !it.second.isNullOrEmpty() })
    }
}
