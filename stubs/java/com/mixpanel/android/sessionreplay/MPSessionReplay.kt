// Stand-in for Mixpanel's session replay SDK (not served here): records what it was started
// with and captures nothing.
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
}
