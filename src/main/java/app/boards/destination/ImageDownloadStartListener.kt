package app.boards.destination

/** Start callback of an image download for the shared-folder screen; nothing shows the start. */
class ImageDownloadStartListener : () -> Unit {
    override fun invoke() = Unit
}

/** Failure callback of an image download for the shared-folder screen: the failure is logged. */
class ImageDownloadFailureListener : (String) -> Unit {
    override fun invoke(message: String) {
        analytics2.CrashLogger2.logMessage(message)
    }
}
