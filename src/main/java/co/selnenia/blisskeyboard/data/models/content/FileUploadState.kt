package co.selnenia.blisskeyboard.data.models.content

/**
 * Sealed, so a when over these states is exhaustive; adding one forces every such when to handle
 * it.
 */
sealed interface FileUploadState {
    /**
     * File is ready to be uploaded or used by user.
     * */
    data object Ready : FileUploadState

    /**
     * File is uploading.
     * */
    data object Uploading : FileUploadState

    /**
     * File upload failed.
     * */
    data object Failed : FileUploadState
}
