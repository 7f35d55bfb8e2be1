package addvoice

/**
 * The recorder's states under the name the play, discard and edit handlers use: the same values
 * as [ContentMode], which the screen keeps in its recorder state.
 */
object RecorderState {
    @JvmField val READY_TO_RECORD = ContentMode.READY_TO_RECORD
    @JvmField val RECORDING = ContentMode.RECORDING
    @JvmField val PLAYER = ContentMode.PLAYER
    @JvmField val EDITING = ContentMode.EDITING
    @JvmField val PREVIEW = ContentMode.PREVIEW
}
