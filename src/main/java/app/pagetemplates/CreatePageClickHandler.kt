package app.pagetemplates

import analytics2.AnalyticsHelper
import app.events.EventParams
import app.monetization.UpsellSource
import app.video.CacheKeys
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewState
import files.FileNameUtils
import keys.KeyBuilder
import kotlinx.coroutines.flow.update

/**
 * Handles the create-from-scratch click; as a no-argument function it can be passed directly as a
 * click callback.
 */
class CreatePageClickHandler(
    private val viewState: PageTemplateViewState,
    private val viewModel: PageTemplateFragment
) : () -> Unit {

    override fun invoke() {
        // When page creation is disabled, the user is sent to the subscription screen instead.
        if (viewState.createPageEnabled) {
            val templateViewModel = viewModel.viewModel
            AnalyticsHelper.logEvent("app_page_template_category_start_from_scratch", EventParams.NONE, false)
            // Without a known page id, one is derived from the signed-in user's uid
            val pageId = templateViewModel.pageId
                ?: templateViewModel.firebaseAuth.currentUser?.uid?.let { uid ->
                    KeyBuilder.build(uid, "-", CacheKeys.suffix(uid))
                }
            // Without a page key, one is built from the page id; if both the id and the uid are
            // missing, both are passed on as null.
            val pageKey = templateViewModel.pageKey
                ?: pageId?.let { FileNameUtils.append(getSecondSegment(it).dropLast(1), "~") }
            templateViewModel.state.update { state ->
                state.copy(
                    navigationScreen = PageTemplateNavigationScreen.OpenNewPageScreen(
                        pageId,
                        pageKey,
                        templateViewModel.pageTitle,
                        templateViewModel.pageCover,
                        templateViewModel.pageTheme,
                        true
                    )
                )
            }
            return
        }

        viewModel.rootRouter.setPendingMedia(UpsellSource.ContentBlockedPopup)
    }
}
