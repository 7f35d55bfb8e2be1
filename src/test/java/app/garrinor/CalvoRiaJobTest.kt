package app.garrinor

import android.content.Intent
import app.effects.ContentMode
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickDescribed
import app.run.clickInDialog
import app.run.clickText
import app.run.home
import app.run.shownDialog
import app.run.signUpPoster
import app.run.typeTextIn
import co.selnenia.blisskeyboard.R
import java.util.Locale
import app.run.createBoard
import app.run.idleOnScreen
import app.run.screenTexts
import app.run.shown
import app.run.idleUntil
import app.run.offMain
import app.run.rootItems
import app.run.setActionPermissions
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A board opened from home is edited on its screen: a folder is made from the
 * add menu, an item is dragged, a folder opened and left, a selected item deleted, then the folder
 * from its own menu; each change is stored. The screen's controls are run as their handlers (the
 * lambdas FolderFragment hands its Compose screen). The board renamed from its header's
 * title, and the messages tooltip, through the screen's controls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CalvoRiaJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    private fun CalvoRiaViewModel.menuIds() = uiState.value.bottomSheetMenuItems.map { it.id }

    private fun FolderFragment.titles() = viewModel.uiState.value.content.map { it.folderItem.title }

    /** The stored title of the board's root folder. */
    private fun rootTitle(ownerId: String, boardId: String): Any? = offMain {
        FirebaseFirestore.getInstance().collection("users").document(ownerId).collection("content").document(boardId)
            .collection("folders").document(boardId.dropLast(1) + "~").get().await().get("properties.title")
    }

    @Test
    fun boardIsEditedFromItsScreen() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "editBoardProperties" to allowed))
        val board = signUpWithBoard(c, "calvoria${System.nanoTime()}@example.com", "Kitchen")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Tea", text = "Green", type = ContentType.TEXT), null) }
        repository.setBoardId(null)

        val screen = screens.open("Kitchen").second
        val editor = screen.viewModel
        idleUntil { screen.titles() == listOf("Tea") }
        assertEquals(listOf("Tea"), screen.titles())
        editor.onActivateClick() // the activation banner: only an active board is edited
        idleUntil { editor.uiState.value.boardActivationStatus.isActive }

        // "+", the add menu's folder entry, its title typed, done.
        editor.onAddClick()
        editor.addContentListener.onFolderClick()
        assertEquals(ContentMode.CREATE_FOLDER, editor.uiState.value.screenMode)
        editor.onTitleUpdated("Recipes")
        editor.onTitleEditingDone()
        idleUntil { rootItems(c, board).map { it.first } == listOf("Tea", "Recipes") }
        assertEquals(listOf("Tea", "Recipes"), rootItems(c, board).map { it.first })
        idleUntil { screen.titles() == listOf("Tea", "Recipes") }

        // The folder dragged before the item.
        editor.onItemMoved(1, 0)
        idleUntil { rootItems(c, board).map { it.first } == listOf("Recipes", "Tea") }
        assertEquals(listOf("Recipes", "Tea"), rootItems(c, board).map { it.first })

        // The folder opened (empty), then back to the board. The owner's menu offers deleting the
        // board at its root, and deleting the folder in a folder.
        assertTrue(editor.menuIds().let { 5 in it && 6 !in it })
        editor.onItemClick(0)
        idleUntil { editor.uiState.value.title == "Recipes" }
        assertEquals(emptyList<String?>(), screen.titles())
        idleUntil { 6 in editor.menuIds() }
        assertTrue(editor.menuIds().let { 6 in it && 5 !in it })
        // Its Share offers the folder's stored link (on its item in the board too) under its title.
        val id = editor.folder!!.id!!
        val stored = c.contentRepositoryProvider.get()
        val shortcut = offMain { stored.getRawFolder(board.boardOwnerId, board.boardId, id) }?.shortcut
        assertNotNull(shortcut)
        val root = offMain { stored.getRawFolder(board.boardOwnerId, board.boardId, board.boardId.dropLast(1) + "~") }
        assertEquals(shortcut, root?.content?.properties?.get(id)?.shortcut)
        editor.onShareClick()
        val activity = screen.requireActivity() as RootActivity
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivityForResult?.intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(editor.shareUtils.buildUrl(shortcut) to "Recipes", send?.getStringExtra(Intent.EXTRA_TEXT) to send?.getStringExtra(Intent.EXTRA_TITLE))
        editor.onBackPressed()
        idleUntil { screen.titles().size == 2 }

        // The menu's select entry, the item tapped, the clipboard bar's delete confirmed.
        editor.onOptionsClick()
        idleUntil { editor.uiState.value.screenMode == ContentMode.SELECTION }
        editor.onTitleClick() // ignored while selecting
        idleUntil(500) { editor.uiState.value.screenMode != ContentMode.SELECTION }
        assertEquals(ContentMode.SELECTION, editor.uiState.value.screenMode)
        editor.onItemClick(1)
        idleUntil { editor.getSelectedItems().map { it.title } == listOf("Tea") }
        editor.clipboardListener.onDeleteClick()
        idleUntil { rootItems(c, board).map { it.first } == listOf("Recipes") }
        assertEquals(listOf("Recipes"), rootItems(c, board).map { it.first })
        assertEquals(listOf("Recipes"), screen.titles())

        // The folder's own menu entry deletes it (empty, at once) and goes back to the board.
        editor.onItemClick(0)
        idleUntil { editor.uiState.value.title == "Recipes" }
        editor.onMenuItemClick(6)
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
    }

    /**
     * The owner taps the header's title and types a name; the title bar's cancel asks
     * first and its leave keeps the old name, its confirm stores the new one, which home shows.
     */
    @Test
    fun boardIsRenamedFromItsHeader() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "editBoardProperties" to allowed))
        val board = signUpWithBoard(c, "rename${System.nanoTime()}@example.com", "Kitchen")
        val (controller, screen) = screens.open("Kitchen")
        val activity = controller.get()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive } // active as it is made
        val editing = { screen.viewModel.uiState.value.screenMode == ContentMode.EDIT_TITLE }
        fun typeName() {
            assertTrue(clickText(activity, "Kitchen")) // the header's title
            // Its fields once drawn: the emoji's, then the title's.
            idleOnScreen(activity) { editing() && typeTextIn(screen.requireView(), "Pantry", 1) }
            idleOnScreen(activity) { screen.viewModel.uiState.value.title == "Pantry" }
        }

        typeName()
        assertTrue(clickDescribed(activity, "Close", 0)) // the title bar's cancel
        val leave = activity.getString(R.string.main_setting_text1).uppercase(Locale.ROOT) // it asks first
        idleOnScreen(activity) { shownDialog()?.let { clickInDialog(it, leave) } == true }
        idleOnScreen(activity) { !editing() }
        assertEquals("Kitchen", screen.viewModel.uiState.value.title)
        assertEquals("Kitchen", rootTitle(board.boardOwnerId, board.boardId))

        typeName()
        assertTrue(clickDescribed(activity, "Confirm", 0)) // its confirm
        idleUntil { rootTitle(board.boardOwnerId, board.boardId) == "Pantry" }
        assertEquals("Pantry", rootTitle(board.boardOwnerId, board.boardId))

        // A cleared title confirmed is stored as the main folder's name, which home lists.
        assertTrue(clickText(activity, "Pantry"))
        idleOnScreen(activity) { editing() && typeTextIn(screen.requireView(), "", 1) }
        idleOnScreen(activity) { screen.viewModel.uiState.value.title.isEmpty() }
        assertTrue(clickDescribed(activity, "Confirm", 0))
        val main = activity.getString(R.string.main_folder_name)
        idleUntil { rootTitle(board.boardOwnerId, board.boardId) == main }
        assertEquals(main, rootTitle(board.boardOwnerId, board.boardId))
        activity.onBackPressedDispatcher.onBackPressed()
        idleOnScreen(activity) { main in screenTexts(activity) && home(activity)?.isResumed == true }
        assertTrue(screenTexts(activity).toString(), main in screenTexts(activity))
    }

    /**
     * On a plan that allows posting messages, the messages tooltip under the header
     * holds the board's items; tapped away (DismissTooltipCallback), it stays
     * closed and a tapped folder opens.
     */
    @Test
    fun messagesTooltipHoldsTheItemsUntilTapped() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "postMessage" to allowed))
        val board = signUpPoster(c, "tooltip${System.nanoTime()}@example.com", "News")
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(FolderItem(title = "Notes", type = ContentType.FOLDER), board.boardUid) }
        val (controller, screen) = screens.open("News")
        val activity = controller.get()
        val tooltip = activity.getString(R.string.board_header_messages_tooltip)
        idleOnScreen(activity) { screenTexts(activity).containsAll(listOf(tooltip, "Notes")) }
        assertTrue(clickText(activity, "Notes"))
        idleUntil(500) { false }
        assertEquals("News", screen.viewModel.uiState.value.title)

        assertTrue(clickText(activity, tooltip))
        idleOnScreen(activity) { tooltip !in screenTexts(activity) }
        assertTrue(c.prefsRepositoryProvider.get().isMessagesTooltipDisplayed())
        assertTrue(clickText(activity, "Notes"))
        idleUntil { screen.viewModel.uiState.value.title == "Notes" }
        assertEquals("Notes", screen.viewModel.uiState.value.title)
    }

    /**
     * A folder inside a folder the user opens is kept under that folder in the board's copy, which
     * Back and the keyboard's title row follow.
     */
    @Test
    fun aFolderInsideAnOpenedFolderIsKeptUnderIt() {
        val board = signUpWithBoard(c, "calvoria-nested${System.nanoTime()}@example.com", "Kitchen")
        val repository = c.voiceRepositoryProvider.get()
        val recipes = FolderItem(title = "Recipes", type = ContentType.FOLDER)
        offMain { repository.saveFolderItem(recipes, board.boardUid) }
        val soups = FolderItem(title = "Soups", type = ContentType.FOLDER, parentFolderId = recipes.id)
        offMain { repository.saveFolderItem(soups, board.boardUid) }

        val editor = screens.open("Kitchen").second.viewModel
        editor.onItemClick(0)
        idleUntil { editor.uiState.value.title == "Recipes" }
        val copy = c.contentRepositoryProvider.get().boards[board.boardUid]!!
        idleUntil { copy.foldersMap[soups.id] != null }
        assertEquals(recipes.id, copy.foldersMap[soups.id]?.parentFolderId)
    }

    /** A second board opened from home after the first was left shows its own items, not the first board's folder. */
    @Test
    fun secondBoardOpensAtItsOwnRoot() {
        val first = signUpWithBoard(c, "calvoria-two${System.nanoTime()}@example.com", "Kitchen")
        val second = createBoard(c, "Garage")
        val repository = c.voiceRepositoryProvider.get()
        listOf(first to "Tea", second to "Saw").forEach { (board, title) ->
            repository.setBoardId(board.boardUid)
            offMain { repository.saveFolderItem(FolderItem(title = title, text = title, type = ContentType.TEXT), null) }
        }
        repository.setBoardId(null)

        val kitchen = screens.open("Kitchen").second
        idleUntil { kitchen.titles() == listOf("Tea") }
        val activity = kitchen.requireActivity() as RootActivity
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(10000) { "Garage" in screenTexts(activity) }
        assertTrue(clickText(activity, "Garage"))
        idleOnScreen(activity, 10000) { shown<FolderFragment>(activity)?.titles() == listOf("Saw") }
        assertEquals(listOf("Saw"), shown<FolderFragment>(activity)?.titles())
        assertEquals("Garage", shown<FolderFragment>(activity)?.viewModel?.uiState?.value?.title)
    }
}
