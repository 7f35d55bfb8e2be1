// Stand-in for the screen-recording SDK (not served), which the code names app.reorder.ReorderableModifier.
package app.reorder

/**
 * Stand-in for the screen-recording SDK's session singleton that home hides its start-up frames
 * from when the screen-recording flag is on. Nothing starts such a session in this build, so
 * [instance] stays null and callers skip the call.
 */
class ReorderableModifier private constructor() {

    /** Keeps the start-up frames out of the recording. */
    fun hideStartup() = Unit

    companion object {
        @JvmStatic
        var instance: ReorderableModifier? = null
            private set
    }
}
