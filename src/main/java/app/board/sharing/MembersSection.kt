package app.board.sharing

/**
 * Which list the share-members page shows: the board's members, its co-editors, or its co-editors
 * while adding co-editors is blocked. Stored by name in a parcel.
 */
enum class MembersSection {
    MEMBERS,
    COEDITORS,
    COEDITORS_BLOCKED,
}
