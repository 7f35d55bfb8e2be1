/*
 * Records a member email's access permission on a board, with nullable board ids and sharer.
 */
package co.selnenia.blisskeyboard.data.models

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission

data class SharedMemberInfo(val boardId:String?, val boardOwnerId: String?, val memberEmail:String, var accessPermission: BoardAccessPermission, var boardSharer:String?)
