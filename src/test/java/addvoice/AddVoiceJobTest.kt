package addvoice

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.awaitShown
import app.run.clickTextIn
import app.run.closeEditors
import app.run.forgetFileProviderRoots
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.saveInBoard
import app.run.signUpWithBoard
import app.run.textsIn
import app.run.typeTextIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Issue 6, job 7: a voice note tapped on its board is renamed on the voice screen and saved, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddVoiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        closeEditors(c)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun voiceNoteIsRenamedFromItsBoard() {
        forgetFileProviderRoots()
        val board = signUpWithBoard(c, "voice-rename${System.nanoTime()}@example.com", "Voices")
        // The note's recording, stored and (once downloaded) read by the device's decoder as a 4 s clip.
        val key = "rename${System.nanoTime()}"
        val upload = FirebaseStorage.getInstance().getReference("media/$key")
            .putFile(Uri.fromFile(File(app.cacheDir, "$key.m4a").apply { writeBytes(ByteArray(64)) }))
        idleUntil { upload.isComplete }
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(File(app.cacheDir, "media"), key).absolutePath), ShadowMediaPlayer.MediaInfo(4000, 0),
        )
        saveInBoard(c, board, FolderItem(title = "Voice title", text = "media/$key", type = ContentType.VOICE, duration = 4000))
        val (controller, folder) = openBoardFromHome("Voices")
        fun titles(board: FolderFragment = folder) = board.viewModel.uiState.value.content.map { it.folderItem.title }
        idleUntil { "Voice title" in titles() }
        folder.viewModel.onItemClick(titles().indexOf("Voice title"))
        val screen = awaitShown<AddVoiceFragment>(controller.get())
        idleUntil { screen.viewModel.recordingState.value == ContentMode.PREVIEW }
        assertEquals("Voice title", screen.viewModel.name.text)

        assertTrue(typeTextIn(screen.requireView(), "Team meeting"))
        assertTrue(textsIn(screen.requireView()).toString(), clickTextIn(screen.requireView(), app.getString(R.string.save)))
        // Saved, the screen closes back to the board, which lists the note under its new name.
        val shown = awaitShown<FolderFragment>(controller.get())
        idleUntil { rootItems(c, board).firstOrNull()?.first == "Team meeting" && "Team meeting" in titles(shown) }
        assertEquals(listOf("Team meeting" to "media/$key"), rootItems(c, board))
        assertEquals(listOf("Team meeting"), titles(shown))
        controller.pause().stop().destroy()
    }
}
