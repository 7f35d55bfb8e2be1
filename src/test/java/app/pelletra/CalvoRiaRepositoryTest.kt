/*
 * Checks that items saved through the repository from voiceRepositoryProvider are appended to the
 * folder's id list in the order they were saved, and that moveKey moves one id in front of
 * another. The test first writes the root folder straight to Firestore, then sets the board and
 * folder on the repository, and only then saves. It reads the ids back through the content
 * repository, using the owner, board and folder.
 */
package app.pelletra

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Items saved in a board's folder by the editor's repository read back in order, and reorder. */
@RunWith(RobolectricTestRunner::class)
class CalvoRiaRepositoryTest {

    @Test
    fun savedItemsReadBackInTheirOrderAndMoveBeforeAnother() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<BoardsApp>()
        val component = app.generatedComponent() as AppComponentImpl
        val repository = component.voiceRepositoryProvider.get()
        val content = component.contentRepositoryProvider.get()
        // Runs everything queued on the main looper, so work posted while the component starts has
        // finished before the test writes anything.
        shadowOf(Looper.getMainLooper()).idle()

        // The board's root folder, as the backend creates it with the board.
        FirebaseFirestore.getInstance().collection("users").document("owner1").collection("content")
            .document("board1").collection("folders").document("board~")
            .set(mapOf("content" to mapOf("ids" to emptyList<String>()))).await()

        // "owner1-board1" joins the same owner and board ids that the Firestore path uses and that
        // getRawFolder is given separately below.
        repository.setBoardId("owner1-board1")
        repository.setCurrentFolderId("board~")
        // Each save has to give the item an id, because the !! fails otherwise. The ids come out
        // in save order: first, second, third.
        val ids = listOf("first", "second", "third").map { title ->
            FolderItem(title = title, text = "$title text", type = ContentType.TEXT)
                .also { repository.saveFolderItem(it, null) }.id!!
        }
        assertEquals(ids, content.getRawFolder("owner1", "board1", "board~")!!.content!!.ids)

        // Moving ids[2] before ids[0] turns [first, second, third] into [third, first, second],
        // which is the order the next line asserts.
        repository.moveKey(ids[2], ids[0])
        assertEquals(listOf(ids[2], ids[0], ids[1]), content.getRawFolder("owner1", "board1", "board~")!!.content!!.ids)
    }
}
