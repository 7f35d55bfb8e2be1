/*
 * Builds SupportChatActivity from its createIntent with Robolectric. It waits for the "Support"
 * title, types and sends a message, and waits for that message to appear. It then taps "End chat"
 * and waits until the activity is finishing. Each step polls the screen's texts, so it only acts
 * once the step before it has rendered.
 */
package co.selnenia.blisskeyboard.features.support.chat.ui

import androidx.test.core.app.ApplicationProvider
import app.run.clickText
import app.run.idleUntil
import app.run.screenTexts
import app.run.typeText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The support chat (opened by its intent; no screen opens it)
 * shows the message the user sends, and ending the chat closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatJobTest {
    @Test
    fun sentMessageShowsAndEndingTheChatClosesIt() {
        val intent = SupportChatActivity.createIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(SupportChatActivity::class.java, intent).setup().get()
        idleUntil { "Support" in screenTexts(activity) }

        assertTrue(typeText(activity, "The keyboard does not show"))
        assertTrue(clickText(activity, "Send"))
        idleUntil { "The keyboard does not show" in screenTexts(activity) }
        // Checked before the chat is ended, so the finishing seen later comes from "End chat" and
        // not from sending.
        assertFalse(activity.isFinishing)

        assertTrue(clickText(activity, "End chat"))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
