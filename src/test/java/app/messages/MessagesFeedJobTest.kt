package app.messages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardsState
import app.di2.AppComponentImpl
import app.message.coroutines.ReactionEmojis
import app.messages3.MessagesRepository2
import app.postmessage.PostMessageViewModel
import app.run.clickText
import app.run.idleUntil
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 9, job 1: the messages tab (navigation_key 6) shows a posted message, and a reaction on it is counted. */
@RunWith(RobolectricTestRunner::class)
class MessagesFeedJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun messagesTabShowsAPostedMessageAndCountsAReaction() {
        val board = signUpWithBoard(c, "feed${System.nanoTime()}@example.com", "Shop")
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("navigation_key", 6)
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { "We open at nine." in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Opening hours" in screenTexts(activity))

        // A reaction shows at once, but a later change of the boards redraws the feed without it.
        idleUntil { c.contentRepositoryProvider.get().getBoardsState().value is BoardsState.Loaded }
        val thumbsUp = ReactionEmojis.defaultReaction.emoji
        assertTrue(clickText(activity, "+$thumbsUp"))
        idleUntil { "$thumbsUp 1" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "$thumbsUp 1" in screenTexts(activity))
        val stored = { (c.contentSourceProvider.get() as MessagesRepository2).messages.values.single().reactions }
        idleUntil { stored()?.get(thumbsUp) == 1 }
        assertEquals(1, stored()?.get(thumbsUp))
        controller.pause().stop().destroy()
    }
}
