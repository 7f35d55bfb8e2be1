/*
 * Immutable snapshot of the template screen: categories, the active screen, the selected category,
 * the preview address, subscription and create flags, and the open template. Being a data class,
 * copy() yields a new state with chosen fields changed.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateViewState(
    val categories : List<PageCategoryUiModel>,
    val screen: PageTemplateNavigationScreen,
    val categoryId: String,
    val previewLoadUrl: String,
    val isUserSubscribed: Boolean,
    val createPageEnabled: Boolean,
    val currentTemplatePageJson: String?,
    val currentTemplate : PageTemplateItemModel?,
    val pageToOpenId: String?,

) {

    companion object {
        /**
         * Starts on LoadingScreen with no categories, empty category and preview strings, creation
         * disabled and no template or page; only the subscription flag comes from the caller.
         */
        fun initialPagesTemplateViewState(isCurrentUserSubscribed: Boolean): PageTemplateViewState {
            return PageTemplateViewState(
                categories = emptyList(),
                screen = PageTemplateNavigationScreen.LoadingScreen,
                categoryId = "",
                previewLoadUrl = "",
                isUserSubscribed = isCurrentUserSubscribed,
                createPageEnabled = false,
                currentTemplatePageJson = null,
                currentTemplate = null,
                pageToOpenId = null,
                )
        }
    }
}
