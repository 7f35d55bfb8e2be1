package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

/**
 * Data class to track navigation to paywall from different sources
 */
data class PageTemplatePaywallNavigationData(
    val source: String,
    val templateName: String?
)
