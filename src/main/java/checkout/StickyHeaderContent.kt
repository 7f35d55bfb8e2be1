package checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.header.headerContent
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel

@Composable
internal fun StickyHeaderContent(
    state: ReorderableLazyListState,
    products: List<ProductPresentationModel>,
    focusManager: FocusManager,
    onNextClicked: () -> Unit,
    onClose: () -> Unit,
    currencyType: Currency,
    canSubmit: MutableState<Boolean>,
    expanded: MutableState<Boolean>
) {

    // The header reads scroll data from the reorder state's list state.
    val listState = state.layoutInfo
    headerContent(listState) {
        HeaderItemContent(
            products, focusManager, onNextClicked, onClose, currencyType, canSubmit, expanded
        )
    }

}
