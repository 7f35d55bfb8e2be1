/*
 * Shows a web page preview for the pages screen, or only a padded message when the feature flag is
 * off. It takes PagesViewModel from the current ViewModelStoreOwner and logs a banner view when
 * the editor's info state is the upgrade instance. Click events from the preview go to the
 * caller's callbacks: PDF and link clicks pass the event's button id, and any other click calls
 * onOtherClick. Analytics events from the page go to the view model.
 */
package app.pages.web

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pages.InfoState
import app.pages.PagesViewModel
import app.ui.placeholder.renderPaddedMessage
import app.util.FeatureFlags
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebClickEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState

@Composable
fun PreviewScreen(
    webPageJson: String,
    webPageLoadUrl: String,
    paddingValues: PaddingValues,
    onPdfClick: (url: String) -> Unit,
    onLinkClick: (url: String) -> Unit,
    onOtherClick: () -> Any?,
    onPageState: (url: String) -> Unit,
) {

    val owner = LocalViewModelStoreOwner.current

    // Without a ViewModelStoreOwner the screen cannot get its view model, so the whole function
    // throws IllegalStateException instead of rendering nothing.
    owner?.let {
        val pagesViewModel: PagesViewModel = viewModel(it)

        val showUpgradeBanner = remember {
            mutableStateOf(false)
        }

        val infoState = pagesViewModel.getEditorState().info

        // Keyed on infoState, so the banner view is logged once each time the info state changes
        // to the upgrade instance, not on every recomposition.
        LaunchedEffect(infoState) {
            if (infoState == InfoState.Upgrade.Instance) {
                pagesViewModel.logUnsubscribedBannerView(true)
            }
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {

            val pageLoadState = remember {
                mutableStateOf(WebPagesLoadState.PAGE_READY_TO_LOAD)
            }

            // When isEnabled returns false, only the padded message is drawn and no web content is
            // loaded.
            val shouldShowPaddedMessage = !FeatureFlags.isEnabled()

            if (shouldShowPaddedMessage) {
                renderPaddedMessage(
                    paddingValues,
                )
            } else {
                // The preview's background follows the view model's contentLoaded value as read at
                // this composition.
                val shouldLoadContent = pagesViewModel.contentLoaded.value
                PagesWebPreview(
                    pageJson = webPageJson,
                    loadUrl = webPageLoadUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 0.dp, bottom = 82.dp),
                    showBackground = shouldLoadContent,
                    onLoadStateChanged = { state ->
                        pageLoadState.value = state
                    },
                    onWebClickEvent = { webPagesClickEvent ->
                        when (webPagesClickEvent) {
                            is PagesWebClickEvent.PdfClickEvent -> {
                                // The event's buttonId is passed as the url argument of onPdfClick
                                // and onLinkClick.
                                onPdfClick(webPagesClickEvent.buttonId)
                            }

                            is PagesWebClickEvent.LinkClickEvent -> {
                                onLinkClick(webPagesClickEvent.buttonId)
                            }

                            else -> {
                                // Every click event that is neither a PDF nor a link click ends
                                // here, and the value onOtherClick returns is ignored.
                                onOtherClick()
                            }
                        }
                    },
                    onAnalyticEvent = { eventName ->
                        pagesViewModel.logWebAnalyticEvent(eventName)
                    },
                    onArbitraryLinkClick = onPageState,
                    isScrolling = { showLoader ->
                        showUpgradeBanner.value = showLoader
                    }
                )
            }
        }

    } ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}
