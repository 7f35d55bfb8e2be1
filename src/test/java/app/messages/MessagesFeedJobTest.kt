/*
 * Runs the messages feed under Robolectric against freshly signed-up accounts. Posts are made
 * through PostMessageViewModel directly; RootActivity is then opened on the messages tab and
 * checked through its screen texts, its MessagesFragment's view model and the messages map of
 * MessagesRepositoryImpl. The tests cover reactions, read marks, the notifications banner, delete
 * and edit menus by role, and attachments whose board is inactive or not loaded. Each test builds
 * and tears down its own activity controller, and the FirebaseAuth session is signed out after
 * every test.
 */
package app.messages

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.boards.BoardsState
import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.di2.AppComponentImpl
import app.message.coroutines.ReactionEmojis
import app.messages3.MessagesRepositoryImpl
import app.postmessage.PostMessageViewModel
import app.garrinor.FolderFragment
import app.run.clickInDialog
import app.run.clickText
import app.run.createBoard
import app.run.signUpWithRecord
import app.run.dialogTexts
import app.run.fragments
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.saveInBoard
import app.run.screenTexts
import app.run.setUserRecord
import app.run.shown
import app.run.shownDialog
import app.run.signUpPoster
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The messages tab (navigation_key 6) shows a posted message, and a reaction on it is counted. */
@RunWith(RobolectricTestRunner::class)
class MessagesFeedJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    /**
     * The app's generated component, cast to its implementation; its providers give the
     * repositories and view model dependencies used below.
     */
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun messagesTabShowsAPostedMessageAndCountsAReaction() {
        // Posts without the UI, before the feed opens; the wait on the feed's text covers the
        // message reaching it.
        val board = signUpWithBoard(c, "feed${System.nanoTime()}@example.com", "Shop")
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("navigation_key", 6)
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { "We open at nine." in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Opening hours" in screenTexts(activity))

        // A reaction shows at once, and still shows once a later change of the boards (a second board) redraws the feed.
        idleUntil { c.contentRepositoryProvider.get().getBoardsState().value is BoardsState.Loaded }
        val thumbsUp = ReactionEmojis.defaultReaction.emoji
        // The add-reaction control is labelled with a plus and the default emoji; the assert fails
        // if clickText reports no tap.
        assertTrue(clickText(activity, "+$thumbsUp"))
        // After the tap, the chip reads the emoji followed by its count, 1.
        idleUntil { "$thumbsUp 1" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "$thumbsUp 1" in screenTexts(activity))
        // Reads the reactions of the only stored message; single() throws if there is not exactly
        // one.
        val stored = { (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.values.single().reactions }
        idleUntil { stored()?.get(thumbsUp) == 1 }
        assertEquals(1, stored()?.get(thumbsUp))
        // Making a second board is the later change that redraws the feed.
        createBoard(c, "Bakery")
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // Two boards in the view model mean the change has reached the feed.
        idleUntil { feed.viewModel.boards.size == 2 }
        // This wait is meant to time out: for three seconds it watches for the count to drop, and
        // the assert below fails if it did.
        idleUntil(3000) { "$thumbsUp 1" !in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "$thumbsUp 1" in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    /**
     * Opens RootActivity on the messages tab with the same extra as the first test and returns the
     * controller, so each caller tears its own activity down.
     */
    private fun openMessagesTab() = Robolectric.buildActivity(
        RootActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("navigation_key", 6),
    ).setup()

    /**
     * Loads the board with its attachments before submitting, so the post carries them; with the
     * default empty list it posts a bare message.
     */
    private fun post(board: BoardData2, attachments: List<FolderItem> = emptyList()) =
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get()).run {
            loadBoard(board.boardOwnerId, board.boardId, attachments)
            submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        }

    /**
     * Fetched anew on each read; the cast throws ClassCastException if the provider gives another
     * repository.
     */
    private val stored get() = (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages

    /** A message seen in the feed is marked read when the feed is left, and comes back read. */
    @Test
    fun aMessageSeenInTheFeedIsMarkedRead() {
        post(signUpWithBoard(c, "reader${System.nanoTime()}@example.com", "Shop"))
        val controller = openMessagesTab()
        idleUntil { "We open at nine." in screenTexts(controller.get()) }
        // While the feed is still open, the stored message is unread.
        assertEquals(false, stored.values.single().isRead)
        // The feed notes the message as seen once its list has laid it out.
        val feed = fragments(controller.get().supportFragmentManager).filterIsInstance<MessagesFragment>().single().viewModel
        // The pause below comes only after this flag is set, so the read mark is tested on a
        // message the feed has seen.
        idleUntil { feed.state.value.items.singleOrNull()?.isScheduledAsRead == true }

        // Pausing alone stands for leaving the feed; stop and destroy follow only once the stored
        // flag has turned true, within ten seconds.
        controller.pause()
        idleUntil(10000) { stored.values.singleOrNull()?.isRead == true }
        assertEquals(true, stored.values.single().isRead)
        controller.stop().destroy()
    }

    /** With notifications off, the feed asks to turn them on; its banner, once closed, stays closed. */
    @Test
    fun aClosedNotificationsBannerStaysClosed() {
        signUpWithBoard(c, "banner${System.nanoTime()}@example.com", "Shop")
        // Notifications are turned off through the shadow NotificationManager, the condition for
        // the banner to show.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val banner = app.getString(R.string.messages_notifications_banner)
        val first = openMessagesTab()
        idleUntil { banner in screenTexts(first.get()) }
        // The banner's close button carries the platform's cancel label.
        assertTrue(clickText(first.get(), app.getString(android.R.string.cancel)))
        idleUntil { banner !in screenTexts(first.get()) }
        // The first activity is destroyed, so the closed state must outlive it to pass the check
        // below.
        first.pause().stop().destroy()

        val again = openMessagesTab()
        // Waiting for the empty-feed text ensures the second screen is drawn, so the banner's
        // absence is not just a screen still loading.
        idleUntil { app.getString(R.string.messages_feed_empty) in screenTexts(again.get()) }
        assertFalse(screenTexts(again.get()).toString(), banner in screenTexts(again.get()))
        again.pause().stop().destroy()
    }

    /** The owner deletes a message from its card's menu (the dropdown's delete item, as its click runs it). */
    @Test
    fun theOwnerDeletesAMessageFromTheFeed() {
        post(signUpPoster(c, "deleter${System.nanoTime()}@example.com", "Shop"))
        val controller = openMessagesTab()
        val activity = controller.get()
        idleUntil { "We open at nine." in screenTexts(activity) }
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // The card's two menu items are built after the text shows, so they are waited for.
        idleUntil { feed.viewModel.state.value.items.single().menuItems.size == 2 }
        val card = feed.viewModel.state.value.items.single()
        // Index 1 is checked to be the delete item by its text before it is used.
        assertEquals(R.string.post_options_delete_message, card.menuItems[1].textResId)
        feed.viewModel.onMenuItemClick(card.menuItems[1], card)
        // Done only when the stored map is empty and the text has also left the screen.
        idleUntil { stored.isEmpty() && "We open at nine." !in screenTexts(activity) }
        assertTrue(stored.isEmpty())
        assertFalse(screenTexts(activity).toString(), "We open at nine." in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    /** On a board shared with write access, an editor may edit and delete their own message, and not the owner's. */
    @Test
    fun anEditorMayEditAndDeleteOnlyTheirOwnMessage() {
        // One stamp makes both addresses new for this run.
        val stamp = System.nanoTime()
        val editor = "co-editor$stamp@example.com"
        val board = signUpWithBoard(c, "owner$stamp@example.com", "Shop")
        post(board)
        val members = MembersViewModel(c.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded(editor)
        // The owner, still signed in, submits the editor's address at WRITE access, run off the
        // main thread.
        offMain { members.submit(members.state.value, BoardAccessPermission.WRITE) }
        FirebaseAuth.getInstance().signOut()
        // The editor signs up under the shared address, so from here the feed is seen as the
        // editor.
        signUpWithRecord(c, editor)

        val controller = openMessagesTab()
        val activity = controller.get()
        idleUntil { "We open at nine." in screenTexts(activity) }
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // The editor posts only after the feed has loaded the shared board.
        idleUntil { feed.viewModel.boards.isNotEmpty() }
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Sunday", "Closed on Sunday.", null, false)
        // Menu text ids of the one card with that text; null if there is no such card, an empty
        // list if it has no menu.
        fun menu(text: String) = feed.viewModel.state.value.items.singleOrNull { it.messageText == text }?.menuItems?.map { it.textResId }
        idleUntil { menu("Closed on Sunday.")?.size == 2 }
        // The editor's own message offers both settings and delete.
        assertEquals(listOf(R.string.post_options_button_advanced_setttings, R.string.post_options_delete_message), menu("Closed on Sunday."))
        // The owner's message offers the editor nothing.
        assertEquals(emptyList<Int>(), menu("We open at nine."))
        controller.pause().stop().destroy()
    }

    /** Saves the text "Soup" at the board's root and posts a message with it attached. */
    private fun postSoupAttachment(board: BoardData2) {
        saveInBoard(c, board, FolderItem(title = "Soup", text = "Soup of the day", type = ContentType.TEXT))
        // The root folder id is the board id with its last character replaced by a tilde: an id
        // such as b7 gives b~.
        val root = board.boardId.dropLast(1) + "~"
        // Reads the root folder back and takes its one id, the saved Soup; the null checks and
        // single() fail the test if the save did not land.
        val soup = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, root) }!!.content!!.ids!!.single()
        // The attachment refers to the saved item by that id.
        post(board, listOf(FolderItem(id = soup, title = "Soup", type = ContentType.TEXT)))
    }

    /**
     * An attachment of an inactive board's message asks for the board first; the owner activates it
     * from that dialog (the plan leaves an activation), and the attachment then opens in its board.
     */
    @Test
    fun anAttachmentOpensInItsBoardOnceTheBoardIsActivated() {
        val board = signUpWithBoard(c, "attacher${System.nanoTime()}@example.com", "Menu")
        // Limit 2, usage 0 and no active boards: the board is inactive, yet an activation is left
        // for the dialog to use; the lambda waits for the loaded user's limit.
        setUserRecord(c, board.boardOwnerId, mapOf("plan" to mapOf("limits" to mapOf("boards" to 2L)), "usage" to mapOf("boards" to 0L),
            "activeBoards" to emptyList<String>())) { it.plan?.limits?.boardLimit == 2 }
        postSoupAttachment(board)

        val controller = openMessagesTab()
        val activity = controller.get()
        idleUntil { "Soup" in screenTexts(activity) }
        assertTrue(clickText(activity, "Soup"))
        val gotIt = app.getString(R.string.board_inactive_button)
        // Waits, with the activity on screen, for a dialog that holds the activation button.
        idleOnScreen(activity) { shownDialog()?.let { gotIt in dialogTexts(it) } == true }
        // When no dialog is found, the failure message lists the fragments.
        assertTrue(clickInDialog(checkNotNull(shownDialog()) { "no dialog: " + fragments(activity.supportFragmentManager) }, gotIt))
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // The card reports the board active once the activation is done, within 15 seconds.
        idleOnScreen(activity, 15000) { feed.viewModel.state.value.items.single().isBoardActive }

        assertTrue(clickText(activity, "Soup"))
        idleOnScreen(activity, 10000) { shown<FolderFragment>(activity) != null }
        assertNotNull(fragments(activity.supportFragmentManager).toString(), shown<FolderFragment>(activity))
        // The board opened is the attachment's board, as the voice repository's current board uid
        // shows.
        assertEquals(board.boardUid, c.voiceRepositoryProvider.get().getBoardUid())
        controller.pause().stop().destroy()
    }

    /** An attachment whose board is not among the loaded boards (the keyboard's reload cleared them) leaves the feed not updating. */
    @Test
    fun anAttachmentOfABoardNotLoadedLeavesTheFeedNotUpdating() {
        val board = signUpWithBoard(c, "unloaded${System.nanoTime()}@example.com", "Menu")
        postSoupAttachment(board)
        val controller = openMessagesTab()
        val activity = controller.get()
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // Both the card's active board and the attachment's text must show before the cache is
        // cleared.
        idleUntil { feed.viewModel.state.value.items.singleOrNull()?.isBoardActive == true && "Soup" in screenTexts(activity) }
        c.contentRepositoryProvider.get().clearCache()
        // The feed's progress bar animates endlessly, asking for a frame on every frame: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        assertTrue(clickText(activity, "Soup"))
        // A condition that never holds turns this into a fixed three-second wait for the tap's
        // effect.
        idleUntil(3000) { false }
        // The flag is read before teardown and asserted only after frames are unpaused, so a
        // failing assert does not leave frames paused for later tests.
        val updating = feed.viewModel.state.value.isFeedUpdating
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        assertFalse(updating)
    }
}
