/*
 * Shows a staggered grid of folder items inside a box with constraints, with a thin progress bar
 * across the top while loading and state.b() is true. invoke derives an item size from scope.c(),
 * remembers a KeyGridLazyContent built from the constructor values and hands it to
 * LazyVerticalStaggeredGrid as its content. The grid state, padding and scroll switch go straight
 * through to the grid, so the same state object drives both the bar check and the grid.
 */
package app.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import app.widgets.CircularProgressIndicator
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class KeyGridBoxContent(
    private val loading: Boolean,
    private val state: LazyStaggeredGridState,
    private val shape: PaddingValues,
    private val enabled: Boolean,
    private val title: String,
    private val items: List<FolderItemState>,
    private val selectable: Boolean,
    private val onFolderClick: (FolderItem) -> Unit,
    private val dismissible: Boolean,
    private val onFolderLongClick: (FolderItem) -> Unit,
    private val columns: Int,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Item size is the c() value less 30, halved, then split by 6; for example, 390 gives 180
        // and then 30.
        val rawSlotSize = (scope.c() - 30) / 2
        val calculatedItemSize = rawSlotSize / 6

        // The bar shows only when both conditions hold; otherwise only the grid is drawn.
        if (loading && state.b()) {
            CircularProgressIndicator(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth(1f)
                        .height(10.dp)
                        .align(Alignment.TopCenter)
                },
            )
        }

        val gridCells = H.U_2.a_2()
        // The same 8 dp gap is used between rows and between columns.
        val spacingValue = 8f
        val horizontalArrangement = Arrangement.spacedBy(spacingValue.dp)
        // Keyed on every input the content uses, so the content object is rebuilt only when one of
        // them changes and is otherwise reused across recompositions.
        val lazyContentLambda = remember(title, items, selectable, calculatedItemSize, onFolderClick, dismissible, onFolderLongClick, columns) {
            // Parameters are renamed on the way through: selectable becomes topLevelOnly,
            // dismissible becomes wideLayout and columns becomes overflowCount.
            KeyGridLazyContent(
                header = title,
                items = items,
                topLevelOnly = selectable,
                itemSize = calculatedItemSize,
                onItemClick = onFolderClick,
                wideLayout = dismissible,
                onItemAction = onFolderLongClick,
                overflowCount = columns,
            )
        }

        LazyVerticalStaggeredGrid(
            columns = gridCells,
            state = state,
            contentPadding = shape,
            verticalItemSpacing = spacingValue.dp,
            horizontalArrangement = horizontalArrangement,
            userScrollEnabled = enabled,
            content = lazyContentLambda,
        )
    }
}
