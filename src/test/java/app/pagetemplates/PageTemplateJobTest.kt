package app.pagetemplates

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.clickTextIn
import app.paywall.PaywallFragment
import app.run.idleUntil
import app.run.home
import app.run.offMain
import app.run.openTemplates
import app.run.pageEditor
import app.run.screenTexts
import app.run.signUp
import app.run.startHome
import app.run.storeTemplates
import app.video.CacheKeys
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * From home, a page made from a template is stored in the user's pages board (which
 * the templates gallery's request makes) with the template's items, and opens in the editor with them; the system
 * Back then goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageTemplateJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() {
        ShadowChoreographer.setPaused(false)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun templateChosenOnHomeOpensAsANewPage() {
        signUp(component, "pages${System.nanoTime()}@example.com")
        storeTemplates()
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        assertTrue(screenTexts(activity).containsAll(listOf("Choose a template", "Business", "Start from scratch")))
        // The gallery's request makes the user's pages board; the editor reads pages from it once loaded.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val board = CacheKeys.buildPagesKey(uid)
        val repository = component.contentRepositoryProvider.get()
        idleUntil { repository.getBoards().containsKey("$uid-$board") }

        // The template's thumbnail opens its preview sheet; its button makes the page. The preview's and the
        // editor's loaders animate endlessly, asking for a frame on every frame: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        assertTrue(clickText(activity, "Image"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(clickTextIn(ShadowDialog.getLatestDialog().window!!.decorView, "Use this template"))

        idleUntil { pageEditor(activity)?.viewModel?.contentLoaded?.value == true }
        val page = pageEditor(activity)!!.viewModel
        assertEquals("$uid-$board", page.boardId)
        assertTrue("the editor offers to personalize the template", page.personalizeTemplateVisible.value)
        assertEquals(listOf("Hello"), page.items.value.map { it.text })
        // The page has its link, which the preview's Share shares.
        idleUntil { page.shortcut.value != null }
        assertNotNull(page.shortcut.value)
        val stored = offMain { repository.getRawFolder(uid, board, page.pageShortcut!!) }!!.content!!
        assertEquals(listOf("Hello"), stored.ids!!.map { stored.properties!![it]!!.text })
        val root = offMain { repository.getRawFolder(uid, board, board.dropLast(1) + "~") }
        assertEquals(listOf(page.pageShortcut), root!!.content!!.ids)

        // The system Back leaves the editor for home, as the gallery was left before the editor opened.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { home(activity)?.isResumed == true }
        assertTrue(home(activity)!!.isResumed)
        assertNull("no second editor opens", pageEditor(activity))
        controller.pause().stop().destroy()
    }

    /**
     * From home: a tapped category becomes the gallery's chosen one; a premium template's preview, on a plan
     * without premium templates, offers the paywall instead of making the page.
     */
    @Test
    fun premiumTemplateOffersThePaywall() {
        signUp(component, "premium${System.nanoTime()}@example.com")
        val premium = mapOf("id" to "t1", "thumbnail" to null, "requiredFeature" to "premiumTemplates", "data" to mapOf(
            "id" to "t1", "action" to "page", "index" to emptyList<String>(), "urls" to mapOf("ids" to emptyList<String>()),
            "properties" to mapOf("title" to "Studio"), "content" to mapOf("ids" to emptyList<String>(), "properties" to emptyMap<String, Any>())))
        offMain {
            FirebaseFirestore.getInstance().collection("library").document("templates").set(mapOf("language" to "en", "categories" to listOf(
                mapOf("id" to "c1", "nameFormatted" to "Studio", "templates" to listOf(premium)),
                mapOf("id" to "c2", "nameFormatted" to "Shops", "templates" to emptyList<Any>())))).await()
        }
        val controller = startHome()
        val activity = controller.get()
        val gallery = openTemplates(activity)
        assertEquals("c1", gallery.viewModel.viewStateFlow.value.categoryId)
        assertTrue(clickText(activity, "Shops"))
        idleUntil { gallery.viewModel.viewStateFlow.value.categoryId == "c2" }
        assertEquals("c2", gallery.viewModel.viewStateFlow.value.categoryId)

        ShadowChoreographer.setPaused(true)
        assertTrue(clickText(activity, "Image"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(clickTextIn(ShadowDialog.getLatestDialog().window!!.decorView, "Use this template"))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNull("no page is made", pageEditor(activity))
        controller.pause().stop().destroy()
    }

    /** From home: a library with no categories still opens the gallery, whose "Start from scratch" remains. */
    @Test
    fun libraryWithoutCategoriesStillOffersABlankPage() {
        signUp(component, "nocategories${System.nanoTime()}@example.com")
        // The gallery's loader asks for a frame on every frame: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        offMain { FirebaseFirestore.getInstance().collection("library").document("templates").set(mapOf("language" to "en", "categories" to null)).await() }
        val controller = startHome()
        val activity = controller.get()
        idleUntil { clickText(activity, "Add page") }
        idleUntil { "Start from scratch" in screenTexts(activity) }
        assertTrue("Start from scratch" in screenTexts(activity))
        controller.pause().stop().destroy()
    }
}
