// Stand-in for Mixpanel's session replay configuration (not served here).
package com.mixpanel.android.sessionreplay.models

data class MPSessionReplayConfig(
    val autoMaskedViews: Set<Any> = emptySet(),
    val enableLogging: Boolean = false,
)
