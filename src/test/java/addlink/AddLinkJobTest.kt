package addlink

import analytics2.PrefsWrapper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.LocalServer
import app.run.closeEditors
import app.run.idleUntil
import app.run.rootItems
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 2: a link's title is read from its page, and the link is saved in the board. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun linkIsSavedUnderItsPagesTitle() {
        val board = signUpWithBoard(c, "linker@example.com", "Links")
        c.voiceRepositoryProvider.get().setBoardId(board.boardUid)
        val viewModel = addLink()

        val title = titleOf(viewModel, url("/shop"))
        assertEquals("Corner Shop", title)
        viewModel.saveFolderItem(FolderItem(title = title, text = url("/shop"), type = ContentType.LINK))
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Corner Shop" to url("/shop")), rootItems(c, board))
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
