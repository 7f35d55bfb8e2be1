package pagetemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text2.containerTag
import app.text2.tagIndexed
import app.text2.thumbnailTag
import util.dropShadow
import co.selnenia.blisskeyboard.R as TemplateR
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel
import androidx.compose.foundation.Image as ThumbnailImage

@Composable
fun LazyGridItemScope.PageTemplateItem(
    categoryWidth: Int,
    templateWidth: Int,
    unlocked: Boolean,
    template: PageTemplateUiModel,
    onSelect: (String, String, Boolean) -> Unit,
    category: PageCategoryUiModel,
) {
    // Held for this item's composition only. A new composition starts without the shadow until
    // onSuccess fires again.
    val imageLoaded = remember { mutableStateOf(false) }
    // The shadow is only drawn once the thumbnail has loaded
    val modifier = if (imageLoaded.value) {
        Modifier.dropShadow(shape = RoundedCornerShape(13))
    } else Modifier
    // Free templates are always available; premium ones only when unlocked.
    val isAvailable = unlocked || !template.isPremium
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .containerTag(categoryWidth, "category")
            .containerTag(templateWidth, "template")
            .tagIndexed("template")
    ) {
        // A null thumbnail falls back to the bundled bg_template drawable. Height is capped at
        // 300dp.
        ThumbnailImage(
            painter = template.thumbnail ?: painterResource(TemplateR.drawable.bg_template),
            contentDescription = "Image",
            modifier = Modifier
                .clip(shape = RoundedCornerShape(13))
                .heightIn(max = 300.dp)
                .composed {
                    // composed builds this modifier per element inside composition. Locked
                    // templates get it too, with isAvailable false.
                    TemplateClickableModifier(
                        onSelect = onSelect,
                        category = category,
                        template = template,
                        isAvailable = isAvailable,
                    )
                }
                .thumbnailTag(),
            onSuccess = {
                imageLoaded.value = true
            },
        )
        // The crown marks premium templates that are still locked.
        if (!isAvailable) {
            Image(
                painter = painterResource(TemplateR.drawable.ic_crown),
                contentDescription = "Crown",
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
