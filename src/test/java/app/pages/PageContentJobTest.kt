package app.pages

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.di2.AppComponentImpl
import app.folder.actions.FolderEditFragment
import app.media.MediaRepositoryImpl
import app.run.LocalServer
import app.run.awaitShown
import app.run.clickText
import app.run.clickTextIn
import app.run.closeEditors
import app.run.dialogTexts
import app.run.goOnline
import app.run.idleUntil
import app.run.offMain
import app.run.openPageEditor
import app.run.screenTexts
import app.run.shownDialog
import app.run.signUpWithBoard
import app.run.startHome
import app.run.tapMenu
import app.run.typeText
import app.run.viewOf
import app.video.PickedFiles
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebJsInterface
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Locale

/**
 * From the program's start: a paragraph, an image, a file, an uploaded video and a video link added
 * through the page editor's add menu, a paragraph edited and deleted, the page deleted, "e-mail me the link", and the
 * preview's script bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageContentJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private lateinit var board: BoardData2
    private lateinit var controller: ActivityController<RootActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        closeEditors(c)
        if (::controller.isInitialized) controller.pause().stop().destroy()
        FirebaseAuth.getInstance().signOut()
    }

    /** Opens [page] of a new user's board in the editor from home (a blank page when null). */
    private fun editor(name: String, page: String? = null): PageFragment {
        board = signUpWithBoard(c, "$name${System.nanoTime()}@example.com", "Bakery")
        // The editor opens a sheet only while it has a connection.
        goOnline(app)
        controller = startHome()
        return openPageEditor(activity, board, page)
    }

    /** The add menu's entry [entry]. */
    private fun add(entry: Int) {
        idleUntil { clickText(activity, "Add content") }
        idleUntil { clickText(activity, activity.getString(entry)) }
    }

    /** The items stored in [folder] of the board, as (type, title, text). */
    private fun stored(folder: String?) = folder?.let {
        offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, it) }
            ?.content?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { p -> listOf(p.type, p.title, p.text) } } }
    }

    /** The board's document in the store. */
    private fun boardDoc() = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).collection("content").document(board.boardId)

    /** Stores page "page1" with [items] (id to properties) in the board's root folder. */
    private fun storePage(vararg items: Pair<String, Map<String, String>>) = offMain {
        val board = boardDoc()
        board.collection("folders").document("page1").set(mapOf("id" to "page1", "properties" to mapOf("title" to "Menu", "type" to "page"),
            "content" to mapOf("ids" to items.map { it.first }, "properties" to items.toMap()))).await()
        val root = board.collection("folders").document(this.board.boardId.dropLast(1) + "~")
        val rootContent = root.get().await().get("content") as? Map<*, *>
        root.set(mapOf("content" to mapOf("ids" to (rootContent?.get("ids") as? List<*>).orEmpty() + "page1",
            "properties" to (rootContent?.get("properties") as? Map<*, *>).orEmpty() + ("page1" to mapOf("type" to "page", "title" to "Menu")))), com.google.firebase.firestore.SetOptions.merge()).await()
    }

    /** The answer of the picker the screen started: [name] of the cache, holding [bytes]. */
    private fun pick(name: String, bytes: ByteArray) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) })
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun paragraphFromTheMenuOpensWithItsTextIsEditedAndDeleted() {
        val page = editor("page-paragraph").viewModel
        add(R.string.content_paragraph)
        idleUntil { typeText(activity, "Baked every morning.") }
        idleUntil { clickText(activity, "Check") }
        idleUntil { stored(page.pageShortcut) == listOf(listOf("text", null, "Baked every morning.")) }

        // Tapped, the paragraph opens its editor with its text.
        assertTrue(clickText(activity, "Baked every morning."))
        idleUntil { "Add content" !in screenTexts(activity) }
        assertTrue(screenTexts(activity).contains("Baked every morning."))
        assertTrue(typeText(activity, "Baked every day."))
        idleUntil { clickText(activity, "Check") }
        idleUntil { stored(page.pageShortcut) == listOf(listOf("text", null, "Baked every day.")) }

        // Its Delete asks first; confirmed, the paragraph leaves the page.
        idleUntil { clickText(activity, activity.getString(R.string.delete)) }
        idleUntil { shownDialog()?.let { activity.getString(R.string.delete_content_title) in dialogTexts(it) } == true }
        assertTrue(clickTextIn(shownDialog()!!.window!!.decorView, activity.getString(R.string.delete)))
        idleUntil { stored(page.pageShortcut) == emptyList<Any>() }
        assertEquals(emptyList<Any>(), page.items.value)
        assertEquals(emptyList<Any>(), stored(page.pageShortcut))
    }

    @Test
    fun titledTextEditedThenClosedKeepsItsEditorOnCancelAndLeavesUnsavedOnDiscard() {
        board = signUpWithBoard(c, "page-text${System.nanoTime()}@example.com", "Bakery")
        editStoredTextTitle()
        fun closeAndAnswer(button: Int) {
            idleUntil { clickText(activity, "Close") }
            idleUntil { shownDialog()?.let { activity.getString(R.string.unsaved_title) in dialogTexts(it) } == true }
            assertTrue(clickTextIn(shownDialog()!!.window!!.decorView, activity.getString(button).uppercase(Locale.ROOT)))
            idleUntil { shownDialog() == null }
        }

        // Cancel keeps the editor with the edit; Discard leaves it, the item stored as it was.
        closeAndAnswer(R.string.cancel)
        idleUntil(1000) { false }
        assertTrue("Add content" !in screenTexts(activity) && "Opening hours" in screenTexts(activity))
        closeAndAnswer(R.string.discard)
        idleUntil { "Add content" in screenTexts(activity) }
        assertTrue("Add content" in screenTexts(activity))
        assertEquals(listOf(listOf("text", "Hours", "Open at nine")), stored("page1"))
    }

    /** Opens the stored text "Hours" of the board's page in its editor and types a new title. */
    private fun editStoredTextTitle() {
        storePage("t1" to mapOf("type" to "text", "title" to "Hours", "text" to "Open at nine"))
        goOnline(app)
        controller = startHome()
        val page = openPageEditor(activity, board, "page1").viewModel
        idleUntil { page.items.value.size == 1 }
        idleUntil { clickText(activity, "Hours") }
        idleUntil { "Add content" !in screenTexts(activity) }
        assertTrue(typeText(activity, "Opening hours"))
    }

    /** A title edited alone, system back asks about the unsaved change as the close button does. */
    @Test
    fun titleEditedThenSystemBackAsksAboutUnsavedChanges() {
        board = signUpWithBoard(c, "page-back${System.nanoTime()}@example.com", "Bakery")
        editStoredTextTitle()
        idleUntil(1000) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(3000) { shownDialog() != null }
        assertTrue(shownDialog()?.let { activity.getString(R.string.unsaved_title) in dialogTexts(it) } == true)
    }

    @Test
    fun imageFromTheMenuIsUploadedOntoThePage() {
        val page = editor("page-image").viewModel
        add(R.string.content_image)
        pick("bread.png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        idleUntil { stored(page.pageShortcut)?.size == 1 }
        assertEquals("photo", stored(page.pageShortcut)!!.single()!![0])
        val image = page.items.value.single().image
        assertTrue(image.orEmpty().isNotEmpty())
        val content = offMain { boardDoc().collection("folders").document(page.pageShortcut!!).get().await().get("content") } as Map<*, *>
        assertEquals(image, ((content["properties"] as Map<*, *>)[(content["ids"] as List<*>).single()] as Map<*, *>)["image"])
    }

    @Test
    fun fileFromTheMenuIsUploadedOntoThePage() {
        val page = editor("page-file").viewModel
        add(R.string.content_file)
        val form = awaitShown<FolderEditFragment>(activity)
        pick("menu.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        idleUntil(500) { false } // the form shows the picked file, as a user sees it before typing
        form.viewOf<EditText>(R.id.titleInput).setText("Price list")
        assertTrue(tapMenu(form, R.id.prompt_menu_done))
        idleUntil { stored(page.pageShortcut)?.size == 1 }
        assertEquals(listOf("pdf", "Price list"), stored(page.pageShortcut)!!.single()!!.take(2))
        assertTrue(page.items.value.single().text!!.isNotEmpty())
    }

    @Test
    fun uploadedVideoFromTheMenuGoesIntoANewPageOfTheBoard() {
        val page = editor("page-upload").viewModel
        // The picked file: a small .mp4 of 90 s, handed over by a picker's provider.
        val file = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker.test")
        val uri = Uri.parse("content://picker.test/walk.mp4")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "90000")
        add(R.string.video)
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))

        // The page is made for it in the board, and the upload screen puts the video into the page.
        awaitShown<AddUploadVideoFragment>(activity)
        idleUntil { stored(page.pageShortcut)?.size == 1 }
        assertEquals("walk.mp4", stored(page.pageShortcut)!!.single()!![1])
        assertEquals(listOf(page.pageShortcut), offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, board.boardId.dropLast(1) + "~") }?.content?.ids)
    }

    @Test
    fun videoLinkFromTheMenuIsAddedOnceItsVideoIsFound() {
        val youTube = MediaRepositoryImpl.youTubeOEmbedUrl
        val pages = mutableMapOf<String, String>()
        val server = LocalServer(pages, "application/json")
        pages["/oembed"] = """{"title":"Kneading","thumbnail_url":"${server.url("/thumb.jpg")}"}"""
        MediaRepositoryImpl.youTubeOEmbedUrl = server.url("/oembed")
        try {
            val page = editor("page-video").viewModel
            add(R.string.link_video)
            val link = "https://www.youtube.com/watch?v=kneadkneadk"
            idleUntil { typeText(activity, link) }
            // The arrow looks the video up; its check adds it once found.
            idleUntil { clickText(activity, "Arrow") }
            idleUntil { clickText(activity, "Check") && page.items.value.isNotEmpty() }
            idleUntil { stored(page.pageShortcut) == listOf(listOf("video", null, link)) }
            assertEquals(listOf(listOf("video", null, link)), stored(page.pageShortcut))
        } finally {
            MediaRepositoryImpl.youTubeOEmbedUrl = youTube
            server.stop()
        }
    }

    @Test
    fun pageDeletedFromTheEditorLeavesItsBoard() {
        board = signUpWithBoard(c, "page-delete${System.nanoTime()}@example.com", "Bakery")
        storePage()
        val root = board.boardId.dropLast(1) + "~"
        assertEquals(listOf("page"), stored(root)!!.map { it!![0] })
        goOnline(app)
        controller = startHome()
        openPageEditor(activity, board, "page1")
        // The card under the page's items (none here) deletes the page.
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_delete_label)) }
        idleUntil { stored(root)!!.isEmpty() }
        assertEquals(emptyList<Any>(), stored(root))
    }

    @Test
    fun linkIsEmailedAfterAsking() {
        editor("page-email")
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_email_link)) }
        idleUntil { shownDialog()?.let { activity.getString(R.string.pages_email_link_title) in dialogTexts(it) } == true }
        assertTrue(clickTextIn(shownDialog()!!.window!!.decorView, activity.getString(R.string.pages_email_link_send)))
        // The link is asked for at once; the notice that it is sent follows the progress.
        val requests = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).collection("emailRequests")
        idleUntil { offMain { requests.get().await() }.size() == 1 }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.email, offMain { requests.get().await() }.documents.single().getString("email"))
        idleUntil { shownDialog()?.let { activity.getString(R.string.pages_email_link_sent_title) in dialogTexts(it) } == true }
        assertTrue(clickTextIn(shownDialog()!!.window!!.decorView, activity.getString(R.string.pages_email_link_sent_button)))
        idleUntil { shownDialog() == null }
        assertEquals(1, offMain { requests.get().await() }.size())
    }

    @Test
    fun previewTakesThePageThroughItsScriptBridgeAndOpensATappedFile() {
        board = signUpWithBoard(c, "page-bridge${System.nanoTime()}@example.com", "Bakery")
        storePage("f1" to mapOf("type" to "pdf", "title" to "Prices", "text" to "https://files.example/prices.pdf"))
        controller = startHome()
        val page = openPageEditor(activity, board, "page1").viewModel
        idleUntil { page.items.value.size == 1 }
        // The preview's loader asks for a frame on every frame: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_preview)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun web() = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()
        idleUntil { web()?.let { shadowOf(it).getJavascriptInterface("nativeAppListener") } != null }
        val bridge = shadowOf(web()!!).getJavascriptInterface("nativeAppListener") as PagesWebJsInterface

        // The site reports it is ready: the page goes to it in a transferData event.
        bridge.postMessage("""{"event":"onPageStartLoading","element":"node"}""")
        idleUntil { shadowOf(web()!!).lastEvaluatedJavascript?.contains("transferData") == true }
        assertTrue(shadowOf(web()!!).lastEvaluatedJavascript.contains("\"Prices\""))

        // A file tapped on the site opens its link.
        bridge.postMessage("""{"event":"onClick","element":"node","info":{"id":"f1","type":"pdf"}}""")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://files.example/prices.pdf", opened.dataString)
    }
}
