/*
 * Drives FirstBoardViewModel through its steps as a newly signed-up user, then reads the saved
 * board's root-folder items from the content repository. Each test goes online first and signs out
 * of Firebase afterwards. The first test adds a link and a message at separate steps. The second
 * uploads a PDF served by a test content provider whose row gives the file name. Both tests wait
 * for a closing navigation flag, then for the board, then for the expected number of items.
 */
package app.teltabex

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config2.AuthModule
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.run.goOnline
import app.run.idleUntil
import app.run.rootItems
import app.run.signUp
import app.util.FileAndSmsCodeRulesTest
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quick-replies first board, saved with the links and messages given step by step. */
@RunWith(RobolectricTestRunner::class)
class FirstBoardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @Before
    fun online() = goOnline(app)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun linksAndMessagesBecomeTheQuickRepliesBoard() {
        val viewModel = signedUpViewModel("replies")
        // Each click is handed the current state. The link and the message are added after the
        // first and second clicks, and the later clicks move on to the final step.
        viewModel.onNextClick(viewModel.state())
        viewModel.addLink("https://shop.example.com", false)
        viewModel.onNextClick(viewModel.state())
        viewModel.addMessage("We open at 9")
        viewModel.onNextClick(viewModel.state())
        viewModel.onNextClick(viewModel.state())
        val items = savedRootItems(viewModel, 2)
        // Link and message items carry no first value, only their text, in the order they were
        // added.
        assertEquals(listOf(null to "https://shop.example.com", null to "We open at 9"), items)
    }

    @Test
    fun aPickedPdfIsTitledByItsFileName() {
        val viewModel = signedUpViewModel("replies-pdf")
        // Three clicks reach the step at which the document is uploaded.
        repeat(3) { viewModel.onNextClick(viewModel.state()) }
        // The system's document picker hands a uri that names no file; its row gives the name.
        Robolectric.setupContentProvider(FileAndSmsCodeRulesTest.PickedDocuments::class.java, "documents.test")
        val uri = Uri.parse("content://documents.test/document/42")
        // Supplies the bytes read for the uri, beginning with a PDF header.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { "%PDF-1.4".byteInputStream() }
        viewModel.uploadDocument(uri)
        // Waits until the single PDF in state has a remote link, meaning the upload finished,
        // before the last click.
        idleUntil { viewModel.state().pdfList.single().remoteFileLink != null }
        viewModel.onNextClick(viewModel.state())
        // The title comes from the provider's display-name row, not from the uri's last segment
        // "42".
        assertEquals(listOf("Lunch menu.pdf"), savedRootItems(viewModel, 1).map { it.first })
    }

    /** Signs a user up; the view model is built the way the view-model component builds it (app/di2, id 17). */
    private fun signedUpViewModel(name: String): FirstBoardViewModel {
        signUp(c, "$name${System.nanoTime()}@example.com")
        // The same prefs repository fills two constructor parameters.
        val prefs = c.prefsRepositoryProvider.get()
        return FirstBoardViewModel(
            c.contentRepositoryProvider.get(), c.mediaRepositoryProvider.get(), c.garveTixProvider.get(),
            AuthModule.provideFirebaseAuth(c.firebaseModule), c.emojiRepositoryProvider.get(), prefs, prefs,
        )
    }

    /** Waits for the board saved at the last step, then for [count] items in its root folder. */
    private fun savedRootItems(viewModel: FirstBoardViewModel, count: Int): List<Pair<String?, String?>> {
        // Either navigation flag shows that the last step has completed.
        idleUntil { viewModel.state().navigateToClosingScreen || viewModel.state().navigateToMessengerScreen }
        val boards = c.contentRepositoryProvider.get() as ContentRepositoryImpl
        // The board is in boardList only once saved, and first would throw without it, so the test
        // waits for its id.
        idleUntil { boards.boardList.any { it.boardId == viewModel.boardId } }
        val board = boards.boardList.first { it.boardId == viewModel.boardId }
        // Folder contents can lag behind the board, so the test waits for exactly count items.
        idleUntil { rootItems(c, board).size == count }
        return rootItems(c, board)
    }
}
