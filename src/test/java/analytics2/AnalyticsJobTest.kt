/*
 * One test, using KeyboardRule for the component and the keyboard, signs up a free user with 10
 * daily shares and saves a text item. It starts the keyboard inside the host package
 * "com.example.chat" and taps the item, then checks the single event the AppsFlyer instance
 * recorded for that text.
 */
package analytics2

import androidx.test.core.app.ApplicationProvider
import app.run.KeyboardRule
import app.run.goOnline
import app.run.idleUntil
import app.run.saveInBoard
import app.run.showBoardItem
import app.run.signUpFreeSharer
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A share from the keyboard is logged through the analytics helper to the attribution SDK. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    /**
     * Declared before c on purpose: property initializers run in order, so keyboards must exist
     * before keyboards.c is read.
     */
    @get:Rule val keyboards = KeyboardRule()
    private val c = keyboards.c

    @Test
    fun aKeyboardShareReachesTheAttributionSdk() {
        goOnline(app)
        // A free user with 10 daily shares, none used yet.
        val board = signUpFreeSharer(c, "analytics${System.nanoTime()}@example.com", "Menu")
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        // The share starts only after the loaded user's plan reports the 10-share limit.
        idleUntil { users.getUser()?.plan?.limits?.shareLimit == 10 }
        // A unique text lets the event filter below match only this share.
        val text = "Soup of the day ${System.nanoTime()}"
        saveInBoard(c, board, FolderItem(title = "Soup", text = text, type = ContentType.TEXT))

        val keyboard = keyboards.start { _, info -> info.packageName = "com.example.chat" }
        keyboard.showBoardItem(c, board, "Soup")
        keyboard.find("Soup")!!.performClick()

        val logged = { AppsFlyerLib.getInstance().loggedEvents.filter { it.values["content"] == text } }
        idleUntil { logged().isNotEmpty() }
        // single() fails if this share logged more than one event.
        val event = logged().single()
        assertEquals("keyboard_content_share", event.name)
        assertEquals("text", event.values["content_type"])
        assertEquals(board.boardUid, event.values["board_id"])
        assertEquals("keyboard", event.values["source"])
        assertEquals("com.example.chat", event.values["hosting_app"])
    }
}
