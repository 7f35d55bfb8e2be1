package app.analytics2

/** Which list of a board's people an event is about. */
enum class EventCategory(val value: String) {
    MEMBERS("members"),
    CO_EDITORS("co_editors"),
}
