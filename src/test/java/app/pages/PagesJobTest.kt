package app.pages

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import app.run.idleUntil
import app.run.offMain
import app.run.pagesViewModel
import app.run.signUpWithBoard
import app.ui.loadinginput.buildLinkButtonData
import buttondata.ButtonDataFactory
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.main.model.ButtonTextType
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonWithMessageCreationData
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, jobs 2 to 4: edit a page, add its buttons, preview it. */
@RunWith(RobolectricTestRunner::class)
class PagesJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val screen = mutableStateOf<EditorAction>(EditorAction.AddButtonSms.INSTANCE)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun page(boardUid: String = "owner1-board1") = pagesViewModel(c).apply {
        initializeBoardId(boardUid, "page1", "board~", true, true, true, null, null, CreatingMode.NONE, "My page", null)
    }

    /** The texts an item shows, in page order. */
    private fun PagesViewModel.shown() = items.value.map { listOf(it.type, it.title, it.text) }

    @Test
    fun editedPageShowsItsItemsInOrder() {
        val board = signUpWithBoard(c, "pages-editor@example.com", "Bakery")
        val stored = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
            .collection("content").document(board.boardId).collection("folders").document("page1")
        offMain { stored.set(mapOf("id" to "page1", "content" to mapOf("ids" to listOf("old1"), "properties" to mapOf("old1" to mapOf("type" to "text", "text" to "Closed on Monday"))))).await() }
        val page = page(board.boardUid)
        page.loadItems(listOf(FolderItem(id = "old1", type = ContentType.TEXT, text = "Closed on Monday")))

        HeadlineUpdater(null, page, "Fresh bread", screen).invoke()
        ParagraphUpdater(null, page, "Baked every morning.", screen).invoke()
        assertEquals(EditorAction.MainPager.INSTANCE, screen.value)
        val headline = page.items.value[1].id
        HeadlineUpdater(headline, page, "Fresh bread daily", screen).invoke()
        RemoveItemAction(page, "old1", BoardItemKind.PARAGRAPH).invoke()

        assertEquals("My page", page.pageName.value)
        assertEquals(
            listOf(listOf(ContentType.TEXT, "Fresh bread daily", null), listOf(ContentType.TEXT, null, "Baked every morning.")),
            page.shown(),
        )
        val storedIds = { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, "page1") }?.content?.ids }
        val kept = page.items.value.map { it.id }
        idleUntil { storedIds() == kept }
        assertEquals(kept, storedIds())
    }

    @Test
    fun newPageIsStoredWithItsItemsAndShowsAgainWhenReopened() {
        val board = signUpWithBoard(c, "pages-new@example.com", "Bakery")
        val page = pagesViewModel(c).apply {
            initializeBoardId(board.boardUid, null, null, true, true, true, null, null, CreatingMode.NONE, "My page", null)
        }
        HeadlineUpdater(null, page, "Fresh bread", screen).invoke()
        ParagraphUpdater(null, page, "Baked every morning.", screen).invoke()
        HeadlineUpdater(page.items.value[0].id, page, "Fresh bread daily", screen).invoke()
        val pageId = page.pageShortcut!!

        val repository = c.contentRepositoryProvider.get()
        val stored = { offMain { repository.getRawFolder(board.boardOwnerId, board.boardId, pageId) }?.content }
        idleUntil { stored()?.properties?.values?.any { it?.title == "Fresh bread daily" } == true && stored()?.ids?.size == 2 }
        val root = board.boardId.dropLast(1) + "~"
        assertTrue(offMain { repository.getRawFolder(board.boardOwnerId, board.boardId, root) }!!.content!!.ids!!.contains(pageId))

        // Reopened, the page loads its items from where the app's content listeners read them.
        val reopened = pagesViewModel(c).apply {
            initializeBoardId(board.boardUid, pageId, root, true, true, true, null, null, CreatingMode.NONE, "My page", null)
        }
        offMain { OnCreateViewContinuation(reopened, repository.loadFolder(board.boardOwnerId, board.boardId, pageId)).run() }
        assertEquals(
            listOf(listOf(ContentType.TEXT, "Fresh bread daily", null), listOf(ContentType.TEXT, null, "Baked every morning.")),
            reopened.shown(),
        )
    }

    @Test
    fun smsButtonKeepsItsCountryCodeAndMessage() {
        val page = page()
        val number = "+44" + "7911123456"
        assertTrue(ButtonTextHandler(page, 0).invoke(number) as Boolean)
        val link = PagesViewModel.getShareText(number, null, "See you soon", EditorAction.AddButtonSms.INSTANCE, false)
        page.createItem(BoardItemKind.BUTTON, title = "Text us", text = link, contentType = ContentType.LINK)
        assertEquals(listOf(listOf(ContentType.LINK, "Text us", "sms:+447911123456?body=See%20you%20soon")), page.shown())

        // Editing the button reads the number with its calling code and the message back from the link.
        val edit = ButtonDataFactory.phoneButtonData(EditorAction.AddButtonSms.INSTANCE, page.items.value.single().text)
        assertEquals("+447911123456", edit.phoneNumber)
        assertEquals("See you soon", (edit as PhoneButtonWithMessageCreationData).preFilledMessage)

        val calendly = LinkButtonTextHandler(page, buildLinkButtonData(EditorAction.AddButtonCalendly.INSTANCE, null))
        assertTrue(calendly("https://calendly.com/ann"))
        assertFalse(calendly("https://zoom.us/j/1"))
    }

    @Test
    fun previewShowsTheVisibleItemsInOrder() {
        val page = page()
        page.createItem(BoardItemKind.HEADLINE, title = "Welcome", contentType = ContentType.TEXT)
        page.createItem(BoardItemKind.BUTTON, title = "Shop", text = "https://shop.example", contentType = ContentType.LINK)
        page.createItem(BoardItemKind.PARAGRAPH, text = "Hidden", contentType = ContentType.TEXT)
        page.hiddenItemIds.value = listOf(page.items.value.last().id!!)

        val json = JSONObject(PageJsonBuilder(page).invoke() as String)
        assertEquals(PagesWebPreviewScreen.EDITOR_PREVIEW.type, json.getString("screen"))
        val data = json.getJSONObject("page").getJSONObject("data")
        assertEquals("My page", data.getJSONObject("pageProperties").getString("title"))
        assertFalse("a free plan's page keeps the branding", data.getJSONObject("pageProperties").getBoolean("unbranded"))
        val nodes = data.getJSONArray("nodes")
        assertEquals(2, nodes.length())
        assertEquals(listOf("text" to "Welcome", "link" to "Shop"), (0 until 2).map { nodes.getJSONObject(it).let { n -> n.getString("type") to n.getString("title") } })
        assertEquals("https://shop.example", nodes.getJSONObject(1).getString("src"))
    }

    @Test
    fun buttonTextChecksAndLinks() {
        val page = page()
        assertTrue(page.isValidButtonText(" ann@example.com ", ButtonTextType.Email))
        assertFalse(page.isValidButtonText("ann@", ButtonTextType.Email))
        assertTrue(page.isValidButtonText("example.com/menu", ButtonTextType.AnyUrl))
        assertFalse(page.isValidButtonText("not a link", ButtonTextType.AnyUrl))
        assertFalse(page.isValidButtonText("call me", ButtonTextType.Phone))
        assertTrue(page.isValidButtonText("anything", ButtonTextType.NoValidation))

        assertEquals("https://wa.me/447911123456?text=Hi%20there",
            PagesViewModel.getShareText("+44 7911 123456", null, "Hi there", EditorAction.AddButtonWhatsapp.INSTANCE, false))
        assertEquals("tel:+15551234", PagesViewModel.getShareText("+15551234", null, null, EditorAction.AddButtonPhone.INSTANCE, false))
        assertEquals("mailto:ann@example.com", PagesViewModel.getShareText("ann@example.com", null, null, EditorAction.AddButtonEmail.INSTANCE, true))
        assertEquals("https://example.com", PagesViewModel.getShareText("example.com", null, null, null, true))
        assertEquals("http://example.com", PagesViewModel.getShareText("http://example.com", null, null, null, true))
    }
}
