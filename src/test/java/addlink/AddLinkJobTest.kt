package addlink

import analytics2.PrefsWrapper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.garrinor.FolderFragment
import app.run.allowed
import app.run.clearActionPermissions
import app.run.clickInDialog
import app.run.clickText
import app.run.idleOnScreen
import app.run.screenTexts
import app.run.setActionPermissions
import app.run.shownDialog
import app.run.shownMenu
import app.run.LocalServer
import app.run.awaitShown
import app.run.openBoardFromHome
import app.run.tapMenu
import app.run.viewOf
import co.selnenia.blisskeyboard.R
import java.net.InetAddress
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import app.run.closeEditors
import app.run.idleUntil
import app.run.rootItems
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A link's title is read from its page, and the link is saved in the board, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddLinkJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    private val server = LocalServer(
        mapOf(
            "/shop" to "<html><head><title>  Corner \n Shop </title></head><body>Hi</body></html>",
            "/plain" to "<html><body>No title here</body></html>",
        ),
        "text/html",
    )
    private fun url(path: String) = server.url(path)

    @After
    fun tearDown() {
        closeEditors(c)
        clearActionPermissions(c)
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
        auth.signOut()
    }

    /** Built the way the view-model component builds it (app/di2, id 7). */
    private fun addLink() = AddLinkViewModel(
        c.voiceRepositoryProvider.get(), c.userRepositoryProvider.get(),
        PrefsWrapper(c.prefsRepositoryProvider.get()), c.syncQueueProvider.get(),
    )

    private fun titleOf(viewModel: AddLinkViewModel, url: String): String? {
        viewModel.state.value = null
        viewModel.getLinkTitle(url)
        idleUntil(10000) { viewModel.state.value != null }
        return (viewModel.state.value as LinkTitleState.TitleState).value
    }

    /**
     * From home: the board's add menu opens a new link; the typed link's page title is fetched
     * (the page served on this machine, the JVM's HTTP proxy pointed at it) and the link is saved
     * under it with the editor's done entry.
     */
    @Test
    fun linkIsAddedFromItsBoardUnderItsPagesTitle() {
        val board = signUpWithBoard(c, "linker${System.nanoTime()}@example.com", "Links")
        val (controller, folder) = openBoardFromHome("Links")
        val activity = controller.get()
        folder.viewModel.addContentListener.onLinkClick()
        val editor = awaitShown<AddLinkFragment>(activity)

        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("http.proxyPort", server.port.toString())
        editor.viewOf<EditText>(R.id.etLink).setText("http://corner-shop.example/shop")
        assertTrue(tapMenu(editor, R.id.menu_add_website))
        idleUntil(10000) { editor.viewOf<EditText>(R.id.etTitle).text.isNotEmpty() }
        assertEquals("Corner Shop", editor.viewOf<EditText>(R.id.etTitle).text.toString())
        assertTrue(tapMenu(editor, R.id.menu_dismiss))
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Corner Shop" to "http://corner-shop.example/shop"), rootItems(c, board))
        controller.pause().stop().destroy()
    }

    /**
     * From home: a link on the clipboard is offered on the new link's screen and tapped, which
     * saves it (with no title: its card shows the link); tapped again on the board, its
     * menu reads no entry twice, and the link is deleted with its screen's delete, confirmed.
     */
    @Test
    fun clipboardLinkIsSavedFromItsSuggestionThenDeleted() {
        setActionPermissions(c, mapOf("deleteContent" to allowed, "editContent" to allowed))
        val board = signUpWithBoard(c, "clipper${System.nanoTime()}@example.com", "Links")
        val app = ApplicationProvider.getApplicationContext<BoardsApp>()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "https://bakery.example/menu"))
        val (controller, folder) = openBoardFromHome("Links")
        val activity = controller.get()
        folder.viewModel.addContentListener.onLinkClick()
        val editor = awaitShown<AddLinkFragment>(activity)
        val suggestion = editor.viewOf<TextView>(R.id.tvLinkSuggestion)
        assertEquals("https://bakery.example/menu", suggestion.text.toString())
        assertTrue(suggestion.performClick())
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("https://bakery.example/menu"), rootItems(c, board).map { it.second })

        val shown = awaitShown<FolderFragment>(activity)
        idleUntil { shown.viewModel.uiState.value.content.size == 1 }
        idleOnScreen(activity) { "https://bakery.example/menu" in screenTexts(activity) }
        assertTrue(clickText(activity, "https://bakery.example/menu"))
        val viewer = awaitShown<AddLinkFragment>(activity)
        // Its menu (Save as its edit allows) words each entry for what it does: no two read the same.
        idleUntil { shownMenu(viewer).any { it.itemId == R.id.menu_save } }
        shownMenu(viewer).map { it.title.toString() }.let { assertEquals(it.distinct(), it) }
        assertTrue(tapMenu(viewer, R.id.menu_delete))
        idleUntil { shownDialog()?.let { clickInDialog(it, app.getString(R.string.delete)) } == true }
        idleUntil { rootItems(c, board).isEmpty() }
        awaitShown<FolderFragment>(activity)
        controller.pause().stop().destroy()
    }

    /** A page without a title gives an empty title; a page that can't be fetched gives none. */
    @Test
    fun titleRules() {
        val viewModel = addLink()
        assertEquals("", titleOf(viewModel, url("/plain")))
        assertNull(titleOf(viewModel, url("/gone")))
        assertNull(titleOf(viewModel, "not a url"))
    }
}
