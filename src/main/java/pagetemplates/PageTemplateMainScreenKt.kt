/*
 * Builds a template picker screen: a two-column grid of page templates grouped by category, with
 * an optional full-width title row per category, under an overlaid header that holds a top bar and
 * a horizontal row of category chips. A "start from scratch" bar sits at the bottom. The chip row
 * and the grid stay in step through one remembered selected-category id. Tapping a chip sets that
 * id and scrolls the grid, and scrolling the grid sets it back from the first visible grid index.
 * gridIndexOfCategory maps between category ids and grid positions in both directions. A one-shot
 * pending marker makes the collector ignore one scroll emission after the screen scrolls the grid
 * itself.
 */
@file:JvmName("PageTemplateMainScreenKt")

package pagetemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewItemModel
import header.ScreenTopBar
import kotlinx.coroutines.launch
import shadow.bottomShadow
import style.HeaderStyle
import unnamed.CategoryNameStyle
import unnamed.DividerColor
import unnamed.SectionTitleStyle
import app.text2.containerTag
import app.text2.elementTag
import app.text2.indexTag

/**
 * Draws a section title centred between two 1dp divider lines; both spacers take equal weight, so
 * the text sits in the middle whatever its length.
 */
@Composable
fun showTitle(name: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 25.dp,
                bottom = 15.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(DividerColor)
        )
        Text(
            name,
            modifier = Modifier.padding(horizontal = 15.dp),
            textAlign = TextAlign.Center,
            style = SectionTitleStyle
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(DividerColor)
        )
    }
}

@Composable
fun categorySelector(
    categories: List<PageCategoryUiModel>,
    selectedCategoryId: String,
    onCategorySelected: (PageCategoryUiModel) -> Unit
) {
    // The same list state is read and scrolled by the effect below, which tracks the selected
    // chip.
    val listState = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 15.dp)
            .containerTag("category_selector"),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        // Each chip is its own lazy item, so a chip's item index equals its position in
        // categories.
        categories.forEachIndexed { index, category ->
            item {
                val bgColor = if (category.id == selectedCategoryId)
                    // Only the chip whose id matches selectedCategoryId gets a filled background;
                    // every other chip is transparent.
                    colorResource(2131100515)
                else Color.Transparent

                Text(
                    category.name,
                    modifier = Modifier
                        .composed {
                            // Has no indication, so a tap gives no ripple; the click only reports
                            // the category to the caller.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onCategorySelected(category) }
                            )
                        }
                        .background(bgColor, RoundedCornerShape(16.dp))
                        .padding(10.dp)
                        .indexTag(index)
                        .elementTag("category"),
                    style = CategoryNameStyle
                )
            }
        }
    }

    // Keeps the selected category chip fully visible in the row
    LaunchedEffect(selectedCategoryId) {
        // An id not in the list gives indexOfFirst -1, which maxOf lifts to 0, so the first chip
        // is targeted.
        val targetIndex = run {
            val catIndex = categories.indexOfFirst { it.id == selectedCategoryId }
            maxOf(catIndex, 0)
        }
        // Layout info only lists items that are on screen now, so null means the chip is fully off
        // screen.
        val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == targetIndex }
        if (itemInfo == null) {
            // An off-screen chip is jumped to without animation, which puts it at the start of the
            // row.
            listState.scrollToItem(targetIndex)
        } else {
            val first = itemInfo.offset
            val viewportWidth = listState.layoutInfo.viewportSize.width
            // True only when the chip lies wholly inside 0..viewportWidth; for example, an offset
            // of -20 or an end past the width makes it false.
            val isFirstVisible = first >= 0 && first + itemInfo.size <= viewportWidth
            if (!isFirstVisible) {
                // Offset that leaves the chip in the middle of the row
                val centeringOffset = itemInfo.size / 2 - viewportWidth / 2
                // For example, a 100 px chip in a 400 px row gives 50 - 200 = -150.
                listState.animateScrollToItem(targetIndex, centeringOffset)
            }
        }
    }
}

@Composable
fun pageTemplateMainScreen(
    categories: List<PageCategoryUiModel>,
    showHeader: Boolean = true,
    isEditable: Boolean,
    initialSelectedCategoryId: String,
    onStartFromScratch: () -> Unit,
    onBack: (() -> Unit)? = null,
    onTemplateClick: (PageTemplateViewItemModel, PageCategoryUiModel, Int) -> Unit,
    onCategorySelected: (PageCategoryUiModel) -> Unit = {},
    gridState: LazyGridState
) {
    val coroutineScope = rememberCoroutineScope()

    // Starts false. The first emission that the pending marker does not catch only flips it to
    // true, and no code shown here sets it back.
    val pendingScrollRequested = remember {
        mutableStateOf(false)
    }

    // Remembered without a key, so later changes to initialSelectedCategoryId do not reset the
    // selection.
    val selectedCategoryId = remember {
        mutableStateOf(initialSelectedCategoryId)
    }

    // Flat list of every template in category order. It is read only to find a category's first
    // template for the pending marker.
    val viewIdsList = remember {
        mutableStateOf(emptyList<PageTemplateViewItemModel>())
    }

    // Non-null while a scroll started by this screen is pending. The collector clears it and drops
    // that one index.
    val pendingCenterInitial = remember {
        mutableStateOf<PageTemplateViewItemModel?>(null)
    }

    LaunchedEffect(categories) {
        // Rebuilds the flat template list and brings the selected category into view
        viewIdsList.value = categories.flatMap { it.templates }
        // Stays null when the selected category has no templates, and then the next emission is
        // not suppressed.
        pendingCenterInitial.value = viewIdsList.value.firstOrNull { it.categoryId == selectedCategoryId.value }
        // Launched in the composition's scope rather than the effect's, so a scroll already
        // started is not cancelled when categories change again.
        coroutineScope.launch {
            gridState.scrollToItem(gridIndexOfCategory(selectedCategoryId.value, categories, showHeader))
        }
    }

    // The collector below outlives compositions, so it reads the categories shown now through this.
    val currentCategories = rememberUpdatedState(categories)

    LaunchedEffect(gridState) {
        // Highlights the category whose templates are at the top of the grid
        snapshotFlow { gridState.firstVisibleItemIndex }.collect { index ->
            if (pendingCenterInitial.value != null) {
                pendingCenterInitial.value = null
                return@collect
            }
            if (!pendingScrollRequested.value) {
                pendingScrollRequested.value = true
                return@collect
            }
            // The grid index, title rows included, falls in the last category starting at or before
            // it. An empty grid leaves the selection unchanged.
            val shown = currentCategories.value
            // For example, with titles shown and categories of 3, 2 and 4 templates, the starts
            // are 0, 4 and 7, so index 5 falls in the second category.
            val categoryId = shown.lastOrNull { gridIndexOfCategory(it.id, shown, showHeader) <= index }?.id ?: return@collect
            if (shown.any { it.id == categoryId }) {
                selectedCategoryId.value = categoryId
            }
        }
    }

    val headerStyle = remember {
        derivedStateOf {
            // derivedStateOf notifies readers only when the chosen colour changes, not on every
            // scroll pixel. The colour is non-transparent whenever the grid has left its very top.
            HeaderStyle(
                if (gridState.firstVisibleItemIndex > 0 || gridState.firstVisibleItemScrollOffset > 0)
                    Color(0x16000000)
                else Color.Transparent
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .containerTag("choose_template")
    ) {
        // The grid shares the Box with the header Column and the bottom Surface, which are drawn
        // over it. Its padding and content padding keep items clear of those overlays.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(top = 100.dp, bottom = 50.dp)
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            state = gridState,
            contentPadding = PaddingValues(top = 10.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Items are emitted as an optional title, then the templates, for each category.
            // gridIndexOfCategory counts the same way, so the two must change together.
            categories.forEach { category ->
                if (showHeader) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        showTitle(category.name)
                    }
                }
                // The index passed to onTemplateClick is the template's position within its
                // category, not its grid index.
                itemsIndexed(category.templates) { index, template ->
                    PageTemplateItem(
                        template = template,
                        onClick = { onTemplateClick(template, category, index) }
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .bottomShadow(headerStyle.value.shadowColor == Color(0x16000000), 7.dp)
                // Keeps touches on the header from reaching the grid below
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                }
        ) {
            ScreenTopBar(
                Modifier
                    .background(Color.White)
                    .padding(horizontal = 20.dp),
                stringResource(2131952705),
                onBack
            )
            categorySelector(
                categories,
                selectedCategoryId.value,
                { category ->
                    onCategorySelected(category)
                    // The selection and the pending marker are set before the scroll starts. Only
                    // the first index emitted after that is then dropped, and later indices during
                    // the animation go through the normal lookup.
                    selectedCategoryId.value = category.id
                    pendingCenterInitial.value = viewIdsList.value.firstOrNull { it.categoryId == category.id }
                    coroutineScope.launch {
                        gridState.animateScrollToItem(gridIndexOfCategory(category.id, categories, showHeader))
                    }
                }
            )
        }

        // Pinned to the bottom of the Box over the grid. Its button takes isEditable as enabled,
        // so onStartFromScratch is reachable only when that is true.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(80.dp),
            shadowElevation = 16.dp
        ) {
            StartFromScratchButton(
                enabled = isEditable,
                onClick = onStartFromScratch
            )
        }
    }
}

/**
 * The grid index of the category's title row, or of its first template when titles are not shown:
 * every earlier category's templates, each with its title row when shown. An unknown id gives 0.
 */
fun gridIndexOfCategory(
    categoryId: String,
    categories: List<PageCategoryUiModel>,
    showHeader: Boolean
): Int {
    // Only categories before the target are summed, so the result is the target's own first row.
    // For example, with sizes 3 and 2 before it, that is 7 with titles and 5 without.
    val position = maxOf(categories.indexOfFirst { it.id == categoryId }, 0)
    return categories.take(position).sumOf { it.templates.size + if (showHeader) 1 else 0 }
}

fun indexOfCategory(
    categoryId: String,
    viewIdsList: List<PageTemplateViewItemModel>
): Int {
    // An empty list gives 0 before any lookup, so the clamp below never sees an upper bound of -1.
    if (viewIdsList.isEmpty()) {
        return 0
    }
    val raw = viewIdsList.indexOfFirst { item ->
        item.categoryId == categoryId
    }
    // The result is clamped into the list's index range. An id that is not found gives raw -1,
    // then -2, which is clamped to 0.
    return (raw - 1).coerceIn(0, viewIdsList.size - 1)
}
