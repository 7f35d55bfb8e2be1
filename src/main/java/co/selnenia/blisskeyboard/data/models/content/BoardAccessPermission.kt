/*
 * Maps board access permissions to their string codes and parses codes back.
 */
package co.selnenia.blisskeyboard.data.models.content

enum class  BoardAccessPermission(val permission: String) {
    READ_AND_SHARE("share"),
    WRITE("write");
    companion object {
        fun fromString(value: String): BoardAccessPermission? {
            // Unknown or differently cased strings yield null.
            return entries.find { it.permission == value }
        }
    }

}
