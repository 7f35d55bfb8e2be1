package app.contenteditor

import analytics2.PrefsWrapper
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.media.MediaRepositoryImpl
import app.run.LocalServer
import app.run.awaitShown
import app.run.clickTextIn
import app.run.createBoard
import app.run.idleOnScreen
import app.run.offMain
import app.run.shown
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentFragment
import app.run.closeEditors
import app.run.goOnline
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.signUpWithBoard
import app.run.tapMenu
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A YouTube link gets its title and thumbnail from oEmbed (then from the cache), from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VideoLinkJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private lateinit var server: LocalServer
    private val youTube = MediaRepositoryImpl.youTubeOEmbedUrl

    /** oEmbed as served on this machine: the title, and a thumbnail on this machine too. */
    private fun serve(title: String) {
        val pages = mutableMapOf<String, String>()
        server = LocalServer(pages, "application/json")
        pages["/oembed"] = """{"title":"$title","thumbnail_url":"${server.url("/thumb.jpg")}"}"""
        MediaRepositoryImpl.youTubeOEmbedUrl = server.url("/oembed")
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        closeEditors(c)
        MediaRepositoryImpl.youTubeOEmbedUrl = youTube
        server.stop()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * From home: the board's add menu opens a new video link; the typed YouTube link, once
     * edited, shows its video's title and thumbnail, and done saves it in the board under that title.
     */
    @Test
    fun videoLinkIsAddedFromItsBoardWithItsTitleAndThumbnail() {
        goOnline(app)
        serve("Making bread")
        val board = signUpWithBoard(c, "videolink${System.nanoTime()}@example.com", "Clips")
        val (controller, folder) = openBoardFromHome("Clips")
        folder.viewModel.addContentListener.onVideoClick()
        val editor = awaitShown<FolderEditFragment>(controller.get())

        val link = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
        editor.binding!!.emailInput.setText(link)
        assertTrue(tapMenu(editor, R.id.button_edit))
        idleUntil { editor.binding!!.etTitle.text.isNotEmpty() }
        assertEquals("Making bread", editor.binding!!.etTitle.text.toString())
        assertEquals(View.VISIBLE, editor.binding!!.groupThumbnail.visibility)
        // The editor focuses the title 100 ms after it opens; the user taps done after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertTrue(tapMenu(editor, R.id.menu_item_done))
        // Saved, the editor closes back to the board, which lists the link under the video's title.
        val shown = awaitShown<FolderFragment>(controller.get())
        idleUntil { rootItems(c, board).isNotEmpty() && shown.viewModel.uiState.value.content.isNotEmpty() }
        assertEquals(listOf("Making bread" to link), rootItems(c, board))
        assertEquals(listOf("Making bread"), shown.viewModel.uiState.value.content.map { it.folderItem.title })
        controller.pause().stop().destroy()
    }

    /**
     * From home: a board's video link, tapped, opens its preview, whose "add to
     * another" puts it into another board picked in the destination picker.
     */
    @Test
    fun videoLinkIsWatchedAndAddedToAnotherBoard() {
        goOnline(app)
        serve("Making jam")
        val board = signUpWithBoard(c, "videocopy${System.nanoTime()}@example.com", "Clips")
        val archive = createBoard(c, "Archive")
        val link = "https://www.youtube.com/watch?v=jamjamjamja"
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(FolderItem(title = "Jam", text = link, type = ContentType.VIDEO), board.boardUid) }
        // The picker's sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val (controller, folder) = openBoardFromHome("Clips")
        val activity = controller.get()
        idleUntil { folder.viewModel.uiState.value.content.size == 1 }
        folder.viewModel.onItemClick(0)
        val preview = awaitShown<VideoPreviewFragment>(activity)
        assertEquals(link, preview.folderItem?.text)

        assertTrue(tapMenu(preview, R.id.add_to_another, R.id.toolbar2))
        fun picker() = shown<InsertContentFragment>(activity)
        idleOnScreen(activity) { picker() != null }
        idleUntil { clickTextIn(picker()!!.requireView(), "Archive") }
        idleUntil { picker()!!.viewModel.folder?.id == archive.boardId.dropLast(1) + "~" && picker()!!.binding.tvInsert.isEnabled }
        picker()!!.binding.tvInsert.performClick()
        idleUntil { rootItems(c, archive).isNotEmpty() }
        assertEquals(listOf("Jam" to link), rootItems(c, archive))
        assertEquals(listOf("Jam" to link), rootItems(c, board))
        controller.pause().stop().destroy()
    }

    /** Built the way the view-model component builds it (app/di2, id 9). */
    private fun videoEditor() = MediaEditorViewModel(
        c.mediaRepositoryProvider.get(), c.voiceRepositoryProvider.get(), c.userRepositoryProvider.get(),
        PrefsWrapper(c.prefsRepositoryProvider.get()), c.syncQueueProvider.get(),
    )

    private fun thumbnail(url: String): VideoThumbnailState? {
        val editor = videoEditor()
        editor.collectThumbnails(url)
        idleUntil(10000) { editor.thumbnailState.value.let { it != null && it != VideoThumbnailState.LOADING_THUMB } }
        return editor.thumbnailState.value
    }

    /** A video looked up once is answered from the cache (any link form); an unknown one gives the error state. */
    @Test
    fun videoLinkTitlesAreCachedAndUnknownVideosFail() {
        serve("Making soup")
        assertEquals("Making soup", (thumbnail("https://www.youtube.com/watch?v=soupsoupsou") as VideoThumbnailState.Loaded).videoTitle)
        server.stop()
        assertEquals("Making soup", (thumbnail("https://youtu.be/soupsoupsou") as VideoThumbnailState.Loaded).videoTitle)
        assertSame(VideoThumbnailState.LOADING_THUMB_ERROR, thumbnail("https://www.youtube.com/watch?v=aaaaaaaaaaa"))
    }
}
