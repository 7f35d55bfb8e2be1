/*
 * Two-valued answer; fromStoredName matches names exactly and case-sensitively, returning null for
 * null or unrecognised input.
 */
package co.selnenia.blisskeyboard.utils.data.model

enum class PostNotificationAnswer {
    Granted,
    Denied;

    companion object {
        fun fromStoredName(name: String?): PostNotificationAnswer? =
            entries.firstOrNull { it.name == name }
    }
}
