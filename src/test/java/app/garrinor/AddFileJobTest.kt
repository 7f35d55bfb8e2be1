package app.garrinor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.folder.actions.FolderEditFragment
import app.folder.actions.PdfPreviewFragment
import app.run.awaitShown
import app.run.closeEditors
import app.run.forgetFileProviderRoots
import app.run.goOnline
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.signUpWithBoard
import app.run.tapMenu
import app.run.viewOf
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import imagepreview.AddImageFragment
import imagepreview.ImagePreviewFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Issue 6, jobs 8 and 9, from the program's start: from a board's add menu an image and a PDF are
 * picked, titled and saved into the board; each is then tapped on the board and viewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddFileJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        closeEditors(c)
        FirebaseAuth.getInstance().signOut()
    }

    /** The picker the screen started answers with a small file of the cache, as its uri. */
    private fun pick(activity: RootActivity, name: String, bytes: ByteArray) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) })
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Taps the board's item titled [title] once the board lists it. */
    private fun tapItem(folder: FolderFragment, title: String) {
        fun index() = folder.viewModel.uiState.value.content.indexOfFirst { it.folderItem.title == title }
        idleUntil { index() >= 0 }
        folder.viewModel.onItemClick(index())
    }

    /** The bytes of the app's file that [uri] (a content uri of the app's file provider) names. */
    private fun bytesOf(uri: Uri?) = app.dataDir.walk().first { it.isFile && it.name == uri!!.lastPathSegment }.readBytes()

    @Test
    fun imageIsAddedAndViewedFromItsBoard() {
        val board = signUpWithBoard(c, "images${System.nanoTime()}@example.com", "Photos")
        val (controller, folder) = openBoardFromHome("Photos")
        val activity = controller.get()
        goOnline(app)
        forgetFileProviderRoots()
        folder.viewModel.addContentListener.onImageClick()
        val form = awaitShown<AddImageFragment>(activity)
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        pick(activity, "logo.png", png)
        idleUntil(500) { false } // the form shows the picked image, as a user sees it before typing
        form.viewOf<EditText>(R.id.input).setText("Logo")
        tapMenu(form, R.id.item_save)
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Logo"), rootItems(c, board).map { it.first })

        assertTrue(rootItems(c, board).single().second.toString().isNotEmpty())

        // The saved image is tapped on the board and shows in the preview with its file.
        tapItem(awaitShown(activity), "Logo")
        val preview = awaitShown<ImagePreviewFragment>(activity)
        val shown = preview.requireArguments().getParcelable<Uri>("image_uri")
        assertArrayEquals(png, bytesOf(shown))
        controller.pause().stop().destroy()
    }

    @Test
    fun pdfIsAddedAndViewedFromItsBoard() {
        val board = signUpWithBoard(c, "pdfs${System.nanoTime()}@example.com", "Papers")
        val (controller, folder) = openBoardFromHome("Papers")
        val activity = controller.get()
        goOnline(app)
        forgetFileProviderRoots()
        folder.viewModel.addContentListener.onPdfClick()
        val form = awaitShown<FolderEditFragment>(activity)
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        pick(activity, "menu.pdf", pdf)
        idleUntil(500) { false }
        form.viewOf<EditText>(R.id.titleInput).setText("Menu")
        tapMenu(form, R.id.prompt_menu_done)
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Menu"), rootItems(c, board).map { it.first })

        tapItem(awaitShown(activity), "Menu")
        val viewer = awaitShown<PdfPreviewFragment>(activity)
        idleUntil { viewer.fileUri != null }
        assertArrayEquals(pdf, bytesOf(viewer.fileUri))
        controller.pause().stop().destroy()
    }
}
