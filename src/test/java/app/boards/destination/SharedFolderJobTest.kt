package app.boards.destination

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleOnScreen
import app.run.screenTexts
import app.run.shown
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 5, job 6: the program started by a board's share link opens its root folder, with the board's banner to join or copy it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedFolderJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        component.serverRepositoryProvider.get().handle(null)
        component.serverRepositoryProvider.get().setPendingLink(null)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun shareLinkOpensTheBoardsRootFolder() {
        val shortcut = signUpWithBoard(component, "sharer${System.nanoTime()}@example.com", "Shared").shortcut
        val link = Uri.parse("https://app.example/?userShortcut=&folderShortcut=$shortcut")
        val controller = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
        val activity = controller.get()

        fun screen() = shown<BoardDestinationFragment>(activity)
        idleOnScreen(activity, 30000) { screen()?.viewModel?.uiState?.value?.let { !it.loading && it.boardData != null } == true }
        val state = screen()!!.viewModel.uiState.value
        assertEquals(FolderType2.SHARED_FOLDER, state.folderType)
        assertTrue(state.isJoinBoardAllowed)
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "Shared" in texts && app.getString(if (state.isCopyAvailable) R.string.copy_board else R.string.join_board) in texts)
        controller.pause().stop().destroy()
    }
}
