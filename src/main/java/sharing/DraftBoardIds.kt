package sharing

/**
 * Keys ("<uid>-<boardId>") of boards that are still drafts on this device. The keyboard drops a
 * saved selection whose key is listed here unless drafts are allowed.
 */
object DraftBoardIds {
    private val draftKeys = mutableSetOf<String>()

    @Synchronized
    fun isDraft(key: String): Boolean = key in draftKeys
}
