package addvoice

/**
 * Where the voice item screen is: ready to record, recording, playing back a new recording
 * (PLAYER), editing a saved item, or previewing one.
 */
enum class ContentMode {
    READY_TO_RECORD,
    RECORDING,
    PLAYER,
    EDITING,
    PREVIEW,
}
