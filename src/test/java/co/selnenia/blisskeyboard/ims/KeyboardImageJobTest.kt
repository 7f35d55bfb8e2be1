package co.selnenia.blisskeyboard.ims

import android.view.ContentInfo
import androidx.test.core.app.ApplicationProvider
import app.run.KeyboardRule
import app.run.goOnline
import app.run.idleUntil
import app.run.signUpFreeSharer
import app.run.saveInBoard
import app.run.storeMedia
import app.run.showBoardItem
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keyboard shares a board's image item into a chat's field that takes images (commitContent). */
@RunWith(RobolectricTestRunner::class)
class KeyboardImageJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    @get:Rule val keyboards = KeyboardRule()
    private val c = keyboards.c

    @Test
    fun tappingAnImageItemCommitsTheImageToTheChat() {
        goOnline(app)
        // A free user with 10 daily shares, none used yet (sharing is limited by the plan's "shares").
        val board = signUpFreeSharer(c, "image${System.nanoTime()}@example.com", "Menu")
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.plan?.limits?.shareLimit == 10 }
        // The photo as the board's upload left it in storage (media/{key}).
        val photo = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val name = "menu${System.nanoTime()}.png"
        storeMedia(name, photo)
        saveInBoard(c, board, FolderItem(title = "Menu photo", text = "media/$name", image = "media/$name", type = ContentType.IMAGE))

        // A chat's message field that takes images.
        var received: ContentInfo? = null
        val keyboard = keyboards.start { editor, info ->
            info.packageName = "com.example.chat"
            editor.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> received = payload; null }
        }
        keyboard.showBoardItem(c, board, "Menu photo")

        keyboard.find("Menu photo")!!.performClick()
        idleUntil { received != null }
        val clip = received!!.clip
        assertTrue(clip.description.getMimeType(0).startsWith("image/"))
        // The chat gets the photo through the app's file provider, which serves its cache folder as "imported".
        val uri = clip.getItemAt(0).uri
        assertEquals("${app.packageName}.provider", uri.authority)
        assertArrayEquals(photo, File(app.cacheDir, uri.path!!.removePrefix("/imported/")).readBytes())
        assertEquals("", keyboard.editor.text.toString())
    }
}
