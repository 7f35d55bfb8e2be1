/*
 * Handles the create-page click as a no-argument callback. If the view state captured at
 * construction enables creation, it logs an analytics event, resolves a page id and key, and
 * writes an OpenNewPageScreen into the view model's state flow. Otherwise it hands an upsell
 * source to the root router.
 */
package app.pagetemplates

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.monetization.UpsellSource
import app.video.CacheKeys
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewState
import app.util.FileNameUtils
import util.KeyBuilder
import kotlinx.coroutines.flow.update

class CreatePageClickHandler(
    private val viewState: PageTemplateViewState,
    private val viewModel: PageTemplateFragment
) : () -> Unit {

    override fun invoke() {
        if (viewState.createPageEnabled) {
            val templateViewModel = viewModel.viewModel
            AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_page_template_category_start_from_scratch", emptyMap()), false)
            // Without a known page id, one is derived from the signed-in user's uid
            val pageId = templateViewModel.pageUrl
                ?: templateViewModel.firebaseAuth.currentUser?.uid?.let { uid ->
                    KeyBuilder.build(uid, "-", CacheKeys.buildPagesKey(uid))
                }
            // A known slug wins; otherwise the key joins the id's second segment, minus its last
            // character, with "~", and stays null when pageId is null.
            val pageKey = templateViewModel.pageSlug
                ?: pageId?.let { FileNameUtils.join(it.getSecondSegment().dropLast(1), "~") }
            // update may rerun this lambda on concurrent writes, so copy keeps every other field
            // and changes only screen.
            templateViewModel.viewStateFlow.update { state ->
                state.copy(
                    screen = PageTemplateNavigationScreen.OpenNewPageScreen(
                        pageId,
                        pageKey,
                        templateViewModel.isPremium,
                        templateViewModel.isSubscribed,
                        templateViewModel.isBusy,
                        // The gallery is left before the editor opens: the editor's Back returns home
                        false
                    )
                )
            }
            return
        }

        viewModel.rootRouter.setPendingMedia(UpsellSource.ContentBlockedPopup)
    }
}
