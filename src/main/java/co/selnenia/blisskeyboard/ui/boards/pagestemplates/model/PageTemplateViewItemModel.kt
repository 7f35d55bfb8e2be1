/*
 * Pairs a category id with a template id as one value.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateViewItemModel(val categoryId: String, val templateId: String)
