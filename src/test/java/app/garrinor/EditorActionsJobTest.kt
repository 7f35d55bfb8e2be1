package app.garrinor

import androidx.compose.ui.semantics.SemanticsActions
import app.paywall.PaywallFragment
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickInDialog
import app.run.clickText
import app.run.clickTextIn
import app.run.createBoard
import app.run.dialogTexts
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.rootItemDocument
import app.run.rootItems
import app.run.screenTexts
import app.run.setActionPermissions
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import app.run.tapViewText
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import dorvotro.InsertContentFragment
import dorvotro.InsertContentState
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The board editor's selection and plan checks, from a board opened from home:
 * an item long-pressed, then all selected and deleted at once, through the handlers FolderFragment
 * hands its Compose screen (the selection bar's select-all label, the clipboard bar's Delete); an
 * item copied with the clipboard bar's Copy; the clipboard as the plan allows; an inactive board
 * activated from the editor, or the upgrade offered when no activation is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EditorActionsJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    private fun save(boardUid: String, vararg titles: String) {
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(boardUid)
        titles.forEach { offMain { repository.saveFolderItem(FolderItem(title = it, text = "$it text", type = ContentType.TEXT), null) } }
        repository.setBoardId(null)
    }

    /** Every clipboard action allowed, as the plans that offer the clipboard bar do. */
    private val clipboard = mapOf("activateBoard" to allowed, "copyFromBoard" to allowed, "moveContent" to allowed, "deleteContent" to allowed)

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    private fun open(name: String, activate: Boolean = true): Pair<RootActivity, CalvoRiaViewModel> {
        val (controller, screen) = screens.open(name)
        val editor = screen.viewModel
        if (activate) {
            editor.onActivateClick()
            idleUntil { editor.uiState.value.boardActivationStatus.isActive }
        }
        return controller.get() to editor
    }

    @Test
    fun everyItemIsSelectedAndDeletedAtOnce() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val board = signUpWithBoard(c, "editor-all${System.nanoTime()}@example.com", "Kitchen")
        save(board.boardUid, "Tea", "Rice", "Salt")
        val editor = open("Kitchen").second
        idleUntil { editor.uiState.value.content.size == 3 }

        editor.onItemLongClick(0)
        idleUntil { editor.getSelectedItems().size == 1 }
        editor.selectAll()
        idleUntil { editor.getSelectedItems().size == 3 }
        assertEquals(3, editor.getSelectedItems().size)
        editor.clipboardListener.onDeleteClick()
        idleUntil { editor.uiState.value.content.isEmpty() }
        assertEquals(emptyList<String?>(), editor.uiState.value.content.map { it.folderItem.title })
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
    }

    /** An item long-pressed, the clipboard bar's Copy, a folder picked: the item is copied into it and stays where it was. */
    @Test
    fun selectedItemIsCopiedIntoAFolder() {
        setActionPermissions(c, clipboard)
        val board = signUpWithBoard(c, "editor-copy${System.nanoTime()}@example.com", "Shed")
        save(board.boardUid, "Rake")
        val tools = FolderItem(title = "Tools", type = ContentType.FOLDER)
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(tools, board.boardUid) }
        // The picker's sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The board is active as it is made.
        val (activity, editor) = open("Shed", activate = false)
        idleUntil { editor.uiState.value.content.size == 2 }
        // My own board is not view-only: no copy button stands under its bar.
        assertFalse(activity.getString(R.string.copy) in screenTexts(activity))

        /** [item] long-pressed, the clipboard bar's Copy, then in the picker the board [to] and its folder [folder] (its root without), the insert button. */
        fun copy(item: String, to: String, folder: String?, folderId: String) {
            idleOnScreen(activity) { clickText(activity, item, SemanticsActions.OnLongClick) }
            idleOnScreen(activity) { "1 " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity) }
            assertTrue("selecting", "1 " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity))
            idleOnScreen(activity) { clickText(activity, activity.getString(R.string.copy)) }
            idleOnScreen(activity) { shown<InsertContentFragment>(activity)?.viewModel?.uiState?.value is InsertContentState.ContentWithCount }
            val picker = shown<InsertContentFragment>(activity)!!
            // A copy may go to any board: the picker starts at the boards list.
            idleUntil { clickTextIn(picker.requireView(), to) }
            if (folder != null) idleUntil { tapViewText(picker.requireView(), folder) }
            idleUntil { picker.viewModel.folder?.id == folderId && picker.binding.tvInsert.isEnabled }
            picker.binding.tvInsert.performClick()
        }
        copy("Rake", "Shed", "Tools", tools.id!!)
        fun copied() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, tools.id!!) }?.content
            ?.let { content -> content.ids.orEmpty().map { content.properties?.get(it)?.title } }
        idleOnScreen(activity) { shown<InsertContentFragment>(activity) == null && !copied().isNullOrEmpty() }
        assertEquals(listOf("Rake"), copied())
        assertEquals(listOf("Rake", "Tools"), rootItems(c, board).map { it.first })

        // Tools copied to another board is a folder of its own there, with its items; Shed's keeps its own.
        val garden = createBoard(c, "Garden")
        copy("Tools", "Garden", null, garden.boardId.dropLast(1) + "~")
        idleOnScreen(activity) { shown<InsertContentFragment>(activity) == null && rootItemDocument(c, garden, "Tools") != null }
        val copy = rootItemDocument(c, garden, "Tools")
        assertEquals("Tools" to listOf("Rake"), copy?.let { it.first?.title to it.third })
        assertTrue(copy?.second != null && copy.second != tools.shortcut)
        assertEquals(listOf("Rake"), copied())
    }

    /**
     * The selection's clipboard follows the plan's quotas: with copying allowed and moving and
     * deleting not, a selected item offers only Copy (the lone copy button), not the clipboard bar.
     */
    @Test
    fun clipboardOffersOnlyWhatThePlanAllows() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "copyFromBoard" to allowed))
        val board = signUpWithBoard(c, "editor-clip${System.nanoTime()}@example.com", "Desk")
        save(board.boardUid, "Pen")
        val (activity, editor) = open("Desk", activate = false)
        idleUntil { editor.uiState.value.content.size == 1 }
        idleOnScreen(activity) { clickText(activity, "Pen", SemanticsActions.OnLongClick) }
        idleOnScreen(activity) { "1 " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity) }
        assertTrue("selecting", "1 " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity))
        // The lone copy button shows at once; the clipboard bar, with Copy among its actions, slides in.
        idleOnScreen(activity) { activity.getString(R.string.copy) in screenTexts(activity) }
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.copy) in texts)
        assertFalse(texts.toString(), activity.getString(R.string.move) in texts || activity.getString(R.string.delete) in texts)
    }

    /** The inactive board [name] holding [title], opened; then the item tapped: the inactive-board dialog, whose Activate is tapped. */
    private fun activateFromDialog(name: String, title: String, onBoard: (RootActivity) -> Unit = {}): Pair<RootActivity, CalvoRiaViewModel> {
        val board = signUpWithBoard(c, "editor-inactive${System.nanoTime()}@example.com", name)
        save(board.boardUid, title)
        // The backend's user document lists no active board: the board is inactive.
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
                .set(mapOf("activeBoards" to emptyList<String>()), SetOptions.merge()).await()
        }
        idleUntil { c.contentRepositoryProvider.get().getBoardList().single().activated == false }
        val (activity, editor) = open(name, activate = false)
        idleUntil { editor.uiState.value.content.size == 1 }
        onBoard(activity)
        idleOnScreen(activity) { clickText(activity, title) }
        idleOnScreen(activity) { shownDialog()?.let { activity.getString(R.string.board_inactive_title) in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.settings_activate_monitoring_dialog_positive_button)))
        return activity to editor
    }

    /**
     * An inactive board shows its activation banner; an item tapped opens the
     * inactive-board dialog, whose Activate activates the board within the plan's limit and closes.
     */
    @Test
    fun inactiveBoardIsActivatedFromTheEditor() {
        setActionPermissions(c, mapOf("activateBoard" to allowed))
        val activate = { activity: RootActivity -> activity.getString(R.string.board2_activate) }
        val (activity, editor) = activateFromDialog("Garage", "Bike") { activity ->
            idleOnScreen(activity) { activate(activity) in screenTexts(activity) }
            assertTrue("the banner offers activation", activate(activity) in screenTexts(activity))
            // Activations not limited, the banner shows no count, only the board's inactive text.
            assertTrue(screenTexts(activity).toString(), activity.getString(R.string.board2_inactive_board) in screenTexts(activity))
        }
        idleOnScreen(activity) { editor.isActivated() && shownDialog() == null && activate(activity) !in screenTexts(activity) }
        assertTrue(c.contentRepositoryProvider.get().getBoardList().single { it.boardTitle == "Garage" }.activated)
        assertNull(shownDialog())
        assertFalse(activate(activity) in screenTexts(activity))
    }

    /** With no activation left, the dialog's Activate opens the paywall and the board stays inactive. */
    @Test
    fun noActivationLeftOffersTheUpgrade() {
        setActionPermissions(c, mapOf("activateBoard" to mapOf("type" to "boolean", "value" to false)))
        val (activity, editor) = activateFromDialog("Loft", "Lamp")
        idleOnScreen(activity) { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        assertFalse(editor.isActivated())
    }
}
