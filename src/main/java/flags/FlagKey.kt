package flags

/** One-way flags kept in the preferences; the entry's name is the preference key. */
enum class FlagKey {
    /** Set once the user has asked the keyboard to jump to the shared board. */
    AUTO_JUMP
}
