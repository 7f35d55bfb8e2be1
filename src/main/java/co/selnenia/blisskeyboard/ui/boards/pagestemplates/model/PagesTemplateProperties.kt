package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

/** A page template's own properties; the chosen template's title names the new page. */
data class PagesTemplateProperties(val title: String? = null)
