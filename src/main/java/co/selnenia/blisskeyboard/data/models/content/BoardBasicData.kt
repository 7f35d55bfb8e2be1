/*
 * Identifies a board by its owner id and board id.
 */
package co.selnenia.blisskeyboard.data.models.content

data class BoardBasicData(
    val boardOwnerId:String,
    val boardId:String
    ){


    /**
     * Owner "u1" and board "b2" give "u1-b2", the same format as Board.boardUid.
     */
    fun boardUid ()= "$boardOwnerId-$boardId"
}
