package app.pages

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.clickTextIn
import app.run.goOnline
import app.run.idleUntil
import app.run.launchHome
import app.run.openPageEditor
import app.run.offMain
import app.run.signUpWithBoard
import app.run.tapViewText
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import dorvotro.InsertContentFragment
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The page editor's "insert content" adds a board's item to the page, stored with it. */
@RunWith(RobolectricTestRunner::class)
class InsertIntoPageJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() {
        System.clearProperty("robolectric.createActivityContexts")
        ShadowChoreographer.setPaused(false)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun boardItemPickedInTheEditorIsSavedWithThePage() {
        val board = signUpWithBoard(c, "insert${System.nanoTime()}@example.com", "Bakery")
        val root = board.boardId.dropLast(1) + "~"
        val folders = FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
            .collection("content").document(board.boardId).collection("folders")
        val shop = mapOf("type" to "link", "title" to "Shop", "text" to "https://shop.example")
        offMain {
            folders.document(root).set(mapOf("content" to mapOf("ids" to listOf("src1"), "properties" to mapOf("src1" to shop))), SetOptions.merge()).await()
            folders.document("page1").set(mapOf("id" to "page1", "properties" to mapOf("title" to "Menu", "type" to "page"),
                "content" to mapOf("ids" to listOf("old1"), "properties" to mapOf("old1" to mapOf("type" to "text", "text" to "Closed on Monday"))))).await()
        }
        // The sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The editor opens a sheet only while it has a connection.
        goOnline(ApplicationProvider.getApplicationContext())
        val activity = launchHome()
        val page = openPageEditor(activity, board, "page1")
        idleUntil { page.viewModel.items.value.size == 1 }

        // The editor's add menu's insert-content entry opens the boards; the board, then its item (its card shows the link's host), is tapped and inserted.
        idleUntil { clickText(activity, "Add content") }
        idleUntil { clickText(activity, activity.getString(R.string.caption)) }
        fun sheet() = page.childFragmentManager.fragments.filterIsInstance<InsertContentFragment>().firstOrNull { it.isResumed }
        idleUntil { sheet() != null }
        idleUntil { clickTextIn(sheet()!!.requireView(), "Bakery") }
        idleUntil { tapViewText(sheet()!!.requireView(), "shop.example") }
        idleUntil { sheet()!!.binding.tvInsert.isEnabled }
        sheet()!!.binding.tvInsert.performClick()
        // The loader's endless animation asks for a frame on every frame; with frames paused the clock
        // no longer runs with them, so the wait below ends (and fails) if the page never comes back.
        ShadowChoreographer.setPaused(true)

        val repository = c.contentRepositoryProvider.get()
        // The editor shows its loader until the page comes back from where it is stored, with the item.
        idleUntil { page.viewModel.items.value.size == 2 && !page.viewModel.isLoading.value }
        assertFalse("the editor's loader is still on: the saved page never came back", page.viewModel.isLoading.value)
        val stored = offMain { repository.getRawFolder(board.boardOwnerId, board.boardId, "page1") }!!.content!!
        assertEquals(listOf("Closed on Monday", "Shop"), stored.ids!!.map { stored.properties!![it]!!.let { item -> item.title ?: item.text } })
        assertEquals(stored.ids, page.viewModel.items.value.map { it.id })
        assertEquals(listOf(ContentType.TEXT, ContentType.LINK), page.viewModel.items.value.map { it.type })
        assertEquals("https://shop.example", page.viewModel.items.value[1].text)
    }
}
