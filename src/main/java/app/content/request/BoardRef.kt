package app.content.request

/** One board of a pack, by its owner and its id. */
data class BoardRef(val ownerId: String, val boardId: String)
