/*
 * Flat snapshot of a board's identity, display fields, activation and sharing flags.
 */
package co.selnenia.blisskeyboard.data.models.content

/**
 * Emoji and title are non-null here, unlike in Board.
 */
data class BoardCacheData(
    val  boardId: String,
    val  boardOwnerId: String,
    var boardEmoji  : String,
    var boardTitle  : String,
    val activated:Boolean,
    val type:String?,
    val receivedContent: Boolean,
    val sharedToUser:  Boolean,
    val sharedByUser:  Boolean,
    val isSponsored : Boolean
)
