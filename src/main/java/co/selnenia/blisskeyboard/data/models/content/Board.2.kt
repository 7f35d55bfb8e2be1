package co.selnenia.blisskeyboard.data.models.content

/**
 * A null board is never a pages board; this returns false.
 */
fun Board?.isPagesBoard() = this?.type == "pages"

fun Board.isSharedToUser() = sharedMemberInfo != null
