package app.boards.destination

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.di2.AppComponentImpl
import app.folder.actions.PdfPreviewFragment
import androidx.compose.runtime.mutableStateOf
import app.pages.HeadlineUpdater
import app.paywall.editor.EditorAction
import app.run.awaitShown
import app.run.clickText
import app.run.clickTextIn
import app.run.createBoard
import app.run.goOnline
import app.run.home
import app.run.openTemplates
import app.run.pageEditor
import app.run.signUpFromWelcome
import app.run.storeTemplates
import app.video.CacheKeys
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.rootItemDocument
import app.run.rootItems
import app.run.setUserRecord
import app.run.screenTexts
import app.run.shown
import app.run.signUpWithBoard
import app.run.viewOf
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import dorvotro.InsertContentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program started by a board's share link opens its root folder, with the
 * board's banner to join or copy it; a PDF of that folder, viewed, is copied into
 * my board through "copy to my boards" and the destination picker; several items of the folder,
 * selected together, are added to my board through its add bar and the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedFolderJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        component.serverRepositoryProvider.get().handle(null)
        component.serverRepositoryProvider.get().setPendingLink(null)
        System.clearProperty("robolectric.createActivityContexts")
        ShadowChoreographer.setPaused(false)
        FirebaseAuth.getInstance().signOut()
    }

    /** The program started by the share link of [shortcut] (a page's by [user] with [type]), once the shared folder is loaded or fails. */
    private fun openLink(shortcut: String, user: String = "", type: String = "") = Robolectric.buildActivity(RootActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?userShortcut=$user&folderShortcut=$shortcut$type")).setPackage(app.packageName)).setup().also { controller ->
        val activity = controller.get()
        idleOnScreen(activity, 30000) { shown<BoardDestinationFragment>(activity)?.viewModel?.uiState?.value?.let { !it.loading && (it.boardData != null || it.isError) } == true }
    }

    /** In the destination picker [activity] shows, [board] picked and its root folder saved into. */
    private fun saveInto(activity: RootActivity, board: BoardData2) {
        fun picker() = shown<InsertContentFragment>(activity)
        idleUntil { picker()?.let { clickTextIn(it.requireView(), board.boardTitle) } == true }
        idleUntil { picker()!!.viewModel.folder?.id == board.boardId.dropLast(1) + "~" && picker()!!.binding.tvInsert.isEnabled }
        picker()!!.binding.tvInsert.performClick()
    }

    @Test
    fun shareLinkOpensTheBoardsRootFolder() {
        val shortcut = signUpWithBoard(component, "sharer${System.nanoTime()}@example.com", "Shared").shortcut
        val controller = openLink(shortcut)
        val activity = controller.get()

        fun screen() = shown<BoardDestinationFragment>(activity)
        val state = screen()!!.viewModel.uiState.value
        assertEquals(FolderType2.SHARED_FOLDER, state.folderType)
        assertTrue(state.isJoinBoardAllowed)
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "Shared" in texts && app.getString(if (state.isCopyAvailable) R.string.copy_board else R.string.join_board) in texts)
        controller.pause().stop().destroy()
    }

    @Test
    fun sharedFoldersPdfIsCopiedToMyBoard() {
        goOnline(app)
        val stamp = System.nanoTime()
        val shared = signUpWithBoard(component, "pdf-sharer$stamp@example.com", "Papers")
        val pdf = FolderItem(type = ContentType.PDF, parentFolderId = shared.boardId.dropLast(1) + "~").apply { title = "Menu"; text = "media/menu.pdf" }
        offMain { component.voiceRepositoryProvider.get().saveFolderItem(pdf, shared.boardUid) }
        FirebaseAuth.getInstance().signOut()
        val mine = signUpWithBoard(component, "pdf-copier$stamp@example.com", "Mine")
        setUserRecord(component, FirebaseAuth.getInstance().currentUser!!.uid, mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to true)))) {
            it.plan?.features?.copyReceivedContent == true
        }
        // The picker's sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val controller = openLink(shared.shortcut)
        val activity = controller.get()

        idleUntil { clickText(activity, "Menu") }
        val copy = awaitShown<PdfPreviewFragment>(activity).viewOf<View>(R.id.tvAddToBoards)
        idleUntil { copy.isShown }
        copy.performClick()
        saveInto(activity, mine)
        idleUntil { rootItems(component, mine).isNotEmpty() }
        assertEquals(listOf("Menu" to "media/menu.pdf"), rootItems(component, mine))
        assertEquals(listOf("Menu" to "media/menu.pdf"), rootItems(component, shared))
        controller.pause().stop().destroy()
    }

    /** A page made from home opens by its app link as a shared page, previewed, a folder made on a board by its own; an unknown link shows the error. */
    @Test
    fun sharedPageAndSubfolderOpenByTheirLinks() {
        goOnline(app)
        val stamp = System.nanoTime()
        val welcome = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val owner = welcome.get()
        signUpFromWelcome(owner, "Olga", "page-sharer$stamp@example.com")
        storeTemplates()
        openTemplates(owner)
        assertTrue(clickText(owner, "Start from scratch"))
        idleUntil { pageEditor(owner) != null }
        val page = pageEditor(owner)!!.viewModel
        HeadlineUpdater(null, page, "Spring sale", mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE)).invoke()
        assertTrue(clickText(owner, app.getString(R.string.back)))
        idleOnScreen(owner) { home(owner)?.isResumed == true && "Spring sale" in screenTexts(owner) && page.pageShortcut != null }
        // The owner leaves the app; each link below opens it anew.
        welcome.pause().stop().destroy()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = offMain { FirebaseFirestore.getInstance().collection("users").document(uid).get().await() }.getString("shortcut")!!
        val pageLink = offMain { component.contentRepositoryProvider.get().getRawFolder(uid, CacheKeys.buildPagesKey(uid), page.pageShortcut!!) }!!.shortcut!!
        val board = createBoard(component, "Shed")
        val tools = FolderItem(type = ContentType.FOLDER, parentFolderId = board.boardId.dropLast(1) + "~").apply { title = "Tools" }
        offMain { component.voiceRepositoryProvider.get().saveFolderItem(tools, board.boardUid) }
        FirebaseAuth.getInstance().signOut()
        val mine = signUpWithBoard(component, "page-viewer$stamp@example.com", "Mine")
        setUserRecord(component, FirebaseAuth.getInstance().currentUser!!.uid, mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to true)))) {
            it.plan?.features?.copyReceivedContent == true
        }
        System.setProperty("robolectric.createActivityContexts", "true")
        val opened = listOf(tools.shortcut!! to "", "unknown$stamp" to "", pageLink to "&type=page").map { (shortcut, type) ->
            // The page preview's loader animates endlessly, asking for a frame on every frame: frames wait for the clock.
            ShadowChoreographer.setPaused(shortcut == pageLink)
            val controller = openLink(shortcut, user, type)
            val screen = shown<BoardDestinationFragment>(controller.get())!!.viewModel
            val state = screen.uiState.value
            val texts = screenTexts(controller.get())
            // The page is added to my board (Add to boards, the picker) as a page of its own, with its own link.
            if (shortcut == pageLink) {
                idleOnScreen(controller.get()) { clickText(controller.get(), app.getString(R.string.add_to_boards)) }
                saveInto(controller.get(), mine)
            }
            controller.pause().stop().destroy()
            listOf(state.folderType, state.isError, if (state.isError) texts.containsAll(listOf(app.getString(R.string.an_error_occured), app.getString(R.string.try_again)))
                else state.folder.title, "Spring sale" in screen.webPreviewHtml.value)
        }
        assertEquals(listOf(listOf(FolderType2.SHARED_FOLDER, false, "Tools", false), listOf(FolderType2.SHARED_FOLDER, true, true, false),
            listOf(FolderType2.SHARED_PAGE, false, "Spring sale", true)), opened)
        idleUntil { rootItemDocument(component, mine, "Spring sale") != null }
        val copy = rootItemDocument(component, mine, "Spring sale")
        assertEquals(listOf("page", "Spring sale", listOf("Spring sale")), copy?.let { listOf(it.first?.type, it.first?.title, it.third) })
        assertTrue(copy?.second != null && copy.second != pageLink)
    }

    /** A folder link by a sharer whose folder is not to be had at first shows the error; Try again loads that folder, not the sharer's link. */
    @Test
    fun tryAgainLoadsTheLinksFolder() {
        val stamp = System.nanoTime()
        val board = signUpWithBoard(component, "retry-sharer$stamp@example.com", "Shed")
        val tools = FolderItem(type = ContentType.FOLDER, parentFolderId = board.boardId.dropLast(1) + "~").apply { title = "Tools" }
        offMain { component.voiceRepositoryProvider.get().saveFolderItem(tools, board.boardUid) }
        val link = "later$stamp"
        val controller = openLink(link, "sharer$stamp")
        val screen = shown<BoardDestinationFragment>(controller.get())!!.viewModel
        assertTrue(screen.uiState.value.isError)
        // The folder comes to be had under the link, then Try again is tapped.
        offMain { FirebaseFirestore.getInstance().collectionGroup("folders").whereEqualTo("shortcut", tools.shortcut).get().await().documents.single().reference.update("shortcut", link).await() }
        assertTrue(clickText(controller.get(), app.getString(R.string.try_again)))
        idleOnScreen(controller.get()) { screen.uiState.value.let { !it.loading && (it.isError || it.folder.title == "Tools") } }
        assertEquals(false to "Tools", screen.uiState.value.let { it.isError to it.folder.title })
        controller.pause().stop().destroy()
    }

    @Test
    fun sharedFoldersSelectedItemsAreAddedToMyBoard() {
        goOnline(app)
        val stamp = System.nanoTime()
        val shared = signUpWithBoard(component, "select-sharer$stamp@example.com", "Recipes")
        // A folder with its items, which a paid plan may pick.
        val pantry = FolderItem(type = ContentType.FOLDER, parentFolderId = shared.boardId.dropLast(1) + "~").apply { title = "Pantry" }
        offMain { component.voiceRepositoryProvider.get().saveFolderItem(pantry, shared.boardUid) }
        listOf("Soup", "Salad", "Rice", "Oats").forEachIndexed { index, name ->
            val item = FolderItem(type = ContentType.TEXT, parentFolderId = if (index < 2) shared.boardId.dropLast(1) + "~" else pantry.id).apply { title = name; text = "$name recipe" }
            offMain { component.voiceRepositoryProvider.get().saveFolderItem(item, shared.boardUid) }
        }
        FirebaseAuth.getInstance().signOut()
        val mine = signUpWithBoard(component, "select-copier$stamp@example.com", "Mine")
        val me = FirebaseAuth.getInstance().currentUser!!.uid
        setUserRecord(component, me, mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to true), "activations" to listOf(mapOf("plan" to "pro-v2-plan"))))) {
            it.plan?.features?.copyReceivedContent == true && it.isSubscribed()
        }
        System.setProperty("robolectric.createActivityContexts", "true")
        val controller = openLink(shared.shortcut)
        val activity = controller.get()

        // The header's "Select all", then the add bar that shows once items are selected.
        idleOnScreen(activity) { clickText(activity, app.getString(R.string.select_all)) }
        idleOnScreen(activity) { clickText(activity, app.getString(R.string.add_to_boards)) }
        saveInto(activity, mine)
        idleUntil { rootItems(component, mine).size == 3 }
        assertEquals(listOf("Pantry" to null, "Soup" to "Soup recipe", "Salad" to "Salad recipe"), rootItems(component, mine))
        val copy = rootItemDocument(component, mine, "Pantry")
        assertEquals("Pantry" to listOf("Rice", "Oats"), copy?.let { it.first?.title to it.third })
        assertTrue(copy?.second != null && copy.second != pantry.shortcut)
        assertEquals(listOf("Rice", "Oats"), rootItemDocument(component, shared, "Pantry")?.third)
        controller.pause().stop().destroy()
    }
}
