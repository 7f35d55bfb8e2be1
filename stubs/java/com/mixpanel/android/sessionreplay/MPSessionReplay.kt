// Stand-in for Mixpanel's session replay SDK (not served here): records what it was started
// with and captures nothing, so it makes no replay instance and getInstance() returns null.
package com.mixpanel.android.sessionreplay

import android.content.Context
import com.mixpanel.android.sessionreplay.models.MPSessionReplayConfig

object MPSessionReplay {
    var distinctId: String? = null
        private set
    var config: MPSessionReplayConfig? = null
        private set

    fun initialize(context: Context, token: String, distinctId: String, config: MPSessionReplayConfig) {
        this.distinctId = distinctId
        this.config = config
    }

    fun getInstance(): MPSessionReplayInstance? = null
}

/** The SDK's running replay; none is made here, so nothing calls it. */
class MPSessionReplayInstance private constructor() {

    /** Records the given percentage of sessions (100 unless given). */
    fun startRecording(sessionsPercent: Double = 100.0) = Unit
}
