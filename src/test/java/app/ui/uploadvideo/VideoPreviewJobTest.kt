/*
 * Checks the video preview from opening to delete. The test signs up with a board holding one
 * saved video item and opens that board from home. It has the activity's router open the item and
 * expects VideoPlayerActivity to be started for a result. It then builds that activity from the
 * recorded intent, waits for the preview's player and checks the media uri and the title. Finally
 * it deletes the item through the confirm dialog and expects an empty root folder and a finishing
 * player.
 */
package app.ui.uploadvideo

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.clickTextIn
import app.run.goOnline
import app.run.idleUntil
import app.galvonex.BoardMessage
import app.run.openBoardFromHome
import app.run.offMain
import app.run.rootItems
import app.run.screenTexts
import app.run.saveVideoItem
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An uploaded video item of a board opens in the video preview, which plays it under its title;
 * its delete, once confirmed, removes the item from the board and closes the preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VideoPreviewJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun uploadedVideoPlaysInItsPreviewAndIsDeletedFromIt() {
        goOnline(app)
        val board = signUpWithBoard(c, "preview${System.nanoTime()}@example.com", "Clips")
        // The folder id is the board id with its last character replaced by "~"; for example "ab1"
        // gives "ab~".
        val root = board.boardId.dropLast(1) + "~"
        val item = saveVideoItem(c, board)
        // The item's text is the same value later compared with the player's media uri.
        assertEquals(listOf("Walk" to item.text), rootItems(c, board))
        val (home, _) = openBoardFromHome("Clips")
        val activity = home.get()
        // The board screen opens the item, with its id in the board, in the video player.
        item.id = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, root) }!!.content!!.ids!!.single()
        // The empty callback is not waited on, because the started intent is read right after.
        activity.boardsRouter.createFolder(board.boardOwnerId, board.boardId, root, item, false, true, true, false, BoardMessage.Board) {}
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VideoPlayerActivity::class.java.name, started.intent.component?.className)
        // Robolectric does not launch a started activity by itself, so the player is built and set
        // up from the recorded intent.
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, started.intent).setup()
        val player = controller.get()
        val preview = player.supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        // Waits for the player to exist before reading its current media item.
        idleUntil { preview.player != null }
        assertEquals(item.text, preview.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(screenTexts(player).toString(), "Walk" in screenTexts(player))

        assertTrue(clickText(player, app.getString(R.string.delete)))
        // The confirm dialog's delete, once the dialog shows.
        var confirmed = false
        // The dialog or its button may not be there yet. Each poll retries the click and stores
        // the outcome in confirmed, so the loop stops once the click succeeds.
        idleUntil { confirmed = ShadowDialog.getLatestDialog()?.window?.let { clickTextIn(it.decorView, app.getString(R.string.delete)) } == true; confirmed }
        assertTrue(confirmed)
        idleUntil { rootItems(c, board).isEmpty() }
        assertEquals(emptyList<Pair<String?, String?>>(), rootItems(c, board))
        // A confirmed delete finishes the player activity.
        assertTrue("the preview closes", player.isFinishing)
        // Both activities are taken to destroyed so neither outlives the test.
        controller.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
