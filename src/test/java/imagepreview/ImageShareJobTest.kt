package imagepreview

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.allowed
import app.run.awaitShown
import app.run.clearActionPermissions
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.openBoardFromHome
import app.run.setActionPermissions
import app.run.signUpWithBoard
import app.run.storeMedia
import app.run.tapMenu
import app.run.viewOf
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 6, job 8: a board's image is shared, as its file, from its viewer's Share. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ImageShareJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val file = "logo${System.nanoTime()}.png"

    @After
    fun tearDown() {
        closeEditors(c)
        clearActionPermissions(c)
        FirebaseStorage.getInstance().getReference("media").child(file).delete()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun imageIsSharedFromItsViewer() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed, "copyFromBoard" to allowed))
        val board = signUpWithBoard(c, "image-share${System.nanoTime()}@example.com", "Photos")
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        storeMedia(file, png)
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Logo", text = "media/$file", image = "media/$file", type = ContentType.IMAGE), null) }
        repository.setBoardId(null)
        val (controller, folder) = openBoardFromHome("Photos")
        val activity = controller.get()
        fun index() = folder.viewModel.uiState.value.content.indexOfFirst { it.folderItem.title == "Logo" }
        idleUntil { index() >= 0 }
        folder.viewModel.onItemClick(index())
        val preview = awaitShown<ImagePreviewFragment>(activity)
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
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(png, app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        controller.pause().stop().destroy()
    }
}
