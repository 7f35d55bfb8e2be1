package co.selnenia.blisskeyboard.ims

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import app.run.KeyboardRule
import app.run.allowed
import app.run.setActionPermissions
import app.run.goOnline
import app.run.idleUntil
import app.run.signUpWithBoard
import app.run.saveInBoard
import app.run.storeMedia
import app.run.showBoardItem
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A board's voice clip is shared from the keyboard through the audio chooser, after its education card. */
@RunWith(RobolectricTestRunner::class)
class KeyboardVoiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    @get:Rule val keyboards = KeyboardRule()
    private val c = keyboards.c

    @Test
    fun tappingAVoiceItemSharesTheClipThroughTheChooser() {
        goOnline(app)
        setActionPermissions(c, mapOf("shareContent" to allowed))
        val board = signUpWithBoard(c, "voice${System.nanoTime()}@example.com", "Greetings")
        // The clip as the board's recording left it in storage (media/{key}).
        val clip = byteArrayOf(0, 0, 0, 0x18, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte(), 5, 6)
        val name = "hello${System.nanoTime()}.m4a"
        storeMedia(name, clip)
        saveInBoard(c, board, FolderItem(title = "Hello", text = "media/$name", type = ContentType.VOICE))

        val keyboard = keyboards.start()
        keyboard.showBoardItem(c, board, "Hello")

        // The first voice shares show the education card; its share button opens the chooser, and
        // its ticked box lets the next shares open the chooser without the card.
        keyboard.find("Hello")!!.performClick()
        val widget = keyboard.screen.findViewById<View>(R.id.keyboard_sharevoice_widget)
        idleUntil { widget.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, widget.visibility)
        widget.findViewById<CheckBox>(R.id.sharing_check_icon).isChecked = true
        widget.findViewById<View>(R.id.sign_in_sub_decsription).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The chooser's apps get the clip through the app's file provider, from the media cache.
        assertEquals("${app.packageName}.provider", uri.authority)
        assertEquals(name, uri.lastPathSegment)
        assertArrayEquals(clip, File(File(app.cacheDir, "media"), name).readBytes())

        keyboard.find("Hello")!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        assertEquals(View.GONE, widget.visibility)
    }
}
