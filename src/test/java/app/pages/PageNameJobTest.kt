package app.pages

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.paywall.editor.EditorAction
import app.run.idleUntil
import app.run.offMain
import app.run.openPageEditor
import app.run.signUpWithBoard
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page stored without a name takes its first headline's name, and keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageNameJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val screen = mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun headlineNamesAStoredUnnamedPage() {
        val board = signUpWithBoard(c, "page-name${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        try {
            val page = openPageEditor(activity, board).viewModel
            // A paragraph first: the page is stored with it, unnamed.
            ParagraphUpdater(null, page, "Baked every morning.", screen).invoke()
            val root = board.boardId.dropLast(1) + "~"
            fun node() = page.pageShortcut?.let { key ->
                offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, root) }?.content?.properties?.get(key)
            }
            idleUntil { node() != null }
            assertTrue(node()!!.title.isNullOrEmpty())

            HeadlineUpdater(null, page, "Fresh bread", screen).invoke()
            idleUntil { node()?.title == "Fresh bread" }
            assertEquals("the stored page is renamed", "Fresh bread", node()?.title)
            assertEquals("Fresh bread", page.pageName.value)

            // The page's own folder, which the editor reads the name from when the page is opened, has it too (written next).
            fun pageTitle() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.pageShortcut!!) }?.properties?.title
            idleUntil { pageTitle() == "Fresh bread" }
            assertEquals("Fresh bread", pageTitle())

            // Reopened from the board, the page shows its new name and both items.
            val reopened = openPageEditor(activity, board, page.pageShortcut).viewModel
            assertEquals("Fresh bread", reopened.pageName.value)
            assertEquals(2, reopened.items.value.size)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
