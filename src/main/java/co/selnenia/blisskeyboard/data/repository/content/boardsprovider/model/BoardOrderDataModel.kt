/*
 * Pairs a name with a list of board strings; defaults are empty, never null.
 */
package co.selnenia.blisskeyboard.data.repository.content.boardsprovider.model

data class BoardOrderDataModel(
    val name: String = "",
    val boards: List<String> = listOf()
)
