/*
 * Immutable display values for one template, with nullable title and thumbnail.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateUiModel(
    val id: String,
    val title: String?,
    val thumbnail: String?,
    val isPremium: Boolean
)
