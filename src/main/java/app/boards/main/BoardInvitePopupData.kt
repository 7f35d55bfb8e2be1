package app.boards.main

/** The board-invite popup on home: the first inviting board's title and how many invites wait. */
data class BoardInvitePopupData(val title: String, val count: Int)
