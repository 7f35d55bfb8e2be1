/*
 * Declares two enum constants, DEFAULT and PAGE, without fields or behavior.
 */
package co.selnenia.blisskeyboard.data.models.content

enum class FolderType {
    DEFAULT,
    PAGE,
}
