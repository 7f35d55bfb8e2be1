package co.selnenia.blisskeyboard.ims

import app.run.KeyboardRule
import app.run.goOnline

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.boards.BoardsState
import app.hilt.SetupUserParamsViewModel
import app.pages.HeadlineUpdater
import app.paywall.editor.EditorAction
import app.run.Keyboard
import app.run.allowed
import app.run.clickInSheet
import app.run.clickText
import app.run.createBoard
import app.run.home
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.launchHome
import app.run.screenTexts
import app.run.openTemplates
import app.run.pageEditor
import app.run.setActionPermissions
import app.run.signUpFromWelcome
import app.run.storeTemplates
import app.run.offMain
import app.run.pagesViewModel
import app.pages.CreatingMode
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder
import app.run.signUpFreeSharer
import app.run.saveInBoard
import app.run.showBoardItem
import app.run.shown
import app.garrinor.FolderFragment
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The keyboard, started as the system starts an input method, on a signed-in user's active board. */
@RunWith(RobolectricTestRunner::class)
class KeyboardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    @get:Rule val keyboards = KeyboardRule()
    private val c = keyboards.c
    private var board: BoardData2? = null

    @Before
    fun online() {
        goOnline(app)
    }

    /**
     * A free user with [sharesUsed] of 10 daily shares (the plan and usage as the backend stores
     * them; sharing is limited by the plan's "shares") and an activated board holding the text item
     * "Soup"; the keyboard is started and shows the board.
     */
    private fun keyboardOnBoard(
        sharesUsed: Long,
        text: String = "Tomato soup, 4 euro",
        links: Map<String, String> = emptyMap(),
        type: ContentType = ContentType.TEXT,
        before: (BoardData2) -> Unit = {},
    ): Keyboard {
        val board = signUpFreeSharer(c, "keyboard${System.nanoTime()}@example.com", "Menu", sharesUsed).also { this.board = it }
        val users = c.userRepositoryProvider.get()
        if (links.isNotEmpty()) {
            // Typed on the personal links screen before the program starts.
            val params = SetupUserParamsViewModel(users, FirebaseAuth.getInstance())
            links.forEach { (name, value) -> params.onParamChanged(name, value) }
            params.onDonePressed()
            idleUntil { params.uiState.value.goBack }
        }
        users.loadUser()
        idleUntil { users.getUser()?.usage?.shares == sharesUsed.toInt() && users.getPersonalLinks() == links }
        before(board)
        saveInBoard(c, board, FolderItem(title = "Soup", text = text, type = type))

        val keyboard = keyboards.start()
        keyboard.showBoardItem(c, board, "Soup")
        return keyboard
    }

    /** Home's share row shows the shares left, one fewer once an item went in from the keyboard. */
    @Test
    fun tappingAnItemOfTheBoardCommitsItsText() {
        val keyboard = keyboardOnBoard(sharesUsed = 3)
        fun homeShows(left: Int) = launchHome().let { home ->
            val text = app.getString(R.string.shares_count, left)
            idleUntil(10000) { text in screenTexts(home) }
            assertTrue("$text: ${screenTexts(home)}", text in screenTexts(home))
        }
        homeShows(7)
        keyboard.find("Soup")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Tomato soup, 4 euro", keyboard.editor.text.toString())
        homeShows(6)
    }

    @Test
    fun personalLinksFillTheCommittedLink() {
        val keyboard = keyboardOnBoard(sharesUsed = 3, text = "Order at https://shop.example.com/{shop}", links = mapOf("shop" to "anna"), type = ContentType.LINK)
        keyboard.find("Soup")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Order at https://shop.example.com/anna", keyboard.editor.text.toString())
    }

    @Test
    fun userWithNoSharesLeftIsBlockedAndOfferedTheUpgrade() {
        val keyboard = keyboardOnBoard(sharesUsed = 10)
        keyboard.find("Soup")!!.performClick()
        val title = app.getString(R.string.daily_shares_title)
        idleUntil { title in keyboard.texts() }
        assertTrue(keyboard.texts().containsAll(listOf(title, app.getString(R.string.daily_shares_body, 10))))
        assertEquals("", keyboard.editor.text.toString())
        assertFalse(keyboard.texts().contains("Soup"))

        assertTrue(keyboard.tap(app.getString(R.string.blocker_upgrade)))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, paywall.component?.className)
        assertEquals(8, paywall.getIntExtra("navigation_key", 0))
        assertEquals("", keyboard.editor.text.toString())
    }

    @Test
    fun messagesAndBoardButtonsOpenTheApp() {
        val keyboard = keyboardOnBoard(sharesUsed = 0)
        val started = shadowOf(app)

        keyboard.find(app.getString(R.string.keyboard_messages))!!.performClick()
        val messages = started.nextStartedActivity
        assertEquals(RootActivity::class.java.name, messages.component?.className)
        assertEquals(6, messages.getIntExtra("navigation_key", 0))

        keyboard.find(app.getString(R.string.keyboard_open_board))!!.performClick()
        val board = started.nextStartedActivity
        assertEquals(RootActivity::class.java.name, board.component?.className)
        assertEquals(2, board.getIntExtra("navigation_key", 0))
        assertEquals(this.board!!.boardUid, board.getStringExtra("board_uid_key"))
        assertEquals(this.board!!.boardId.dropLast(1) + "~", board.getStringExtra("folder_id_key"))
    }

    @Test
    fun anItemWhoseFileIsStillUploadingReachesTheKeysMarkedSo() {
        val photo = FolderItem(title = "Photo", type = ContentType.IMAGE)
        val keyboard = keyboardOnBoard(sharesUsed = 0) { board ->
            saveInBoard(c, board, photo)
            // The board's upload of the photo's file, recorded (by its folder) as it starts and not done yet.
            c.prefsRepositoryProvider.get().addFileUpload(
                FileUploadInfo(board.boardOwnerId, board.boardId, photo.parentFolderId!!, photo.id!!, "content://picked/photo.jpg", ContentType.IMAGE)
            )
        }
        val shown = (keyboard.service as BoardsInputMethodService).activeBoards().single { it.isSelected }.folderItems
        assertEquals("fileUploadRunning", shown.single { it.id == photo.id }.status)
        assertTrue(shown.single { it.title == "Soup" }.status != "fileUploadRunning")
    }

    @Test
    fun anUploadedVideoGoesInAsItsLinkAndIsLoggedAsAHostedVideo() {
        val clip = "media/clip${System.nanoTime()}.mp4"
        val keyboard = keyboardOnBoard(sharesUsed = 0) { board ->
            saveInBoard(c, board, FolderItem(title = "Clip", text = clip, type = ContentType.VIDEO_UPLOAD, shortcut = "clip1"))
        }
        keyboard.find("Clip")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals((keyboard.service as BoardsInputMethodService).shareUtils.buildUrl("clip1"), keyboard.editor.text.toString())
        val logged = { AppsFlyerLib.getInstance().loggedEvents.filter { it.values["content"] == clip } }
        idleUntil { logged().isNotEmpty() }
        assertEquals("video_hosted", logged().single().values["content_type"])
    }

    /** The program from its start, a user signed up on the welcome screen, and their board "Studio" holding the text "Hours". */
    private fun studioFromWelcome(email: String): Pair<ActivityController<RootActivity>, BoardData2> {
        setActionPermissions(c, mapOf("shareContent" to allowed))
        val controller = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        signUpFromWelcome(controller.get(), "Sam", "$email${System.nanoTime()}@example.com")
        val board = createBoard(c, "Studio")
        saveInBoard(c, board, FolderItem(title = "Hours", text = "Open 9 to 5", type = ContentType.TEXT))
        return controller to board
    }

    /** A keyboard started on the boards' Updated (a page made, home back from it) lists the boards as after a load. */
    @Test
    fun keyboardStartedAfterAPageUpdateListsTheBoards() {
        val (controller, board) = studioFromWelcome("keyboard-page")
        val activity = controller.get()
        saveInBoard(c, board, FolderItem(title = "Address", text = "2 Mill Lane", type = ContentType.TEXT))
        storeTemplates()
        openTemplates(activity)
        assertTrue(clickText(activity, "Start from scratch"))
        idleUntil { pageEditor(activity) != null }
        val made = pageEditor(activity)!!.viewModel
        HeadlineUpdater(null, made, "Opening times", mutableStateOf(EditorAction.MainPager.INSTANCE)).invoke()
        val boards = c.contentRepositoryProvider.get()
        var page: NIFolder? = null
        idleUntil { page = made.pageShortcut?.let { offMain { boards.getRawFolder(board.boardOwnerId, made.boardId!!.substringAfter('-'), it) } }; page != null }
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        // Reopened from the Pages row and left, the page's board is loaded again as home comes back: its Updated is
        // the boards' last state.
        idleUntil { home(activity)?.isResumed == true && boards.getActiveBoard() != null }
        assertTrue(clickText(activity, "Opening times"))
        idleUntil { pageEditor(activity) != null }
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        idleUntil { home(activity)?.isResumed == true && boards.getBoardsState().value is BoardsState.Updated }
        controller.pause().stop().destroy()

        val keyboard = keyboards.start()
        // The boards are picked in the slide menu: the keyboard may start on either, the pages board being active too.
        val list = keyboard.screen.findViewById<RecyclerView>(R.id.slide_menu_list)
        fun pick(row: String) = idleUntil { keyboard.find(row, list) != null }.also { (keyboard.find(row, list)!!.parent.parent as View).performClick() }
        pick("Studio")
        idleUntil { keyboard.scrollToEnd().let { keyboard.find("Hours") != null } }
        keyboard.find("Hours")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Open 9 to 5", keyboard.editor.text.toString())

        // The page made from home is on the pages board, listed in the slide menu, taking none of
        // the plan's board activations (only "Studio" is counted).
        pick(app.getString(R.string.title_pages))
        idleUntil { keyboard.find("Opening times") != null }
        keyboard.editor.setText("")
        keyboard.find("Opening times")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals((keyboard.service as BoardsInputMethodService).shareUtils.buildUrl(page!!.shortcut), keyboard.editor.text.toString())
        assertEquals(1L, FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).get().result?.get("usage.boards"))
    }

    @Test
    fun aPageMadeInTheAppGoesInAsItsLink() {
        var page: NIFolder? = null
        val keyboard = keyboardOnBoard(sharesUsed = 0) { board ->
            // Made as the page editor makes a page with its first item.
            val editor = pagesViewModel(c).apply { initializeBoardId(board.boardUid, null, null, true, true, true, null, null, CreatingMode.NONE, "", null) }
            editor.pageName.value = "Pottery"
            editor.createPage(board.boardUid, editor.pageName, CacheKeys.randomString(28), listOf(mapOf("type" to "text", "title" to "Lena's Pottery")))
            idleUntil { page = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, editor.pageShortcut!!) }; page != null }
        }
        idleUntil { keyboard.scrollToEnd(); keyboard.find("Pottery") != null }
        keyboard.find("Pottery")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertNotNull(page!!.shortcut)
        assertEquals((keyboard.service as BoardsInputMethodService).shareUtils.buildUrl(page!!.shortcut), keyboard.editor.text.toString())
    }

    /**
     * Pages made on a board opened from home (+, Page, a headline, Back) go in as the links their
     * previews share, though the board's screen read the board's folder again after each page was made.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: home's boards show under its rows, over the bottom menu
    fun pagesMadeOnABoardGoInAsTheirLinks() {
        val (controller, board) = studioFromWelcome("keyboard-board-page")
        val activity = controller.get()
        assertTrue(clickText(activity, "Studio"))
        idleOnScreen(activity) { shown<FolderFragment>(activity)?.viewModel?.folder != null }
        val pages = listOf("Spring sale", "Summer classes").associateWith { title ->
            shown<FolderFragment>(activity)!!.viewModel.onAddClick()
            assertTrue(clickInSheet(activity, activity.getString(R.string.bxw)))
            idleOnScreen(activity) { pageEditor(activity) != null }
            val made = pageEditor(activity)!!.viewModel
            HeadlineUpdater(null, made, title, mutableStateOf(EditorAction.MainPager.INSTANCE)).invoke()
            var page: NIFolder? = null
            idleUntil { page = made.pageShortcut?.let { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, it) } }; page != null }
            assertTrue(clickText(activity, activity.getString(R.string.back)))
            idleOnScreen(activity) { shown<FolderFragment>(activity) != null }
            page!!.shortcut!!
        }
        controller.pause().stop().destroy()

        val keyboard = keyboards.start()
        // Studio is picked in the slide menu: the keyboard may start on the pages board, active too.
        val list = keyboard.screen.findViewById<RecyclerView>(R.id.slide_menu_list)
        idleUntil { keyboard.find("Studio", list) != null }
        (keyboard.find("Studio", list)!!.parent.parent as View).performClick()
        idleUntil { keyboard.scrollToEnd().let { keyboard.find("Spring sale") != null } }
        // The first page, made before the board's screen read the folder again for the second.
        keyboard.find("Spring sale")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals((keyboard.service as BoardsInputMethodService).shareUtils.buildUrl(pages.getValue("Spring sale")), keyboard.editor.text.toString())
    }

    /** Scrolls the keyboard's keys to the last one. */
    private fun Keyboard.scrollToEnd() {
        val keys = screen.findViewById<RecyclerView>(R.id.boardsRecyclerView)
        keys.scrollToPosition(keys.adapter!!.itemCount - 1)
    }

    @Test
    fun aFolderOpensInTheKeyboardAndItsTitleLeadsBack() {
        val pantry = FolderItem(title = "Pantry", type = ContentType.FOLDER)
        val keyboard = keyboardOnBoard(sharesUsed = 0) { board ->
            saveInBoard(c, board, pantry)
            saveInBoard(c, board, FolderItem(title = "Rice", text = "2 kg", type = ContentType.TEXT, parentFolderId = pantry.id))
        }
        idleUntil { keyboard.scrollToEnd(); keyboard.find("Pantry") != null }
        keyboard.find("Pantry")!!.performClick()
        idleUntil { keyboard.scrollToEnd(); keyboard.find("Rice") != null }
        assertEquals(null, keyboard.find("Soup"))
        // Its "Share folder" row inserts the folder's stored link.
        val shortcut = offMain { c.contentRepositoryProvider.get().getRawFolder(board!!.boardOwnerId, board!!.boardId, pantry.id!!) }?.shortcut
        assertNotNull(shortcut)
        keyboard.find(app.getString(R.string.keyboard_share_folder))!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals((keyboard.service as BoardsInputMethodService).shareUtils.buildUrl(shortcut), keyboard.editor.text.toString())
        keyboard.editor.setText("")

        // The folder's title row (scrolled back to), the default emoji before its title, goes back to the board's root.
        idleUntil { keyboard.screen.findViewById<RecyclerView>(R.id.boardsRecyclerView).scrollToPosition(0); keyboard.find(app.getString(R.string.default_emoji) + "Pantry") != null }
        keyboard.find(app.getString(R.string.default_emoji) + "Pantry")!!.performClick()
        idleUntil { keyboard.scrollToEnd(); keyboard.find("Soup") != null }
        assertEquals(null, keyboard.find("Rice"))
        keyboard.find("Soup")!!.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        assertEquals("Tomato soup, 4 euro", keyboard.editor.text.toString())
    }

    @Test
    fun itemsPickedByALongTapAreSharedAsOneLink() {
        val keyboard = keyboardOnBoard(sharesUsed = 0) { board ->
            saveInBoard(c, board, FolderItem(title = "Salad", text = "Green salad, 3 euro", type = ContentType.TEXT))
        }
        assertTrue(keyboard.find("Soup")!!.performLongClick())
        idleUntil { keyboard.scrollToEnd(); keyboard.find("Salad") != null }
        keyboard.find("Salad")!!.performClick()
        val bar = keyboard.screen.findViewById<View>(R.id.iv_share)
        assertTrue(bar.isShown)
        assertTrue(keyboard.texts().toString(), "2 " in keyboard.texts())
        assertEquals("", keyboard.editor.text.toString())

        bar.performClick()
        idleUntil { keyboard.editor.text.isNotEmpty() }
        // The selection, kept by the backend under a share shortcut of its own, goes in as that link.
        val base = (keyboard.service as BoardsInputMethodService).shareUtils.buildUrl("")
        val link = keyboard.editor.text.toString()
        assertTrue(link, link.startsWith(base) && link.length > base.length)
        assertFalse(bar.isShown)
    }
}
