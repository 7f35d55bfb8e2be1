/*
 * Drives a MessagePreviewViewModel built on the app's own DI component under Robolectric. A user
 * signs up with a board and posts through PostMessageViewModel, and the test waits for the post to
 * reach the messages feed. The preview is then pointed at that message's id and starts observing
 * it. One test checks the shown title and text, and that a reaction the preview schedules lands in
 * the repository's stored counts. The other clears the owner's active boards and waits for the
 * message to show its board as inactive.
 */
package messages.preview

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.boards.BoardData2
import app.media.bundle.DateTimeFormatter2
import app.media.bundle.NumberFormatter
import app.message.coroutines.ReactionEmojis
import app.messages.MessagesViewModel
import app.messages3.MessagesRepositoryImpl
import app.postmessage.PostMessageViewModel
import app.run.closeEditors
import app.run.idleUntil
import app.run.messagesViewModel
import app.run.setUserRecord
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A board message opens in the preview, and a reaction to it is stored. */
@RunWith(RobolectricTestRunner::class)
class MessagePreviewJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    /**
     * Set by previewOfAPost; stays null when a test fails before building one, and tearDown then
     * skips closing it.
     */
    private var preview: MessagePreviewViewModel? = null

    @After
    fun tearDown() {
        preview?.let { closeEditors(c, it) }
        FirebaseAuth.getInstance().signOut()
    }

    /** Built the way the view-model component builds it (app/di2, id 22). */
    private fun previewViewModel() = MessagePreviewViewModel(
        c.contentSourceProvider.get(), c.contentRepositoryProvider.get(), c.serverRepositoryProvider.get(), c.userRepositoryProvider.get(),
        MessagePresentationMapper(c.folderItemMapperProvider.get(), ReactionPresentationModelBuilder(NumberFormatter()), DateTimeFormatter2()),
        ReactionPresentationModelBuilder(NumberFormatter()), c.syncQueueProvider.get(), c.voiceRepositoryProvider.get(),
        c.mediaRepositoryProvider.get(), c.prefsRepositoryProvider.get(),
    )

    /** Signed up with the board "Bakery", "New bread" posted to it from the feed, and the preview observing that message. */
    private fun previewOfAPost(email: String): Triple<BoardData2, MessagesViewModel, MessagePreviewViewModel> {
        // The nanoTime suffix gives each run an unused email, so the sign-up does not meet an
        // existing account.
        val board = signUpWithBoard(c, "$email${System.nanoTime()}@example.com", "Bakery")
        val feed = messagesViewModel(c)
        // The feed is subscribed before the post, so the wait below can see the message arrive in
        // feed.state.
        feed.subscribeToData(null, null)
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "New bread", "Rye on Fridays.", null, false)
        // Waits until the post reaches the feed's items; single() below then requires exactly one
        // item with that title.
        idleUntil { feed.state.value.items.any { it.messageTitle == "New bread" } }

        // Kept in the field at once, so tearDown closes it even if a later step fails.
        val preview = previewViewModel().also { preview = it }
        // The target id is set before observing starts.
        preview.targetMessageId = feed.state.value.items.single { it.messageTitle == "New bread" }.messageId
        preview.startObserving()
        return Triple(board, feed, preview)
    }

    @Test
    fun previewShowsTheMessageAndStoresAReaction() {
        val (_, feed, preview) = previewOfAPost("previewer")
        // The message shows only once the preview's observation delivers it, so the test waits
        // instead of reading uiState at once.
        idleUntil { preview.uiState.value.message != null }
        val shown = preview.uiState.value.message!!
        assertEquals("New bread" to "Rye on Fridays.", shown.messageTitle to shown.messageText)

        val heart = ReactionEmojis.reactions.last()
        preview.scheduleAddMessageReaction(shown, heart.emoji)
        // Reads the reaction counts from the repository's messages map, keyed by message id; gives
        // null while the message or its reactions are missing.
        val stored = { (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages[shown.messageId]?.reactions }
        // Waits for a count of exactly 1 for that emoji: one reaction on a message that had none.
        idleUntil { stored()?.get(heart.emoji) == 1 }
        assertEquals(1, stored()?.get(heart.emoji))
        // The feed's editors are closed here because tearDown only closes the preview's.
        closeEditors(c, feed)
    }

    /** The shown message's board, the user's last active one, is deactivated: the preview shows it as inactive. */
    @Test
    fun previewShowsTheMessageInactiveOnceItsLastActiveBoardIsDeactivated() {
        val (board, feed, preview) = previewOfAPost("deactivator")
        idleUntil { preview.uiState.value.message?.isBoardActive == true }
        assertEquals(true, preview.uiState.value.message?.isBoardActive)

        // Clearing activeBoards leaves the owner with no active board; the predicate true accepts
        // whatever record comes back.
        setUserRecord(c, board.boardOwnerId, mapOf("activeBoards" to emptyList<String>())) { true }
        // Waits for three things: the preview's boards loaded, none of them activated, and the
        // message marked inactive.
        idleUntil { preview.boards.isNotEmpty() && preview.boards.none { it.activated } && preview.uiState.value.message?.isBoardActive == false }
        assertEquals(false, preview.uiState.value.message?.isBoardActive)
        closeEditors(c, feed)
    }
}
