package ui.widgets

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.BoardsApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The emoji a new board, folder or board dialog starts with (NewBoardViewModel,
 * CalvoRiaViewModel's new folder, EmojiDialogFragment) comes from the kit's rotation, kept in the
 * preferences.
 */
@RunWith(RobolectricTestRunner::class)
class EmojiRotationRulesTest {

    @Test
    fun newBoardsTakeTheEmojisInTurnAndStartOverAfterTheLast() {
        val prefs = (ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl).prefsRepository()
        val emojis = EmojiRotator.EMOJIS
        val given = List(emojis.size + 2) { EmojiRotator.nextEmoji(prefs) }
        assertEquals(emojis + emojis.take(2), given)
    }
}
