/*
 * Builds the checkout editor: a reorderable lazy list with a sticky header, one editable card per
 * product and a closing add-product button, plus a currency bottom sheet. Edits, deletes, price
 * focus and currency picks all go to the shared CheckoutViewModel. Screen-local flags carry state
 * between the parts: scrolling lets one newly added product take focus, firstAppear keeps the drag
 * haptic from repeating, showSheet opens the currency sheet and expanded gates the header's Done.
 * The reorderable library state supplies the list state that the LazyColumn, the sticky header and
 * the add button's scroll all share.
 */
package checkout

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.deletedialog.DeleteContentDialog as showConfirmDialog
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.form.ui.DragEndHandler
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import app.ui.centeredlist.CenteredSelectableList
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel
import unnamed.AppColors
import unnamed.AppTypography

/**
 * Maps each currency to its label resource in display order. Map.plus keeps insertion order, so
 * USD always comes first, followed by the other eight in the order ItemSortComparator gives. The
 * sheet builds its labels from these values in the same order, and a currency missing from the map
 * falls back to the USD label as the selected entry.
 */
val currencyLabelIds = mapOf(
    Currency.UsdCurrency to R.string.usd_label,
) + mapOf(
    Currency.EurCurrency to R.string.eur_label,
    Currency.CadCurrency to R.string.cad_label,
    Currency.GbpCurrency to R.string.gbp_label,
    Currency.AudCurrency to R.string.aud_label,
    Currency.ChfCurrency to R.string.chf_label,
    Currency.ArsCurrency to R.string.ars_label,
    Currency.MyrCurrency to R.string.myr_label,
    Currency.MxnCurrency to R.string.mxn_label
).toSortedMap(ItemSortComparator<Currency>())

/**
 * Quantity choices 1 through 20 in ascending order.
 */
val quantityOptions = listOf(
    1,2,3,4,5,6,
    7,8,9,10,11,12,
    13,14,15,16,17,18,
    19,20
)

/**
 * getLastIndex serves two uses: it is handed to DragRangeCheck, and it gives the index the add
 * button scrolls to. onNextClicked runs only from the header's Done.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CheckoutProductsScreen(
    products: List<ProductPresentationModel>,
    currencyType: Currency,
    getLastIndex: () -> Int,
    onNextClicked: () -> Unit,
    onClose: () -> Unit,
) {

    // Resolved from the nearest ViewModelStoreOwner, so every row and the add button share this
    // one instance.
    val viewModel: CheckoutViewModel = viewModel()
    val view = LocalView.current
    val ctx = LocalView.current.context

    // A row sets this when a drag starts so the haptic fires once per drag and not on every
    // recomposition; DragEndHandler receives the same state.
    val firstAppear = remember { mutableStateOf(false) }

    // The header's Done gate: nothing in the screen clears it, so Done goes on to the fields.
    val expanded = remember { mutableStateOf(true) }

    val showSheet = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // The drag callbacks are cached objects: onMove is rebuilt only when view or viewModel
    // changes, canDragOver when the getLastIndex instance changes, and onDragEnd when view
    // changes.
    val onMove =
        remember(view, viewModel) { DragReorderLambda(view, viewModel) }
    val canDragOver =
        remember(getLastIndex) { DragRangeCheck(getLastIndex) }
    val onDragEnd =
        remember(view) { DragEndHandler(view, firstAppear) }

    // The canDragOver result is cast to Boolean, so DragRangeCheck must return one or the cast
    // throws during a drag.
    val reorder = rememberReorderableLazyListState(
        onMove = { from, to -> onMove(from, to) },
        canDragOver = { over, dragging -> canDragOver(over, dragging) as Boolean },
        onDragEnd = onDragEnd
    )

    val focusManager = LocalFocusManager.current

    // set while the last product still waits for its label to be focused
    val scrolling = remember { mutableStateOf(true) }

    Box(modifier = Modifier.fillMaxSize()) {

        val listState = reorder.listState

        // reorderable attaches this list's drag gestures, and the tap detector, keyed on Unit, is
        // installed once and not restarted on recomposition.
        val params = Modifier.fillMaxHeight().reorderable(reorder).pointerInput(Unit) {
            // tapping outside of a field drops the keyboard focus
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }

        LazyColumn(state = listState, modifier = params) {

            stickyHeader {
                // The currency tap toggles showSheet, which opens the currency sheet; expanded
                // gates Done.
                StickyHeaderContent(
                    reorder,
                    products,
                    focusManager,
                    onNextClicked,
                    onClose,
                    currencyType,
                    showSheet,
                    expanded
                )
            }

            // Rows are keyed by product id so each card keeps its state when a reorder moves it.
            // Ids must be unique, since LazyColumn rejects duplicate keys, and must match the key
            // ProductListItems gives ReorderableItem. NullResultFunction makes every row's content
            // type null.
            items(
                count = products.size,
                key = IndexedProductMapper({ item -> (item as ProductPresentationModel).id }, products),
                contentType = IndexedListMapper(products, NullResultFunction)
            ) { index ->
                ProductListItems(
                    index,
                    products,
                    reorder,
                    view,
                    scrolling,
                    products,
                    viewModel,
                    currencyType,
                    ctx,
                    firstAppear
                )
            }

            // The add button is the last list entry, after every product; its BoxScope receiver
            // comes from the enclosing Box.
            item {
                HeaderItem(viewModel, reorder, scrolling, getLastIndex, scope)
            }

        }

    }

    if (showSheet.value) {

        // drop the focus of the edited field before the sheet opens
        focusManager.clearFocus(false)

        // Dismissing is the only way the flag is cleared here. The selection handler gets only the
        // view model, so picking a currency leaves the sheet open.
        ModalBottomSheet(onDismissRequest = {
            showSheet.value = false
        }) {

            // Labels follow the iteration order of currencyLabelIds, with USD first.
            val labels = currencyLabelIds.values.map { stringResource(it) }

            CenteredSelectableList(
                36.dp,
                7,
                labels,
                stringResource(currencyLabelIds[currencyType] ?: R.string.usd_label),
                // The list's own scale for the centred row (0 leaves no room between its 0.5
                // floor and the scale, and the list throws).
                1.5F,
                AppTypography.listItem,
                AppColors.selectedItem,
                AppColors.unselectedItem
            ) { index, _ -> CurrencySelectionHandler(viewModel).invoke(index, "") }

        }

    }

}

/**
 * Draws one product card and owns its two popups, the max-quantity sheet and the delete
 * confirmation. It keeps no product data itself: every edit leaves through the callbacks, and
 * isActive asks for the label field to take focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductItemEditor(
    product: ProductPresentationModel,
    currencyType: Currency,
    isActive: Boolean,
    elevation: Dp,
    state: ReorderableLazyListState,
    onLabelChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPriceChange: (String, Int) -> Unit,
    onMaxQuantityChange: (String, Int) -> Unit,
    onDeleteItem: () -> Unit,
    onPriceFocusChanged: (Boolean) -> Unit,
    formatPrice: (String) -> String
) {

    val labelFocusRequester = FocusRequester()
    val descriptionFocusRequester = FocusRequester()
    val priceFocusRequester = FocusRequester()

    val ctx = LocalView.current.context
    val focusManager = LocalFocusManager.current

    // select the primary field on start for empty products
    if (isActive) {
        // Keyed on Unit, so while isActive stays true the focus request runs once and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            labelFocusRequester.requestFocus()
        }
    }

    // Nothing in this function sets these flags to true; ItemRowContent receives them along with
    // the focus requesters.
    val showDeleteDialog = remember { mutableStateOf(false) }

    val showQuantitySheet = remember { mutableStateOf(false) }

    val priceFocused = remember { mutableStateOf(false) }

    // Padding is 20dp horizontal and 5dp vertical. Each corner is rounded by 14 percent of the
    // card size. The elevation is the drag animation value, 0dp at rest and 16dp while dragged.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp, 5.dp),
        shape = RoundedCornerShape(14),
        backgroundColor = AppColors.cardBackground,
        elevation = elevation
    ) {
        ItemRowContent(
            state,
            product,
            onLabelChange,
            labelFocusRequester,
            isActive,
            ctx,
            descriptionFocusRequester,
            onDescriptionChange,
            priceFocusRequester,
            currencyType,
            formatPrice,
            onPriceFocusChanged,
            onPriceChange,
            priceFocused,
            onMaxQuantityChange,
            focusManager,
            showQuantitySheet,
            showDeleteDialog
        ).Content()
    }

    if (showQuantitySheet.value) {
        ModalBottomSheet(onDismissRequest = {
            showQuantitySheet.value = false
        }) {
            with(ModalSheetContent(product, onMaxQuantityChange)) { Content() }
        }
    }

    if (showDeleteDialog.value) {

        val title = stringResource(id = R.string.delete_tag_variation_title)
        val message = stringResource(id = R.string.delete_tag_variation_message)

        // The first lambda hides the dialog and then calls onDeleteItem; the trailing lambda only
        // hides it and leaves the product in place.
        showConfirmDialog(
            title,
            message,
            0,
            {
                showDeleteDialog.value = false
                onDeleteItem()
            }
        ) {
            showDeleteDialog.value = false
        }

    }

}

/**
 * White filled field colors, with every indicator line hidden and the cursor drawn in
 * text_disabled.
 */
@Composable
fun getOutlinedFieldColors() =
    TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White,
        cursorColor = colorResource(id = R.color.text_disabled),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

/**
 * Same as getOutlinedFieldColors but with a transparent background, so whatever is behind the
 * field shows through.
 */
@Composable
fun getPlainFieldColors() =
    TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = colorResource(id = R.color.text_disabled),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
