package dorvotro

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.galvonex.BoardMessage
import app.run.clickText
import app.run.clickTextIn
import app.run.createBoard
import app.run.goOnline
import app.run.idleUntil
import app.run.launchHome
import app.run.offMain
import app.run.rootItems
import app.run.saveVideoItem
import app.run.signUpWithBoard
import app.run.tapViewText
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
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

/**
 * A board's video, opened in its preview, is copied through the destination picker
 * into a folder of another board (the picker's confirm, ClickDispatcher; its back goes up a folder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CopyVideoToBoardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() {
        System.clearProperty("robolectric.createActivityContexts")
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun videoIsCopiedIntoAnotherBoard() {
        goOnline(app)
        val board = signUpWithBoard(c, "copy-video${System.nanoTime()}@example.com", "Clips")
        val archive = createBoard(c, "Archive")
        val reels = FolderItem(title = "Reels", type = ContentType.FOLDER)
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(reels, archive.boardUid) }
        // The sheet sizes itself by the activity's display, which only an activity context has under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = launchHome()
        val root = board.boardId.dropLast(1) + "~"
        val item = saveVideoItem(c, board)
        // The item with the id the board gave it, as the board screen hands it to the preview.
        activity.boardsRouter.createFolder(board.boardOwnerId, board.boardId, root, item, false, true, true, false, BoardMessage.Board) {}
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        val player = controller.get()

        assertTrue(clickText(player, app.getString(R.string.copy)))
        fun picker() = player.supportFragmentManager.fragments.filterIsInstance<InsertContentFragment>().firstOrNull { it.isResumed }
        idleUntil { picker() != null }
        // The destination board is tapped in the list, then its folder; back goes up to the board's
        // root, where the folder is tapped again.
        idleUntil { clickTextIn(picker()!!.requireView(), "Archive") }
        idleUntil { tapViewText(picker()!!.requireView(), "Reels") }
        idleUntil { picker()!!.viewModel.folder?.id == reels.id }
        picker()!!.binding.btnBack.performClick()
        idleUntil { picker()!!.viewModel.folder?.id == archive.boardId.dropLast(1) + "~" && tapViewText(picker()!!.requireView(), "Reels") }
        idleUntil { picker()!!.viewModel.folder?.id == reels.id && picker()!!.binding.tvInsert.isEnabled }
        picker()!!.binding.tvInsert.performClick()
        fun copied() = offMain { c.contentRepositoryProvider.get().getRawFolder(archive.boardOwnerId, archive.boardId, reels.id!!) }?.content
            ?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { it.title to it.text } } }
        idleUntil { picker() == null && !copied().isNullOrEmpty() }

        assertEquals(listOf("Walk" to item.text), copied())
        assertEquals(listOf("Reels" to null), rootItems(c, archive))
        assertEquals(listOf("Walk" to item.text), rootItems(c, board))
        controller.pause().stop().destroy()
    }
}
