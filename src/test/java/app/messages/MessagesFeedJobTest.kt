package app.messages

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.message.coroutines.ReactionEmojis
import app.messages3.MessagesRepository2
import app.postmessage.PostMessageViewModel
import app.run.idleUntil
import app.run.messagesViewModel
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, jobs 1 and 2: a posted message appears in the feed, a reaction is counted. */
@RunWith(RobolectricTestRunner::class)
class MessagesFeedJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun postedMessageShowsInTheFeedAndAReactionIsCounted() {
        val board = signUpWithBoard(c, "poster@example.com", "Shop")

        val feed = messagesViewModel(c)
        feed.subscribeToData(null, null)
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        idleUntil { feed.state.value.items.any { it.messageTitle == "Opening hours" } }
        val message = feed.state.value.items.single()
        assertEquals("We open at nine.", message.messageText)

        val thumbsUp = ReactionEmojis.reactions.first()
        feed.addReaction(message, thumbsUp)
        assertEquals(1, feed.state.value.items.single().messageReaction?.reactionToCountMap?.get(thumbsUp.emoji))
        val stored = { (c.contentSourceProvider.get() as MessagesRepository2).messages[message.messageId]?.reactions }
        idleUntil { stored()?.get(thumbsUp.emoji) == 1 }
        assertEquals(1, stored()?.get(thumbsUp.emoji))
    }
}
