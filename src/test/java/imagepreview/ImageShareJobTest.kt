package imagepreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.allowed
import app.run.awaitShown
import app.run.clearActionPermissions
import app.run.clickInSheet
import app.run.closeEditors
import app.run.goOnline
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.setActionPermissions
import app.run.signUpWithBoard
import app.run.tapMenu
import app.run.viewOf
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A PNG added to a board through its add screen, as a user adds it,
 * is shared, as its file, from its viewer's Share, and saved to the device from its viewer's Save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ImageShareJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)

    @After
    fun tearDown() {
        closeEditors(c)
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    /** The board "Photos" → + → Image, a PNG picked and titled "Logo", saved; then "Logo" tapped on the board: its viewer. */
    private fun addLogoAndView(email: String): Pair<ActivityController<RootActivity>, ImagePreviewFragment> {
        signUpWithBoard(c, email, "Photos")
        val (controller, folder) = openBoardFromHome("Photos")
        val activity = controller.get()
        goOnline(app)
        idleUntil { folder.viewModel.isActivated() }
        folder.viewModel.onAddClick()
        assertTrue(clickInSheet(activity, app.getString(R.string.atx)))
        val form = awaitShown<AddImageFragment>(activity)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Uri.fromFile(File(app.cacheDir, "logo.png").apply { writeBytes(png) })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil(500) { false } // the form shows the picked image, as a user sees it before typing
        form.viewOf<EditText>(R.id.input).setText("Logo")
        tapMenu(form, R.id.item_save)
        val board = awaitShown<FolderFragment>(activity).viewModel
        fun index() = board.uiState.value.content.indexOfFirst { it.folderItem.title == "Logo" && !it.folderItem.text.isNullOrEmpty() }
        idleUntil { index() >= 0 }
        board.onItemClick(index())
        return controller to awaitShown(activity)
    }

    @Test
    fun imageIsSharedFromItsViewer() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed, "copyFromBoard" to allowed))
        val (controller, preview) = addLogoAndView("image-share${System.nanoTime()}@example.com")
        val activity = controller.get()
        val share = preview.viewOf<Toolbar>(R.id.preview_photo_toolbar).menu.findItem(R.id.menu_share)
        idleUntil { share.isVisible }
        assertTrue("sharing allowed: the viewer offers Share", share.isVisible)
        assertTrue(tapMenu(preview, R.id.menu_share, R.id.preview_photo_toolbar))

        // The chooser opens on the image's file.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.type, send.type!!.startsWith("image/"))
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(png, app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        controller.pause().stop().destroy()
    }

    /** On a plan that allows downloads, Save puts the image the viewer shows into the device's pictures and says so. */
    @Test
    fun imageIsSavedFromItsViewer() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "downloadContent" to allowed))
        val (controller, preview) = addLogoAndView("image-save${System.nanoTime()}@example.com")
        val activity = controller.get()
        File(app.cacheDir, "logo.png").delete() // what the picker gave is no longer readable; the board keeps its copy
        assertTrue(tapMenu(preview, R.id.menu_save, R.id.preview_photo_toolbar))
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.attachment_saved_to_gallery), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(activity.contentResolver).insertStatements.filter { it.uri.authority == MediaStore.AUTHORITY }
        assertEquals(1, saved.size)
        controller.pause().stop().destroy()
    }
}
