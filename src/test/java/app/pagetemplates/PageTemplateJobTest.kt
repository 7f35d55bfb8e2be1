package app.pagetemplates

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, job 1: a page made from a template lands in the board's root folder. */
@RunWith(RobolectricTestRunner::class)
class PageTemplateJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun chosenTemplateBecomesAPageOfTheBoard() {
        val uid = offMain {
            auth.createUserWithEmailAndPassword("pages@example.com", "secret1").await()
            val page = mapOf(
                "id" to "t1", "action" to "page", "index" to emptyList<String>(),
                "urls" to mapOf("ids" to emptyList<String>()), "properties" to mapOf("title" to "Shop"),
                "content" to mapOf("ids" to listOf("x1"), "properties" to mapOf("x1" to mapOf("type" to "text", "text" to "Hello"))),
            )
            val category = mapOf("id" to "c1", "nameFormatted" to "Business", "templates" to listOf(mapOf("id" to "t1", "thumbnail" to null, "data" to page)))
            FirebaseFirestore.getInstance().collection("library").document("templates")
                .set(mapOf("language" to "en", "categories" to listOf(category))).await()
            auth.currentUser!!.uid
        }
        val viewModel = PageTemplateViewModel(
            component.syncQueueProvider.get(), component.webPagesRepositoryProvider.get(), component.garveTixProvider.get(),
            component.contentRepositoryProvider.get(), component.userRepositoryProvider.get(), auth,
        )
        viewModel.pageUrl = "$uid-board1"
        offMain { viewModel.loadTemplatesJsonData() }
        assertEquals("t1", viewModel.viewStateFlow.value.categories.single().templates.single().id)

        viewModel.onTemplateChosen("t1", "newpage")
        idleUntil { viewModel.viewStateFlow.value.screen is PageTemplateNavigationScreen.OpenSelectedTemplate }
        assertTrue(viewModel.viewStateFlow.value.screen is PageTemplateNavigationScreen.OpenSelectedTemplate)
        val root = offMain { component.contentRepositoryProvider.get().getRawFolder(uid, "board1", "board~") }
        assertEquals(listOf("newpage"), root!!.content!!.ids)
    }
}
