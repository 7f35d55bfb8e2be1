/*
 * Holds a board's optional root folder and identifier; either may be null.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

data class BoardData(
    val folder: RootFolder?,
    val id: String?
)
