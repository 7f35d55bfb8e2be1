/*
 * Draws one template thumbnail in the grid. It shows a placeholder image while loading or on
 * failure, adds a drop shadow after a successful load, and puts a crown badge over templates that
 * are not available. Tapping reports the category, the template and its index to onTemplateClick.
 */
package pagetemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import util.dropShadow
import co.selnenia.blisskeyboard.R as TemplateR
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel
import coil.compose.AsyncImage as ThumbnailImage

@Composable
fun LazyGridItemScope.PageTemplateItem(
    category: PageCategoryUiModel,
    template: PageTemplateUiModel,
    index: Int,
    categoryIndex: Int,
    hasGlassEffect: Boolean,
    onTemplateClick: (PageCategoryUiModel, PageTemplateUiModel, Int) -> Unit,
) {
    // Remembered per grid item so the loaded flag survives recomposition; it starts false and is
    // set only by onSuccess, so error or fallback images stay without a shadow.
    val imageLoaded = remember { mutableStateOf(false) }
    // The shadow is only drawn once the thumbnail has loaded
    val modifier = if (imageLoaded.value) {
        Modifier.dropShadow(shape = RoundedCornerShape(13))
    } else Modifier
    // Free templates are always available; premium ones only without the locked (glass) look.
    val isAvailable = !hasGlassEffect || !template.isPremium
    // The test tag joins the category and item positions, so category 2, item 5 gives
    // template_2_5.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .testTag("template_${categoryIndex}_$index")
    ) {
        ThumbnailImage(
            model = template.thumbnail,
            placeholder = painterResource(TemplateR.drawable.bg_template),
            error = painterResource(TemplateR.drawable.bg_template),
            fallback = painterResource(TemplateR.drawable.bg_template),
            contentDescription = "Image",
            modifier = Modifier
                .clip(shape = RoundedCornerShape(13))
                .heightIn(max = 300.dp)
                // Locked templates are clickable too: their preview offers the paywall.
                .clickable { onTemplateClick(category, template, index) },
            onSuccess = {
                imageLoaded.value = true
            },
        )
        // The crown is aligned to the top-right corner, overriding the box's top-start default.
        if (!isAvailable) {
            Image(
                painter = painterResource(TemplateR.drawable.ic_crown),
                contentDescription = "Crown",
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
