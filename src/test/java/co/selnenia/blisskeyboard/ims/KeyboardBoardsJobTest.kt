/*
 * Starts the keyboard through KeyboardRule and checks where its controls lead: the slide menu's
 * create button and board list, a campaign banner, the no-boards message, the board-limit blocker,
 * and the locked-device promo. Most tests sign up a fresh account, activate and refresh boards on
 * a background coroutine, then poll with idleUntil until the keyboard shows a text or view before
 * acting. The tests read intents the keyboard starts from the application's shadow. startApp turns
 * the next one into a RootActivity, so it must run after the click that started it.
 */
package co.selnenia.blisskeyboard.ims

import android.os.UserManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.paywall.PaywallFragment
import app.run.KeyboardRule
import app.run.fragments
import app.run.goOnline
import app.run.idleUntil
import app.run.offMain
import app.run.signUp
import app.run.signUpWithBoard
import app.run.createBoard
import app.run.saveInBoard
import androidx.recyclerview.widget.RecyclerView
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The keyboard's ways into the app (the slide menu's create-board button,
 * the board-limit blocker's upgrade, a campaign's banner shown as the keyboard starts), and on a locked
 * device, its promo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class KeyboardBoardsJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    @get:Rule val keyboards = KeyboardRule()
    private val c = keyboards.c

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun tearDown() {
        // Runs after every test, even tests that never set the document, so a banner set by one
        // test can't show in another test's keyboard.
        campaigns.delete()
    }

    /** The campaigns the stand-in server hands out (notifications-getBanners); its store outlives the test. */
    private val campaigns = FirebaseFirestore.getInstance().collection("client-configuration").document("notifications")

    /** The app started by the intent the keyboard started; the caller closes it. */
    private fun startApp() = Robolectric.buildActivity(RootActivity::class.java, shadowOf(app).nextStartedActivity).setup()

    @Test
    fun slideMenuCreatesABoardInTheApp() {
        // nanoTime in the address gives each run its own account.
        val board = signUpWithBoard(c, "keyboard-create${System.nanoTime()}@example.com", "Menu")
        val boards = c.contentRepositoryProvider.get()
        // Launched without waiting, and runCatching drops any failure. The test only goes on once
        // idleUntil sees the keyboard showing the board.
        CoroutineScope(Dispatchers.IO).launch { runCatching { boards.activateBoard(board.boardUid); boards.refreshBoards() } }
        val keyboard = keyboards.start()
        // The open-board button showing is taken as the sign that a board is loaded before the
        // slide menu is read.
        idleUntil { keyboard.find(app.getString(R.string.keyboard_open_board)) != null }

        // The slide menu's action button.
        val create = keyboard.screen.findViewById<TextView>(R.id.slide_menu_action)
        assertEquals(app.getString(R.string.create_board), create.text.toString())
        assertTrue(create.isShown)
        create.performClick()
        // Consumes the intent the click just started, so it must come after performClick.
        val controller = startApp()
        val activity = controller.get()
        idleUntil { fragments(activity.supportFragmentManager).any { it is NewBoardFragment && it.isResumed } }
        assertTrue(fragments(activity.supportFragmentManager).any { it is NewBoardFragment && it.isResumed })
        controller.pause().stop().destroy()
    }

    @Test
    fun slideMenuSwitchesTheKeyboardToAnotherBoard() {
        val menu = signUpWithBoard(c, "keyboard-switch${System.nanoTime()}@example.com", "Menu")
        val drinks = createBoard(c, "Drinks")
        val boards = c.contentRepositoryProvider.get()
        // Both are active from their creation: the activation changes no list, so only a refresh
        // follows its Updated with the Loaded that saveInBoard waits for.
        offMain { runCatching { boards.activateBoard(menu.boardUid); boards.activateBoard(drinks.boardUid); boards.refreshBoards() } }
        saveInBoard(c, menu, FolderItem(title = "Soup", text = "Tomato soup", type = ContentType.TEXT))
        saveInBoard(c, drinks, FolderItem(title = "Lemonade", text = "Lemonade, 2 euro", type = ContentType.TEXT))
        CoroutineScope(Dispatchers.IO).launch { runCatching { boards.refreshBoards() } }
        val keyboard = keyboards.start()
        val service = keyboard.service as BoardsInputMethodService
        // Waits for both boards to be active, so the board picked below is chosen from the full
        // list.
        idleUntil { keyboard.find(app.getString(R.string.keyboard_open_board)) != null && service.activeBoards().size == 2 }

        // The board not shown yet, tapped in the slide menu's list of boards.
        val (other, item) = if (service.currentBoard?.boardUid == menu.boardUid) drinks to "Lemonade" else menu to "Soup"
        val list = keyboard.screen.findViewById<RecyclerView>(R.id.slide_menu_list)
        idleUntil { keyboard.find(other.boardTitle, list) != null }
        (keyboard.find(other.boardTitle, list)!!.parent.parent as View).performClick()
        val keys = keyboard.screen.findViewById<RecyclerView>(R.id.boardsRecyclerView)
        // Scrolls to the last key on each try, because RecyclerView only creates views for rows in
        // view and the item may sit at the end.
        idleUntil { keys.scrollToPosition(keys.adapter!!.itemCount - 1); keyboard.find(item, keys) != null }
        assertEquals(other.boardUid, service.currentBoard?.boardUid)

        // The keyboard opened again starts at the board last shown.
        service.onDestroy()
        val again = keyboards.start()
        val next = again.service as BoardsInputMethodService
        idleUntil { next.currentBoard != null && again.find(app.getString(R.string.keyboard_open_board)) != null }
        assertEquals(other.boardUid, next.currentBoard?.boardUid)
    }

    @Test
    fun campaignBannerShowsAsTheKeyboardStartsAndOpensItsPaywall() {
        val board = signUpWithBoard(c, "keyboard-campaign${System.nanoTime()}@example.com", "Menu")
        // Written before the keyboard starts, so the banner is already handed out when the
        // keyboard loads. Its campaignId "spring" is expected back in the paywall intent.
        campaigns.set(mapOf("banners" to listOf(mapOf("id" to "kb-1", "campaignId" to "spring", "type" to "keyboardBanner", "title" to "Spring sale"))))
        val boards = c.contentRepositoryProvider.get()
        CoroutineScope(Dispatchers.IO).launch { runCatching { boards.activateBoard(board.boardUid); boards.refreshBoards() } }
        val keyboard = keyboards.start()
        idleUntil { "Spring sale" in keyboard.texts() }

        assertTrue(keyboard.tap("Spring sale"))
        // peek waits without consuming the intent, which the next line then takes.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val paywall = shadowOf(app).nextStartedActivity
        // The same navigation_key value, 8, is expected from the board-limit button below.
        assertEquals(8, paywall.getIntExtra("navigation_key", 0))
        assertEquals("spring", paywall.getStringExtra("monetization_campaign_id_key"))
    }

    @Test
    fun noBoardsOffersToCreateOne() {
        signUp(c, "keyboard-none${System.nanoTime()}@example.com")
        val boards = c.contentRepositoryProvider.get()
        CoroutineScope(Dispatchers.IO).launch { runCatching { boards.refreshBoards() } }
        val keyboard = keyboards.start()
        val none = app.getString(R.string.keyboard_no_boards)
        idleUntil { none in keyboard.texts() }
        assertTrue(keyboard.texts().containsAll(listOf(none, app.getString(R.string.create_board))))
    }

    @Test
    fun boardLimitReachedOffersTheUpgradeInTheApp() {
        val board = signUpWithBoard(c, "keyboard-limit${System.nanoTime()}@example.com", "Menu")
        // The backend's record: a free plan of one board, used.
        offMain {
            // One board allowed and one board used, so usage equals the limit. await runs through
            // offMain, and the write finishes before the user is reloaded.
            FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
                "plan" to mapOf("limits" to mapOf("boards" to 1L), "activations" to listOf(mapOf("plan" to "free-plan"))),
                "usage" to mapOf("boards" to 1L),
            )).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        // Waits until the reloaded user carries the limit of 1 before the keyboard starts, so the
        // blocker shows on start.
        idleUntil { users.getUser()?.plan?.limits?.boardLimit == 1 }
        val boards = c.contentRepositoryProvider.get()
        CoroutineScope(Dispatchers.IO).launch { runCatching { boards.activateBoard(board.boardUid); boards.refreshBoards() } }

        val keyboard = keyboards.start()
        val title = app.getString(R.string.board_limit_title)
        idleUntil { title in keyboard.texts() }
        // The message's argument is the limit, passed as the string "1".
        assertTrue(keyboard.texts().containsAll(listOf(title, app.getString(R.string.board_limit_message, "1"))))

        assertTrue(keyboard.tap(app.getString(R.string.board_limit_button)))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // peek rather than next, so that startApp can still take this intent.
        assertEquals(8, shadowOf(app).peekNextStartedActivity().getIntExtra("navigation_key", 0))
        val controller = startApp()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        controller.pause().stop().destroy()
    }

    @Test
    fun lockedDeviceShowsThePromoThatOpensTheKeyboardSettings() {
        // Set through the UserManager shadow before the keyboard starts. It is turned back to
        // unlocked at the end of the test.
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        val keyboard = keyboards.start()
        val open = app.getString(R.string.layout_label_open_keyboard_settings_button)
        assertTrue(open in keyboard.texts())
        // While the device is locked, the keyboard builds no board keys, only the promo.
        assertEquals(null, keyboard.screen.findViewById<View>(R.id.boardsRecyclerView))

        keyboard.find(open)!!.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(true)
    }
}
