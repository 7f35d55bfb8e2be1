/*
 * Puts an 80dp button bar at the bottom of a black Box, on top of the web preview. The preview
 * keeps 72dp of bottom padding, so its content ends above most of that bar. Of the preview's
 * callbacks, only banner clicks do anything; load-state changes and analytic events are ignored.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconTextButton
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebClickEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview

/**
 * The template preview sheet's content: the template rendered by the pages web preview, and a
 * "use this template" button along the bottom (with a crown while the template is locked). The
 * page's banner asks for the subscription.
 */
@Composable
fun TemplatePreviewWebView(
    modifier: Modifier,
    htmlPageJSON: String,
    disablePremium: Boolean,
    pageUrl: String,
    onSubscribeClicked: () -> Unit,
    onUsePremiumTemplateClicked: () -> Unit,
) {
    Box(modifier = modifier.background(Color.Black)) {
        // Every PagesWebClickEvent other than a banner click falls through without effect.
        PagesWebPreview(
            pageJson = htmlPageJSON,
            loadUrl = pageUrl,
            modifier = Modifier.padding(bottom = 72.dp),
            onLoadStateChanged = {},
            onWebClickEvent = { if (it is PagesWebClickEvent.BannerClickEvent) onSubscribeClicked() },
            onAnalyticEvent = {},
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 24.dp),
        ) {
            // The same callback runs whether or not the crown shows. disablePremium only swaps the
            // icon.
            IconTextButton(
                Modifier.align(Alignment.Center),
                stringResource(R.string.use_this_template),
                if (disablePremium) R.drawable.ic_crown else 0,
                onUsePremiumTemplateClicked,
            )
        }
    }
}
