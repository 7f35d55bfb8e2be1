/*
 * Closed set of destinations in the page-template flow, so a when over it can be exhaustive
 * without an else branch.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

sealed class PageTemplateNavigationScreen {

    data object LoadingScreen : PageTemplateNavigationScreen()

    data object TemplateScreen : PageTemplateNavigationScreen()

    /**
     * A plain class rather than a data class, so two instances with identical values are still
     * unequal and compare by identity.
     */
    class OpenNewPageScreen(
        val boardUid: String?,
        val parentFolderId: String?,
        val isFormsAllowed: Boolean,
        val isCheckoutAllowed: Boolean,
        val isBoardActive: Boolean,
        val keepBackStack: Boolean
    ) : PageTemplateNavigationScreen()

    class OpenSelectedTemplate(
        val boardUid: String?,
        val parentFolderId: String?,
        val pageId: String?,
        val isFormsAllowed: Boolean,
        val isCheckoutAllowed: Boolean,
        val templateCategoryName: String?,
        val templateName: String?,
        val isBoardActive: Boolean
    ) : PageTemplateNavigationScreen()

    /**
     * A data class, so instances with the same flag compare equal.
     */
    data class TemplatePreviewScreen(val isPageCreationAllowed: Boolean) : PageTemplateNavigationScreen()

}
