package app.pagetemplates

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.clickTextIn
import app.run.idleUntil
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 7, job 1: from home, a page made from a template is stored in the user's pages board (which
 * the templates gallery's request makes) with the template's items, and opens in the editor with them.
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
        val stored = offMain { repository.getRawFolder(uid, board, page.pageShortcut!!) }!!.content!!
        assertEquals(listOf("Hello"), stored.ids!!.map { stored.properties!![it]!!.text })
        val root = offMain { repository.getRawFolder(uid, board, board.dropLast(1) + "~") }
        assertEquals(listOf(page.pageShortcut), root!!.content!!.ids)
        controller.pause().stop().destroy()
    }
}
