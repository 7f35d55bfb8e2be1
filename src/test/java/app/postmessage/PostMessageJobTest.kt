/*
 * Drives the messages feed and its post screen inside a Robolectric RootActivity. Each result is
 * checked twice: once in the texts on screen and once in the messages map of
 * MessagesRepositoryImpl. Every test signs up a poster with a board named "News". It then either
 * opens the post screen through the feed's board picker or submits straight through
 * PostMessageViewModel. The fragment lookups filter on isResumed, so they return only the screen
 * in front. The activity-context property and the Firebase sign-in are both cleared after each
 * test.
 */
package app.postmessage

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import android.widget.TextView
import app.run.idleUntil
import app.messages.MessagesFragment
import app.messages3.MessagesRepositoryImpl
import app.namedialog.AddNameDialogFragment
import app.run.clickText
import app.run.clickInDialog
import app.run.dialogTexts
import app.run.shown
import app.run.shownDialog
import app.run.saveInBoard
import app.run.goOnline
import app.run.clickTextIn
import app.run.tapViewText
import android.view.View
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentFragment
import app.boards.BoardData2
import org.robolectric.android.controller.ActivityController
import app.run.screenTexts
import app.run.fragments
import android.widget.EditText
import app.run.signUpPoster
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A message posted from the messages tab shows in the feed; the free-message quota banner. */
@RunWith(RobolectricTestRunner::class)
class PostMessageJobTest {
    /**
     * Cast to AppComponentImpl so the tests can reach its providers directly and read the
     * repositories the app's screens write to.
     */
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() {
        // Cleared in teardown as well as set in a test, so a test that fails early still leaves
        // later tests without activity contexts.
        System.clearProperty("robolectric.createActivityContexts")
        auth.signOut()
    }

    /**
     * Null whenever no post screen is resumed, so several waits use null as the sign that the
     * screen has been left.
     */
    private fun post(activity: RootActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<PostMessageFragment>().firstOrNull { it.isResumed }

    /** The messages tab from the start, with the post screen opened from it for [board]. */
    private fun openPostScreen(board: BoardData2): ActivityController<RootActivity> {
        val app = ApplicationProvider.getApplicationContext<BoardsApp>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("navigation_key", 6)
        // setup() takes the activity through create, start and resume before the feed is looked
        // up.
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        // Hands off to the overload that works on a running activity. The first test calls that
        // overload again later without restarting.
        openPostScreen(controller.get(), board)
        return controller
    }

    /** The feed's field at its top (its click handler) asks for the board, then opens the post screen for it. */
    private fun openPostScreen(activity: RootActivity, board: BoardData2) {
        // A lambda rather than a value, so the feed is looked up when it is called. single() fails
        // if there is no feed or more than one.
        val feed = { fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single() }
        // Waits until the feed's view model holds boards, because the board picker opened next
        // lists them.
        idleUntil { fragments(activity.supportFragmentManager).any { it is MessagesFragment && it.viewModel.boards.isNotEmpty() } }
        feed().openPostMessage()
        idleUntil { activity.getString(R.string.messages_pick_board) in screenTexts(activity) }
        // The picker row's text is the board's emoji, a space and then its title. A false result
        // means no such row was on screen.
        assertTrue(clickText(activity, "${board.boardEmoji} ${board.boardTitle}"))
        idleUntil { post(activity) != null }
    }

    /** Types [title] and [text] into the post screen and taps its Post. */
    private fun writeAndPost(activity: RootActivity, title: String, text: String) {
        // The !! fails if no post screen is resumed, so callers must wait for it first.
        val view = post(activity)!!.requireView()
        // secondInput takes the title and firstInput the body. The edit test reads them back in
        // the same way.
        view.findViewById<EditText>(R.id.secondInput).setText(title)
        view.findViewById<EditText>(R.id.firstInput).setText(text)
        view.findViewById<TextView>(R.id.actionTextView).performClick()
    }

    @Test
    fun messagePostedFromTheFeedShowsInIt() {
        // A nanoTime suffix gives every run an unused address, so repeated sign-ups do not clash.
        val board = signUpPoster(c, "poster${System.nanoTime()}@example.com", "News")
        // The attach control's sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val controller = openPostScreen(board)
        val activity = controller.get()
        // A local shorthand that shadows the member. this.post(activity) calls the member, not
        // this local function.
        fun post() = this.post(activity)
        writeAndPost(activity, "Opening hours", "We open at nine.")

        // Without a sender name, the name sheet asks for one first.
        fun nameSheet() = fragments(activity.supportFragmentManager).filterIsInstance<AddNameDialogFragment>().firstOrNull { it.isResumed }
        idleUntil { nameSheet() != null }
        // The sheet is looked up again for each call, and clicking its label confirms the name
        // typed into input.
        nameSheet()!!.binding!!.input.setText("Ann")
        nameSheet()!!.binding!!.label.performClick()

        // Returns the first stored message, or null while nothing has been saved. The cast is what
        // reaches the in-memory map.
        val stored = { (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.values.firstOrNull() }
        idleUntil { stored() != null }

        // The post screen goes back to the feed, which shows it under the name given.
        idleUntil { post() == null && "We open at nine." in screenTexts(activity) }
        // The fragment list is passed as the failure message, so a failing run shows what was
        // attached.
        assertTrue(fragments(activity.supportFragmentManager).toString(), post() == null && shown<MessagesFragment>(activity) != null)
        assertTrue(screenTexts(activity).toString(), "Opening hours" in screenTexts(activity))
        // The feed puts the sender's name, a space and a middle dot in front of the rest, so this
        // prefix checks for the name given on the sheet.
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).any { it.startsWith("Ann \u00B7") })

        // Once given, the name is not asked again. The board's items picked in the attach control's sheet are posted with the message.
        saveInBoard(c, board, FolderItem(title = "Rehearsal plan", text = "Tuesday at six", type = ContentType.TEXT))
        saveInBoard(c, board, FolderItem(title = "Concert dress", text = "Black", type = ContentType.TEXT))
        goOnline(activity)
        // Uses the overload for an activity that is already running. Staying in the same activity
        // keeps the sender name that was already given.
        openPostScreen(activity, board)
        // Clicking titleText is what opens the InsertContentFragment sheet that the next lines
        // wait for.
        post()!!.requireView().findViewById<View>(R.id.titleText).performClick()
        fun sheet() = fragments(activity.supportFragmentManager).filterIsInstance<InsertContentFragment>().firstOrNull { it.isResumed }
        idleUntil { sheet() != null }
        // Each tap is retried inside idleUntil until its text is found and tapped: first the
        // folder "News", then the two items.
        idleUntil { clickTextIn(sheet()!!.requireView(), "News") }
        idleUntil { tapViewText(sheet()!!.requireView(), "Rehearsal plan") }
        idleUntil { tapViewText(sheet()!!.requireView(), "Concert dress") }
        sheet()!!.binding.tvInsert.performClick()
        // Posting waits until the sheet has closed and the view model holds exactly two
        // attachments.
        idleUntil { sheet() == null && post()!!.viewModel.attachmentItems().size == 2 }
        writeAndPost(activity, "Sunday", "Closed on Sunday.")
        // Either outcome ends the wait, so the next assert shows that the name sheet stayed away
        // instead of timing out.
        idleUntil { nameSheet() != null || post() == null }
        assertEquals(null, nameSheet())
        idleUntil { "Closed on Sunday." in screenTexts(activity) }
        // Two stored messages: the first post and this one. The Sunday message must carry both
        // attached ids in content.ids.
        assertEquals(2, (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.size)
        val sunday = (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.values.single { it.properties?.text == "Closed on Sunday." }
        assertEquals(2, sunday.content?.ids?.size)
        // Stops and destroys the activity, so its lifecycle does not carry over into the next
        // test.
        controller.pause().stop().destroy()
    }

    /** The owner edits their message from its menu in the messages feed; the feed shows the new text. */
    @Test
    fun messageEditedFromTheFeedShowsInIt() {
        val board = signUpPoster(c, "editor${System.nanoTime()}@example.com", "News")
        // Submits with no screen involved, through a new view model built on the component's
        // repositories, so the feed has exactly one message when it starts.
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        val app = ApplicationProvider.getApplicationContext<BoardsApp>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("navigation_key", 6)
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { "We open at nine." in screenTexts(activity) }

        // The card's menu item that edits (the dropdown's first item), as its click runs it.
        val feed = fragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().single()
        // single() also asserts that the feed holds only the message just submitted.
        val card = feed.viewModel.state.value.items.single()
        // Pins the first menu item to the edit entry before it is clicked, so a reordered menu
        // fails here rather than opening something else.
        assertEquals(R.string.post_options_button_advanced_setttings, card.menuItems.first().textResId)
        feed.viewModel.onMenuItemClick(card.menuItems.first(), card)
        fun post() = fragments(activity.supportFragmentManager).filterIsInstance<PostMessageFragment>().firstOrNull { it.isResumed }
        idleUntil { post() != null }
        val view = post()!!.requireView()
        assertEquals("Opening hours", view.findViewById<EditText>(R.id.secondInput).text.toString())
        view.findViewById<EditText>(R.id.secondInput).setText("New hours")
        view.findViewById<EditText>(R.id.firstInput).setText("We open at ten.")
        view.findViewById<TextView>(R.id.actionTextView).performClick()
        fun nameSheet() = fragments(activity.supportFragmentManager).filterIsInstance<AddNameDialogFragment>().firstOrNull { it.isResumed }
        // The name sheet may or may not appear, so either the sheet or the post screen closing
        // ends the wait. The name is filled in only if the sheet showed.
        idleUntil { nameSheet() != null || post() == null }
        nameSheet()?.let { it.binding!!.input.setText("Ann"); it.binding!!.label.performClick() }

        // Opens the messages route again through the activity's router before the feed's texts are
        // read.
        activity.boardsRouter.openBoardMessage(PostMessageBoardInfo())
        idleUntil { "We open at ten." in screenTexts(activity) }
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "New hours" in texts && "We open at nine." !in texts)
        // A single stored message shows that the edit replaced the original rather than adding a
        // second one.
        assertEquals(1, (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.size)
        controller.pause().stop().destroy()
    }

    /** Leaving a post with a typed title asks first; Discard goes back to the feed and posts nothing. */
    @Test
    fun leavingAChangedPostAsksBeforeDiscardingIt() {
        val board = signUpPoster(c, "discarder${System.nanoTime()}@example.com", "News")
        val controller = openPostScreen(board)
        val activity = controller.get()
        // Only the title is typed, and that alone must make back ask before leaving.
        post(activity)!!.requireView().findViewById<EditText>(R.id.secondInput).setText("Opening hours")
        activity.onBackPressedDispatcher.onBackPressed()

        val discard = activity.getString(R.string.alertActionDiscard)
        // The button text may differ in case from the string resource, so the match ignores case.
        idleUntil { shownDialog()?.let { dialog -> dialogTexts(dialog).any { it.equals(discard, ignoreCase = true) } } == true }
        assertTrue(clickInDialog(shownDialog()!!, discard))
        idleUntil { post(activity) == null && shown<MessagesFragment>(activity) != null }
        assertTrue(shown<MessagesFragment>(activity) != null)
        // An empty map shows that the discarded title was never submitted.
        assertTrue((c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.isEmpty())
        controller.pause().stop().destroy()
    }

    /** The free-message quota banner counts what the plan leaves: each posted message is counted. */
    @Test
    fun freeMessageQuotaBannerCountsWhatIsLeft() {
        val board = signUpPoster(c, "post-quota${System.nanoTime()}@example.com", "News")
        // Each post waits until the map's size reaches its count, so the second post is not
        // submitted before the first is stored.
        for (posted in 1..2) {
            PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
                .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
            idleUntil { (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages.size == posted }
        }
        // A new start loads the user again.
        val users = c.userRepositoryProvider.get()
        // Reloads the user, and the wait below requires its usage to include a message count.
        users.loadUser()
        idleUntil { users.getUser()?.usage?.messages != null }

        val controller = openPostScreen(board)
        val screen = post(controller.get())!!
        val banner = screen.requireView().findViewById<TextView>(R.id.labelOne)
        // After two posts, freeMessagesLeft must be 1, and the banner must show that number.
        assertEquals(1, screen.freeMessagesLeft)
        assertTrue(banner.isShown)
        assertTrue(banner.text.toString(), "1" in banner.text)
        controller.pause().stop().destroy()
    }
}

