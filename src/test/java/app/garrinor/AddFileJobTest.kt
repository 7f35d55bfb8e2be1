package app.garrinor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.folder.actions.FolderEditFragment
import app.folder.actions.PdfPreviewFragment
import app.run.allowed
import app.run.awaitShown
import app.run.clearActionPermissions
import app.run.idleOnScreen
import app.run.offMain
import app.run.setActionPermissions
import app.run.shown
import app.run.tapViewText
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentFragment
import dorvotro.InsertContentState
import app.run.clickInDialog
import app.run.closeEditors
import app.run.shownDialog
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
import app.run.shownMenu
import app.paywall.PaywallFragment
import imagepreview.ImagePreviewFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * From the program's start: from a board's add menu an image and a PDF are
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
        clearActionPermissions(c)
        System.clearProperty("robolectric.createActivityContexts")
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

    /** Then its viewer's Save, on a plan that doesn't allow downloads, offers the upgrade instead. */
    @Test
    fun imageIsAddedAndViewedFromItsBoard() {
        val board = signUpWithBoard(c, "images${System.nanoTime()}@example.com", "Photos")
        val (controller, folder) = openBoardFromHome("Photos")
        val activity = controller.get()
        goOnline(app)
        folder.viewModel.addContentListener.onImageClick()
        val form = awaitShown<AddImageFragment>(activity)
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        pick(activity, "logo.png", png)
        idleUntil(500) { false } // the form shows the picked image, as a user sees it before typing
        assertEquals(listOf(R.id.item_save), shownMenu(form).map { it.itemId })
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
        // Its upload is over, so the viewer doesn't show it as still uploading.
        assertFalse(preview.fileUploading)

        assertTrue(tapMenu(preview, R.id.menu_save, R.id.preview_photo_toolbar))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        controller.pause().stop().destroy()
    }

    /** Then its viewer's Move, shown as the plan allows moving (and not deleting), puts it into a folder through the picker. */
    @Test
    fun pdfIsAddedViewedAndMovedFromItsBoard() {
        setActionPermissions(c, mapOf("moveContent" to allowed))
        val board = signUpWithBoard(c, "pdfs${System.nanoTime()}@example.com", "Papers")
        val drafts = FolderItem(title = "Drafts", type = ContentType.FOLDER)
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(drafts, board.boardUid) }
        // The picker's sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val (controller, folder) = openBoardFromHome("Papers")
        val activity = controller.get()
        goOnline(app)
        folder.viewModel.addContentListener.onPdfClick()
        val form = awaitShown<FolderEditFragment>(activity)
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        pick(activity, "menu.pdf", pdf)
        idleUntil(500) { false }
        form.viewOf<EditText>(R.id.titleInput).setText("Menu")
        tapMenu(form, R.id.prompt_menu_done)
        idleUntil { rootItems(c, board).size == 2 }
        assertEquals(listOf("Drafts", "Menu"), rootItems(c, board).map { it.first })

        tapItem(awaitShown(activity), "Menu")
        val viewer = awaitShown<PdfPreviewFragment>(activity)
        idleUntil { viewer.fileUri != null }
        assertArrayEquals(pdf, bytesOf(viewer.fileUri))

        val menu = viewer.viewOf<Toolbar>(R.id.toolbar).menu
        idleUntil { !menu.findItem(R.id.option_save_to_device).isVisible }
        assertFalse(menu.findItem(R.id.option_save_to_device).isVisible)
        assertTrue(menu.findItem(R.id.option_edit_pdf).isVisible)
        assertTrue(tapMenu(viewer, R.id.option_edit_pdf))
        idleOnScreen(activity) { shown<InsertContentFragment>(activity)?.viewModel?.uiState?.value is InsertContentState.ContentWithCount }
        val picker = shown<InsertContentFragment>(activity)!!
        idleUntil { tapViewText(picker.requireView(), "Drafts") }
        idleUntil { picker.viewModel.folder?.id == drafts.id && picker.binding.tvInsert.isEnabled }
        picker.binding.tvInsert.performClick()
        idleUntil { rootItems(c, board).size == 1 }
        assertEquals(listOf("Drafts"), rootItems(c, board).map { it.first })
        val moved = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, drafts.id!!) }?.content
        assertEquals(listOf("Menu"), moved?.ids.orEmpty().map { moved?.properties?.get(it)?.title })
        controller.pause().stop().destroy()
    }

    /** A saved PDF's title changed in its edit form from the viewer's menu, then discarded on leaving: the board keeps the PDF as it was. */
    @Test
    fun pdfRenameDiscardedKeepsThePdf() {
        setActionPermissions(c, mapOf("editContent" to allowed))
        val board = signUpWithBoard(c, "pdf-discard${System.nanoTime()}@example.com", "Papers")
        val (controller, folder) = openBoardFromHome("Papers")
        val activity = controller.get()
        goOnline(app)
        folder.viewModel.addContentListener.onPdfClick()
        val form = awaitShown<FolderEditFragment>(activity)
        pick(activity, "menu.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        idleUntil(500) { false }
        form.viewOf<EditText>(R.id.titleInput).setText("Menu")
        tapMenu(form, R.id.prompt_menu_done)
        idleUntil { rootItems(c, board).size == 1 }

        tapItem(awaitShown(activity), "Menu")
        val viewer = awaitShown<PdfPreviewFragment>(activity)
        assertTrue(tapMenu(viewer, R.id.option_copy_share_link))
        val editor = awaitShown<FolderEditFragment>(activity)
        editor.viewOf<EditText>(R.id.titleInput).setText("Lunch")
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shownDialog()?.let { clickInDialog(it, app.getString(R.string.button_name_discard)) } == true }
        idleUntil(500) { false }
        assertEquals(listOf("Menu"), rootItems(c, board).map { it.first })

        // Renamed again, Done, then back to the board: the new title is stored.
        assertTrue(tapMenu(awaitShown<PdfPreviewFragment>(activity), R.id.option_copy_share_link))
        val renamed = awaitShown<FolderEditFragment>(activity)
        renamed.viewOf<EditText>(R.id.titleInput).setText("Lunch menu 2026")
        assertTrue(tapMenu(renamed, R.id.prompt_menu_done))
        awaitShown<PdfPreviewFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { rootItems(c, board).map { it.first } == listOf("Lunch menu 2026") }
        assertEquals(listOf("Lunch menu 2026"), rootItems(c, board).map { it.first })
        controller.pause().stop().destroy()
    }
}
