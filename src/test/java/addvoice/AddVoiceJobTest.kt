package addvoice

import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.closeEditors
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 7: a voice note of a board is renamed on the voice screen and saved. */
@RunWith(RobolectricTestRunner::class)
class AddVoiceJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        closeEditors(c)
        auth.signOut()
    }

    @Test
    fun voiceNoteIsRenamedAndSaved() {
        val board = signUpWithBoard(c, "voice@example.com", "Voices")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        val note = FolderItem(title = "Voice title", text = "media/note1", type = ContentType.VOICE, duration = 4000)
        offMain { repository.saveFolderItem(note, null) }

        // The voice screen opened on the note, its view model from the screen's factory. Its view
        // stays off the window: shown there, its Compose content keeps recomposing under
        // Robolectric and the main looper never goes idle.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val screen = AddVoiceFragment().apply { arguments = Bundle().apply { putParcelable("folder_item_key", note) } }
        activity.supportFragmentManager.beginTransaction().add(screen, "voice").commitNow()
        val viewModel = screen.viewModel
        assertEquals("Voice title", viewModel.name.text)

        viewModel.recordingState.value = ContentMode.EDITING
        viewModel.nameState.value = TextFieldValue("Team meeting")
        SaveVoiceAction(screen, viewModel.recordingState).invoke()
        idleUntil { rootItems(c, board).firstOrNull()?.first == "Team meeting" }
        assertEquals(listOf("Team meeting" to "media/note1"), rootItems(c, board))
        assertEquals(ContentMode.PREVIEW, viewModel.recordingState.value)
        assertEquals("Team meeting", viewModel.savedNameState.value)
    }
}
