/*
 * Adds a product from a button placed at the end of the list, then marks the last row for focus
 * and scrolls to it.
 */
package checkout

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.ui.buttons.ActionIconButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Button below the product list that adds a new product.
 */
@Composable
internal fun BoxScope.HeaderItem(
    viewModel: CheckoutViewModel,
    state: ReorderableLazyListState,
    scrolling: MutableState<Boolean>,
    getLastIndex: () -> Int,
    scope: CoroutineScope
) {

    val modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(20.dp, 10.dp, 20.dp, 30.dp)

    // The steps run in this order. addProduct is called first. Setting scrolling lets the last row
    // take focus if its label is empty. getLastIndex is read only when the launched scroll
    // coroutine runs, after addProduct.
    ActionIconButton(
        titleRes = R.string.add_product,
        onClick = {
            viewModel.addProduct()
            scrolling.value = true
            scope.launch {
                state.listState.animateScrollToItem(getLastIndex())
            }
        },
        modifier = modifier
    )

}
