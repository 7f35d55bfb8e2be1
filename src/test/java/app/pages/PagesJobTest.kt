package app.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import app.run.idleUntil
import app.run.home
import app.run.fragments
import app.run.goOnline
import app.run.typeTextIn
import app.profile.ProfileItemFragment
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import java.io.File
import app.run.offMain
import app.run.pagesViewModel
import app.run.clickText
import app.run.clickDescribed
import app.run.openTemplates
import app.run.pageEditor
import app.run.screenTexts
import app.run.signUp
import app.run.signUpWithBoard
import app.run.openPageEditor
import app.run.startHome
import app.run.storeTemplates
import app.video.CacheKeys
import app.ui.loadinginput.buildLinkButtonData
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.main.model.ButtonTextType
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreviewScreen
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The page editor (its Back goes home, whose Pages row reopens it): a blank page made from home, named by its first headline and edited, a profile card added with a picked and cropped photo (and one to the page reopened), a stored page reopened under its name and previewed (the preview's Share and Edit; a page made in the app shares its link), its buttons' field checks (from the start: PageButtonJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PagesJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val screen = mutableStateOf<EditorAction>(EditorAction.AddButtonSms.INSTANCE)

    @After
    fun signOut() {
        ShadowChoreographer.setPaused(false)
        FirebaseAuth.getInstance().signOut()
    }

    private fun page(boardUid: String = "owner1-board1") = pagesViewModel(c).apply {
        initializeBoardId(boardUid, "page1", "board~", true, true, true, null, null, CreatingMode.NONE, "My page", null)
    }

    /** The texts an item shows, in page order. */
    private fun PagesViewModel.shown() = items.value.map { listOf(it.type, it.title, it.text) }

    /** The editor's Preview, then its title bar's Share once the editor has the page's link: the text the chooser carries; Edit goes back. */
    private fun sharedFromPreview(activity: RootActivity, page: PagesViewModel): String? {
        ShadowChoreographer.setPaused(true)
        idleUntil { clickText(activity, "Preview") }
        idleUntil { page.shortcut.value != null }
        idleUntil { clickDescribed(activity, "Share", 0) }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(clickDescribed(activity, "Edit", 0))
        idleUntil { "Add content" in screenTexts(activity) }
        ShadowChoreographer.setPaused(false)
        return shared.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun blankPageFromHomeIsEditedStoredInOrderAndReopenedFromHome() {
        signUp(c, "pages-editor${System.nanoTime()}@example.com")
        storeTemplates()
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        assertTrue(clickText(activity, "Start from scratch"))
        idleUntil { pageEditor(activity) != null }
        val page = pageEditor(activity)!!.viewModel
        assertEquals(emptyList<FolderItem>(), page.items.value)
        assertTrue("a new page is unnamed: its name row offers a name", "Edit name" in screenTexts(activity))

        // The editor's headline and paragraph sheets save through these; the first item creates the page,
        // named after its first headline.
        HeadlineUpdater(null, page, "Fresh bread", screen).invoke()
        assertEquals("Fresh bread", page.pageName.value)
        ParagraphUpdater(null, page, "Baked every morning.", screen).invoke()
        ParagraphUpdater(null, page, "Closed on Monday", screen).invoke()
        assertEquals(EditorAction.MainPager.INSTANCE, screen.value)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val board = CacheKeys.buildPagesKey(uid)
        val stored = { offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, page.pageShortcut!!) }?.content }
        val inStore = { stored()?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id).let { listOf(it?.title, it?.text) } } } }
        idleUntil { inStore()?.size == 3 }
        HeadlineUpdater(page.items.value[0].id, page, "Fresh bread daily", screen).invoke()
        RemoveItemAction(page, page.items.value[2].id!!, BoardItemKind.PARAGRAPH).invoke()
        val shown = listOf(listOf(ContentType.TEXT, "Fresh bread daily", null), listOf(ContentType.TEXT, null, "Baked every morning."))
        assertEquals(shown, page.shown())
        idleUntil { inStore() == shown.map { it.drop(1) } }
        assertEquals(shown.map { it.drop(1) }, inStore())
        val root = offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, board.dropLast(1) + "~") }
        assertEquals(listOf(page.pageShortcut), root!!.content!!.ids)
        assertEquals("Fresh bread", root.content!!.properties!![page.pageShortcut]!!.title)
        assertEquals("Fresh bread", page.pageName.value)
        // The preview's Share shares the new page's link, the shortcut its stored folder got.
        val link = c.boardUrlBuilderProvider.get().buildUrl(offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, page.pageShortcut!!) }!!.shortcut)
        assertEquals(link, sharedFromPreview(activity, page))

        // The editor's Back goes home (the gallery was left before the editor opened), whose
        // Pages row lists the page; tapped, it opens in the editor under its name with its items.
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        idleUntil { home(activity)?.isResumed == true && "Fresh bread" in screenTexts(activity) }
        assertNull("no second editor opens", pageEditor(activity))
        assertTrue(clickText(activity, "Fresh bread"))
        idleUntil { pageEditor(activity)?.viewModel?.items?.value?.size == 2 }
        val reopened = pageEditor(activity)!!.viewModel
        assertEquals("Fresh bread", reopened.pageName.value)
        assertEquals(shown, reopened.shown())
        assertEquals(link, sharedFromPreview(activity, reopened))
        controller.pause().stop().destroy()
    }

    @Test
    fun storedPageOpensUnderItsNameAndPreviewsFromTheEditor() {
        val board = signUpWithBoard(c, "page-preview${System.nanoTime()}@example.com", "Bakery")
        val items = mapOf(
            "h1" to mapOf("type" to "text", "title" to "Welcome"),
            "b1" to mapOf("type" to "link", "title" to "Shop", "text" to "https://shop.example"),
        )
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).collection("content")
                .document(board.boardId).collection("folders").document("page1")
                .set(mapOf("id" to "page1", "shortcut" to "bread1", "properties" to mapOf("title" to "Bread menu", "type" to "page"),
                    "content" to mapOf("ids" to listOf("h1", "b1"), "properties" to items))).await()
        }
        val controller = startHome()
        val activity = controller.get()
        try {
            val page = openPageEditor(activity, board, "page1").viewModel
            idleUntil { page.items.value.size == 2 }
            assertEquals("the stored page keeps its own name", "Bread menu", page.pageName.value)

            // The preview's loader spins until the site reports back through its script, which no page runs here,
            // and asks for a frame on every frame: frames wait for the clock.
            ShadowChoreographer.setPaused(true)
            idleUntil { clickText(activity, "Preview") }
            val url = page.webPagesRepository.getPagesWebPreviewUrl()
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun loaded() = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
            idleUntil { loaded() == url }

            // The page goes to the site in the request's cookie.
            val json = JSONObject(CookieManager.getInstance().getCookie(url).substringAfter("page_preview_data="))
            assertEquals(PagesWebPreviewScreen.EDITOR_PREVIEW.type, json.getString("screen"))
            val data = json.getJSONObject("page").getJSONObject("data")
            assertEquals("Bread menu", data.getJSONObject("pageProperties").getString("title"))
            assertFalse("a free plan's page keeps the branding", data.getJSONObject("pageProperties").getBoolean("unbranded"))
            val nodes = data.getJSONArray("nodes")
            assertEquals(listOf("text" to "Welcome", "link" to "Shop"), (0 until nodes.length()).map { nodes.getJSONObject(it).let { n -> n.getString("type") to n.getString("title") } })
            assertEquals("https://shop.example", nodes.getJSONObject(1).getString("src"))

            // The title bar's Share shares the page's link; its Edit icon goes back to the editor, and
            // the page stays stored.
            idleUntil { page.shortcut.value != null }
            assertTrue(clickDescribed(activity, "Share", 0))
            val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(page.shortcut.value, shared.getStringExtra(Intent.EXTRA_TEXT))
            assertTrue(clickDescribed(activity, "Edit", 0))
            idleUntil { "Welcome" in screenTexts(activity) }
            assertTrue("Welcome" in screenTexts(activity))
            assertEquals(2, offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, "page1") }?.content?.ids?.size)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun profileCardWithAPickedAndCroppedPhotoIsSavedOnThePage() {
        val board = signUpWithBoard(c, "page-profile${System.nanoTime()}@example.com", "Bakery")
        // The editor opens a sheet only while it has a connection.
        goOnline(ApplicationProvider.getApplicationContext())
        val controller = startHome()
        val activity = controller.get()
        fun editor() = fragments(activity.supportFragmentManager).filterIsInstance<ProfileItemFragment>().firstOrNull { it.isResumed }
        fun addCard(title: String, name: String) {
            idleUntil { clickText(activity, "Add content") }
            idleUntil { clickText(activity, activity.getString(R.string.profile_menu_item)) }
            idleUntil { editor() != null }
            // The photo box opens the picker, which answers with a small image of the cache; the crop screen opens on
            // it, and its Done saves the cut as the card's photo.
            idleUntil { clickText(activity, activity.getString(R.string.edit)) }
            val photo = File(activity.cacheDir, "face.png")
            photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idleUntil { screenTexts(activity).contains(activity.getString(R.string.crop_title)) }
            idleUntil { clickText(activity, "Done"); editor()!!.viewModel.state.value.image != null }
            idleUntil { !screenTexts(activity).contains(activity.getString(R.string.crop_title)) }
            val root = activity.window.decorView
            assertTrue(typeTextIn(root, title, 0))
            assertTrue(typeTextIn(root, name, 1))
            // The card's Done shows once it has a photo and a name; it hands the card to the page editor.
            idleUntil { clickText(activity, "Done") }
            idleUntil { editor() == null }
        }
        val page = openPageEditor(activity, board)
        addCard("Baker", "Ann Baker")

        // The card is on the page under its name, its photo uploaded: the page stores the photo's address.
        idleUntil { page.viewModel.pageShortcut != null && screenTexts(activity).contains("Ann Baker") }
        val card = page.viewModel.items.value.single()
        assertEquals(listOf(ContentType.PROFILE, "Ann Baker", "Baker"), listOf(card.type, card.title, card.profile?.title))
        val image = card.profile!!.image
        assertTrue(image, image.startsWith(c.envResolverProvider.get().imageBaseUrl))
        fun stored() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }
            ?.content?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { listOf(it.type, it.title, it.profile?.name, it.profile?.image) } } }
        idleUntil { stored() == listOf(listOf("profile", "Ann Baker", "Ann Baker", image)) }
        assertEquals(listOf(listOf("profile", "Ann Baker", "Ann Baker", image)), stored())

        // A card added to the page reopened keeps its profile, shown when the page is reopened again.
        fun reopen() {
            assertTrue(clickText(activity, activity.getString(R.string.back)))
            idleUntil { home(activity)?.isResumed == true }
            val again = openPageEditor(activity, board, page.viewModel.pageShortcut).viewModel
            idleUntil { again.items.value.isNotEmpty() }
        }
        reopen()
        addCard("Head baker", "Ann Weaver")
        idleUntil { stored()?.size == 2 }
        reopen()
        // Its card opens the profile editor on the stored profile: its name, title and uploaded photo.
        idleUntil { clickText(activity, "Ann Weaver") }
        idleUntil { editor()?.viewModel?.state?.value?.image != null && "Head baker" in screenTexts(activity) }
        assertTrue("the photo loads", editor()?.viewModel?.state?.value?.image != null)
        assertTrue(screenTexts(activity).containsAll(listOf("Ann Weaver", "Head baker")))
        controller.pause().stop().destroy()
    }

    @Test
    fun buttonTextChecksAndLinks() {
        val page = page()
        assertTrue(page.isValidButtonText(" ann@example.com ", ButtonTextType.Email))
        assertFalse(page.isValidButtonText("ann@", ButtonTextType.Email))
        assertTrue(page.isValidButtonText("example.com/menu", ButtonTextType.AnyUrl))
        assertFalse(page.isValidButtonText("not a link", ButtonTextType.AnyUrl))
        assertTrue(page.isValidButtonText("anything", ButtonTextType.NoValidation))
        val calendly = LinkButtonTextHandler(page, buildLinkButtonData(EditorAction.AddButtonCalendly.INSTANCE, null))
        assertTrue(calendly("https://calendly.com/ann"))
        assertFalse(calendly("https://zoom.us/j/1"))

        assertEquals("tel:+447911123456", PagesViewModel.getShareText("+447911123456", null, null, EditorAction.AddButtonPhone.INSTANCE, false))
        assertEquals("https://wa.me/447911123456?text=Hi%20there",
            PagesViewModel.getShareText("+44 7911 123456", null, "Hi there", EditorAction.AddButtonWhatsapp.INSTANCE, false))
        assertEquals("mailto:ann@example.com", PagesViewModel.getShareText("ann@example.com", null, null, EditorAction.AddButtonEmail.INSTANCE, true))
        assertEquals("https://example.com", PagesViewModel.getShareText("example.com", null, null, null, true))
        assertEquals("http://example.com", PagesViewModel.getShareText("http://example.com", null, null, null, true))
    }
}
