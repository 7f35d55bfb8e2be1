/*
 * Drives the page editor on a new user's blank page. Three items are added through the headline
 * and paragraph updaters. A drag on the first item's handle then moves it below the second, and
 * both the view model's list and the stored folder must show the new order. The private helpers
 * find the window's Compose root, flatten its semantics tree and read node texts, so the drag is
 * aimed at on-screen bounds.
 */
package app.pages

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.paywall.editor.EditorAction
import app.run.clickText
import app.run.drag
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page's item dragged by its handle below the next one keeps its new place, and the page stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageReorderJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Depth-first: the view itself if it is a Compose root, else the first child subtree that
     * yields one; null when none does.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Pre-order list of the node and all its descendants, from the unmerged tree, so each text
     * sits on its own node.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Several text parts are joined with ", "; null when the node carries no Text.
     */
    private fun SemanticsNode.text() = if (config.contains(SemanticsProperties.Text)) config[SemanticsProperties.Text].joinToString { it.text } else null

    @Test
    fun itemDraggedBelowTheNextIsStoredThere() {
        // The nano-time suffix gives each run its own address.
        signUp(c, "page-reorder${System.nanoTime()}@example.com")
        storeTemplates()
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        clickText(activity, "Start from scratch")
        idleUntil { pageEditor(activity) != null }
        val page = pageEditor(activity)!!.viewModel
        val screen = mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)
        HeadlineUpdater(null, page, "Opening hours", screen).invoke()
        ParagraphUpdater(null, page, "Menu", screen).invoke()
        ParagraphUpdater(null, page, "Contact", screen).invoke()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val board = CacheKeys.buildPagesKey(uid)
        // The stored items' titles, or their texts where no title is set, in stored id order; null
        // while the folder has no content.
        fun stored() = offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, page.pageShortcut!!) }?.content?.let { content ->
            content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { it.title ?: it.text } }
        }
        // Dragging before all three exist on screen and in the store could aim at a shorter list.
        idleUntil { stored()?.size == 3 && screenTexts(activity).containsAll(listOf("Opening hours", "Menu", "Contact")) }

        // The first item's handle is pressed, moved down in small steps past the second item's middle, and let go.
        val root = composeRoot(activity.window.decorView)!!
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        val handle = all.filter { it.text() == "≡" }.first().boundsInRoot
        val second = all.first { it.text() == "Menu" }.boundsInRoot
        // The drag offset runs from the handle's centre to just past the second item's bottom: a
        // centre at 100 and a bottom at 220 give a 124 drag.
        drag(activity, handle.center, second.bottom - handle.center.y + 4)

        val reordered = listOf("Menu", "Opening hours", "Contact")
        assertEquals(reordered, page.items.value.map { it.title ?: it.text })
        // The view model reorders at once, while the store catches up later, so the stored order
        // is polled.
        idleUntil { stored() == reordered }
        assertEquals(reordered, stored())
        controller.pause().stop().destroy()
    }
}
