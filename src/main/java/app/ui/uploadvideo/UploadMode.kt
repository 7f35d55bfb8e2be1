package app.ui.uploadvideo

/**
 * What the video upload screen was opened to do. The upload action branches on the ordinal:
 * 0 starts a fresh item, 2 and 3 replace the video of the current item, so the order is fixed.
 */
enum class UploadMode {
    NEW_ITEM,
    READY_ITEM,
    REPLACE_ITEM,
    REPLACE_PAGE_ITEM,
    NEW_ITEM_FROM_PAGES,
    READY_ITEM_FROM_PAGES,
    PROCESSING_ITEM,
}
