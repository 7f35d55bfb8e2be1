package app.postmessage

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import android.widget.TextView
import androidx.core.os.bundleOf
import app.run.idleUntil
import app.run.offMain
import app.run.messagesViewModel
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, job 2: an edited message shows its new title and text in the feed, in its place. */
@RunWith(RobolectricTestRunner::class)
class PostMessageJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /** Built the way the view-model component builds it (app/di2, id 31), opened on [boardId]. */
    private fun postScreen(ownerId: String, boardId: String) =
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get()).apply { loadBoard(ownerId, boardId, null) }

    @After
    fun signOut() = auth.signOut()

    @Test
    fun editedMessageShowsInTheFeed() {
        val board = signUpWithBoard(c, "editor@example.com", "News")
        val feed = messagesViewModel(c)
        feed.subscribeToData(null, null)
        postScreen(board.boardOwnerId, board.boardId)
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        idleUntil { feed.state.value.items.isNotEmpty() }
        val posted = feed.state.value.items.single()

        postScreen(board.boardOwnerId, board.boardId)
            .submitPost(board.boardOwnerId, board.boardId, "New hours", "We open at ten.", posted.messageId, true)
        idleUntil { feed.state.value.items.any { it.messageTitle == "New hours" } }
        val edited = feed.state.value.items.single()
        assertEquals(posted.messageId, edited.messageId)
        assertEquals("We open at ten.", edited.messageText)
    }

    @Test
    fun freeMessageQuotaBannerCountsWhatIsLeft() {
        val board = signUpWithBoard(c, "post-quota@example.com", "News")
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
                .set(mapOf("plan" to mapOf("limits" to mapOf("messages" to 3L)), "usage" to mapOf("messages" to 1L)), SetOptions.merge()).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.user?.usage?.messages == 1 }

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val screen = PostMessageFragment().apply {
            arguments = bundleOf("post_message_data_key" to PostMessageBoardInfo(board.boardOwnerId, board.boardId, boardTitle = "News"))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val banner = screen.requireView().findViewById<TextView>(R.id.labelOne)
        assertEquals(2, screen.freeMessagesLeft)
        assertTrue(banner.isShown)
        assertTrue(banner.text.toString(), "2" in banner.text)
    }
}

