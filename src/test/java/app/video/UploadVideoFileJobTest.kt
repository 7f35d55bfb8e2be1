package app.video

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickInDialog
import app.run.dialogTexts
import app.run.goOnline
import app.run.idleOnScreen
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.screenTexts
import app.run.shownDialog
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * A video file picked from a board's add menu passes the upload checks (mp4/mov
 * only, at most 512 MB and 10 minutes) before its upload screen opens (UploadVideoItemJobTest); one
 * that fails shows why, and so does an upload that fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UploadVideoFileJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun pickedVideoFilesAreCheckedBeforeTheirUpload() {
        goOnline(app)
        val board = signUpWithBoard(c, "upload-check${System.nanoTime()}@example.com", "Clips")
        val (controller, folder) = openBoardFromHome("Clips")
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker.test")
        val activity = controller.get()

        /** The add menu's upload entry, and [name] (of [bytes], [ms] long) picked in the system picker. */
        fun pick(name: String, bytes: Long, ms: Int) {
            RandomAccessFile(File(app.cacheDir, name), "rw").use { it.setLength(bytes) }
            val uri = Uri.parse("content://picker.test/$name")
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "$ms")
            folder.viewModel.addContentListener.onVideoUploadClick()
            var started: ShadowActivity.IntentForResult? = null
            idleOnScreen(activity) { started = started ?: shadowOf(activity).nextStartedActivityForResult; started != null }
            assertEquals(Intent.ACTION_GET_CONTENT, started!!.intent.action)
            shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
        }

        /** The alert the pick shows, closed with its button. */
        fun alert(): List<String> {
            idleOnScreen(activity) { shownDialog() != null }
            val dialog = checkNotNull(shownDialog()) { "no alert" }
            val texts = dialogTexts(dialog)
            assertTrue(clickInDialog(dialog, app.getString(2131951711)))
            return texts
        }

        pick("long.mp4", 1024, 600_001)
        assertTrue(app.getString(2131952975) in alert())
        pick("big.mov", 536_870_913L, 1000)
        assertTrue(app.getString(2131952196) in alert())
        pick("clip.avi", 1024, 1000)
        assertTrue(app.getString(2131952198) in alert())
        // One that passes but whose bytes the picker's provider can't hand over fails its upload.
        pick("unreadable.mp4", 1024, 1000)
        idleOnScreen(activity) { app.getString(R.string.failed) in screenTexts(activity) }
        assertTrue(app.getString(R.string.failed) in screenTexts(activity))
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
        controller.pause().stop().destroy()
    }

    private fun check(name: String?, size: Long? = null, duration: Int? = null) =
        VideoFileUtils.validate(VideoFileInfo(Uri.parse("content://media/video/1"), name = name, size = size, duration = duration))

    /** The limits themselves pass, the type is read case-blind, and a file without a name fails. */
    @Test
    fun onlyMp4AndMovFilesWithinTheSizeAndLengthLimitsPass() {
        assertEquals(VideoValidationErrorCode.OK, check("walk.mp4", 536_870_912L, 600_000))
        assertEquals(VideoValidationErrorCode.OK, check("Walk.MOV"))
        assertEquals(VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE, check(null))
    }
}
