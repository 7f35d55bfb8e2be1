/*
 * Two tests drive the voice screen from home. Each signs up a user with a "Voices" board, stores a
 * voice note in it, opens the board, taps the note and waits until the screen's view model reaches
 * PREVIEW. One test renames the note and saves it, then checks both the stored root items and the
 * titles the board lists. The other deletes the note through the screen's Delete and the
 * confirming sheet, then checks that storage and the board are both empty. After each test,
 * tearDown closes editors and signs the Firebase user out.
 */
package addvoice

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.run.awaitShown
import app.run.clickInSheet
import app.run.clickTextIn
import app.run.closeEditors
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.saveVoiceNote
import app.run.signUpWithBoard
import app.run.textsIn
import app.run.typeTextIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A voice note tapped on its board is renamed on the voice screen and saved, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddVoiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    /**
     * The application's component, cast to its concrete class, is handed to every app.run helper
     * here that seeds or reads board data.
     */
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        closeEditors(c)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun voiceNoteIsRenamedFromItsBoard() {
        // System.nanoTime() makes the e-mail different for each run, so this sign-up never meets
        // an account made earlier in the same process.
        val board = signUpWithBoard(c, "voice-rename${System.nanoTime()}@example.com", "Voices")
        // The key is unique per run and comes back in the stored item as "media/<key>" (see the
        // check below).
        val key = "rename${System.nanoTime()}"
        saveVoiceNote(c, board, "Voice title", key)
        val (controller, folder) = openBoardFromHome("Voices")
        // Reads the board's current UI state on each call. The default is the first board
        // fragment, but after saving, a FolderFragment is awaited again and passed in explicitly.
        fun titles(board: FolderFragment = folder) = board.viewModel.uiState.value.content.map { it.folderItem.title }
        idleUntil { "Voice title" in titles() }
        folder.viewModel.onItemClick(titles().indexOf("Voice title"))
        val screen = awaitShown<AddVoiceFragment>(controller.get())
        // The note's name is read only once the screen has loaded the existing note into PREVIEW.
        idleUntil { screen.viewModel.recordingState.value == ContentMode.PREVIEW }
        assertEquals("Voice title", screen.viewModel.name.text)

        assertTrue(typeTextIn(screen.requireView(), "Team meeting"))
        // If Save is not found, the failure message lists every text on the screen.
        assertTrue(textsIn(screen.requireView()).toString(), clickTextIn(screen.requireView(), app.getString(R.string.save)))
        // Saved, the screen closes back to the board, which lists the note under its new name.
        val shown = awaitShown<FolderFragment>(controller.get())
        // Waits for both the stored items and the board's UI state, since the two update
        // separately.
        idleUntil { rootItems(c, board).firstOrNull()?.first == "Team meeting" && "Team meeting" in titles(shown) }
        // The rename changes only the title: for a key "rename42", the item stays paired with
        // "media/rename42".
        assertEquals(listOf("Team meeting" to "media/$key"), rootItems(c, board))
        assertEquals(listOf("Team meeting"), titles(shown))
        controller.pause().stop().destroy()
    }

    /** From home: a voice note opened from its board is deleted from its screen's Delete, confirmed; the board no longer lists it. */
    @Test
    fun voiceNoteIsDeletedFromItsScreen() {
        val board = signUpWithBoard(c, "voice-delete${System.nanoTime()}@example.com", "Voices")
        saveVoiceNote(c, board, "Old note", "delete${System.nanoTime()}")
        val (controller, folder) = openBoardFromHome("Voices")
        // Exactly one item is awaited, so index 0 below is the seeded note.
        idleUntil { folder.viewModel.uiState.value.content.size == 1 }
        folder.viewModel.onItemClick(0)
        val screen = awaitShown<AddVoiceFragment>(controller.get())
        idleUntil { screen.viewModel.recordingState.value == ContentMode.PREVIEW }
        assertTrue(textsIn(screen.requireView()).toString(), clickTextIn(screen.requireView(), app.getString(R.string.delete)))
        // The first Delete only opens a sheet; this second Delete inside it confirms.
        assertTrue(clickInSheet(controller.get(), app.getString(R.string.delete)))
        val shown = awaitShown<FolderFragment>(controller.get())
        idleUntil { rootItems(c, board).isEmpty() && shown.viewModel.uiState.value.content.isEmpty() }
        controller.pause().stop().destroy()
    }
}
