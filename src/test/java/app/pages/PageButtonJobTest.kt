package app.pages

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.goOnline
import app.run.idleUntil
import app.run.offMain
import app.run.openPageEditor
import app.run.screenTexts
import app.run.signUpWithBoard
import app.run.startHome
import app.run.typeTextIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 7, job 3: a link button added to a blank page through the add sheet, the button picker and the link button screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageButtonJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun linkButtonAddedThroughItsScreensIsShownAndStored() {
        val board = signUpWithBoard(c, "page-button${System.nanoTime()}@example.com", "Bakery")
        // The editor opens a sheet only while it has a connection.
        goOnline(ApplicationProvider.getApplicationContext())
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val root = activity.window.decorView
        // Each tap opens the next screen, known by a text it shows.
        fun tap(text: String, next: String) {
            idleUntil { clickText(activity, text) }
            idleUntil { screenTexts(activity).contains(next) }
        }
        tap("Add content", "Content button")
        tap("Content button", "Zoom")
        tap("Link", "Add a Link button")

        // A text that is no link is refused and the screen stays; a link is taken.
        assertTrue(typeTextIn(root, "Our shop", 0))
        assertTrue(typeTextIn(root, "not a link", 1))
        tap("Done", "Enter a valid Link link")
        assertTrue(screenTexts(activity).contains("Enter a valid Link link"))
        assertEquals(emptyList<Any>(), page.viewModel.items.value)
        assertTrue(typeTextIn(root, "shop.example/menu", 1))
        idleUntil { clickText(activity, "Done") }

        idleUntil { screenTexts(activity).contains("Our shop") && page.viewModel.pageShortcut != null }
        assertTrue(screenTexts(activity).contains("Our shop"))
        val shown = listOf(listOf(ContentType.LINK, "Our shop", "https://shop.example/menu"))
        assertEquals(shown, page.viewModel.items.value.map { listOf(it.type, it.title, it.text) })
        fun stored() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }
            ?.content?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { listOf(it.type, it.title, it.text) } } }
        val inStore = listOf(listOf("link", "Our shop", "https://shop.example/menu"))
        idleUntil { stored() == inStore }
        assertEquals(inStore, stored())
        controller.pause().stop().destroy()
    }
}
