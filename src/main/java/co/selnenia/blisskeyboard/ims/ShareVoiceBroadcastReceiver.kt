/*
 * Turns a voice-share broadcast into an analytics event, with the board's ownership and an
 * optional key id taken from the intent extras.
 */
package co.selnenia.blisskeyboard.ims

import analytics2.AnalyticsHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics2.AnalyticsEvent as MappedEvent
import app.map.putIfNotBlank

class ShareVoiceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Bundle.getBoolean gives false for a missing key, so "own" is logged only when extras are
        // null or is_own_board is true; extras without the key log "received". The key_id entry is
        // added through putIfNotBlank.
        AnalyticsHelper.logAnalyticsEvent(
            MappedEvent(
                "keyboard_file_share",
                linkedMapOf(
                    "content_type" to "voice",
                    "board_type" to if (intent?.extras?.getBoolean("is_own_board") ?: true) "own"
                    else {
                        "received"
                    }
                ).apply {
                    putIfNotBlank("key_id", intent?.extras?.getString("key_id"))
                },
            ),
            false
        )
    }
}
