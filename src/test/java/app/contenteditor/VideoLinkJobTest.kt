package app.contenteditor

import analytics2.PrefsWrapper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.media.MediaRepositoryImpl
import app.run.LocalServer
import app.run.idleUntil
import co.selnenia.blisskeyboard.BoardsApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 3: a YouTube link gets its title and thumbnail from oEmbed, then from the cache. */
@RunWith(RobolectricTestRunner::class)
class VideoLinkJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val server = LocalServer(
        mapOf("/oembed" to """{"title":"Making bread","thumbnail_url":"https://img.example/bread.jpg"}"""),
        "application/json",
    )
    private val youTube = MediaRepositoryImpl.youTubeOEmbedUrl

    @After
    fun tearDown() {
        MediaRepositoryImpl.youTubeOEmbedUrl = youTube
        server.stop()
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

    @Test
    fun videoLinkShowsItsTitleAndThumbnailAndKeepsThem() {
        MediaRepositoryImpl.youTubeOEmbedUrl = server.url("/oembed")
        val loaded = thumbnail("https://www.youtube.com/watch?v=dQw4w9WgXcQ") as VideoThumbnailState.Loaded
        assertEquals("Making bread" to "https://img.example/bread.jpg", loaded.videoTitle to loaded.videoThumbnail)

        server.stop()
        val cached = thumbnail("https://youtu.be/dQw4w9WgXcQ") as VideoThumbnailState.Loaded
        assertEquals("Making bread", cached.videoTitle)
        assertSame(VideoThumbnailState.LOADING_THUMB_ERROR, thumbnail("https://www.youtube.com/watch?v=aaaaaaaaaaa"))
    }
}
