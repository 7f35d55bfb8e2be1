package app.content.request

/** A pack to adopt: its id, the request id (sent as the key) and the boards it brings. */
data class PackRequest(val id: String, val key: String, val boards: List<BoardRef>)
