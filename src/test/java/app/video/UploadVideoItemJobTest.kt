package app.video

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.awaitShown
import app.run.goOnline
import app.run.idleOnScreen
import app.run.clickText
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.screenTexts
import app.run.shown
import app.run.signUpWithBoard
import app.run.typeText
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A video file picked from a board's add menu passes the upload checks, opens the
 * upload screen with it, and is uploaded and saved into the board's folder as a video item, which
 * the screen then shows with its Done: a new title is saved and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UploadVideoItemJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun pickedVideoIsUploadedAsAVideoItemOfTheBoard() {
        goOnline(app)
        val board = signUpWithBoard(c, "upload${System.nanoTime()}@example.com", "Clips")
        val (controller, folder) = openBoardFromHome("Clips")
        val activity = controller.get()
        pickWalk(activity, folder) { it.inputStream() }

        // The upload screen gets the checked file and uploads it: nothing is picked there again.
        val screen = awaitShown<AddUploadVideoFragment>(activity)
        idleUntil { rootItems(c, board).isNotEmpty() }
        val (title, text) = rootItems(c, board).single()
        assertEquals("walk.mp4", title)
        assertTrue(text.toString(), !text.isNullOrEmpty())
        assertEquals(90000, screen.viewModel.selectedItem?.duration)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The saved item shows as the opened one: its title in the field, and its Done.
        val done = app.getString(R.string.done)
        idleOnScreen(activity) { done in screenTexts(activity) }
        assertTrue(screenTexts(activity).containsAll(listOf("walk.mp4", done)))
        assertTrue(typeText(activity, "Walk in the park"))
        assertTrue(clickText(activity, done))
        idleOnScreen(activity) { shown<AddUploadVideoFragment>(activity) == null && rootItems(c, board).single().first != "walk.mp4" }
        assertNull(shown<AddUploadVideoFragment>(activity))
        assertEquals("Walk in the park", rootItems(c, board).single().first)
        controller.pause().stop().destroy()
    }

    /** The upload screen closed while its file is still going up doesn't lose the upload. */
    @Test
    fun uploadLeftWhileRunningIsStillSaved() {
        goOnline(app)
        val board = signUpWithBoard(c, "upload-left${System.nanoTime()}@example.com", "Clips")
        val (controller, folder) = openBoardFromHome("Clips")
        val activity = controller.get()
        // The provider hands the bytes over only once the screen is gone.
        val held = CountDownLatch(1)
        pickWalk(activity, folder) { file ->
            object : FilterInputStream(file.inputStream()) {
                override fun read(b: ByteArray, off: Int, len: Int): Int = held.await(10, TimeUnit.SECONDS).let { super.read(b, off, len) }
            }
        }
        awaitShown<AddUploadVideoFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        idleOnScreen(activity) { shown<FolderFragment>(activity) != null }
        assertNull(shown<AddUploadVideoFragment>(activity))
        held.countDown()
        idleUntil(5000) { rootItems(c, board).isNotEmpty() }
        assertEquals("walk.mp4", rootItems(c, board).singleOrNull()?.first)
        controller.pause().stop().destroy()
    }

    /** walk.mp4, a small .mp4 of 90 s, picked from [folder]'s add menu; the picker's provider hands its bytes over by [bytes]. */
    private fun pickWalk(activity: RootActivity, folder: FolderFragment, bytes: (File) -> InputStream) {
        val file = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker.test")
        val uri = Uri.parse("content://picker.test/walk.mp4")
        // Its bytes are read as a device reads them; a file descriptor is not to be had under Robolectric.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { bytes(file) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "90000")
        folder.viewModel.addContentListener.onVideoUploadClick()
        var started: ShadowActivity.IntentForResult? = null
        idleOnScreen(activity) { started = started ?: shadowOf(activity).nextStartedActivityForResult; started != null }
        assertEquals(Intent.ACTION_GET_CONTENT, started!!.intent.action)
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/** A picker's provider: each file of the app's cache by its name, with its name and size. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val file = File(context!!.cacheDir, uri.lastPathSegment!!)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }
    override fun getType(uri: Uri) = "video/mp4"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
