/*
 * Wraps a list of named board orders that is empty when built without arguments.
 */
package co.selnenia.blisskeyboard.data.repository.content.boardsprovider.model

data class BoardOrdersDataModel(
    val groupOrder: List<BoardOrderDataModel> = listOf(),
)
