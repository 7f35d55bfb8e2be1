package flags

/** One-way flags kept in the preferences; the entry's name is the preference key. */
enum class FlagKey {
    /** Set once the first in-app review has been done; home then asks for no further review. */
    INITIAL_REVIEW_DONE,

    /** Set each time home asks for an in-app review. */
    REVIEW_REQUESTED,
}
