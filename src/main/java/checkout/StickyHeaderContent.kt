/*
 * Draws the list's sticky header: a close arrow, the title with the current currency, and a Done
 * tick. The internal overload wraps the row in RowStickyHeader over the list state and forwards to
 * the RowScope overload. Positional passing swaps the two flags on the way: the caller's canSubmit
 * arrives as expanded, and the caller's expanded arrives as canSubmit. As a result, the currency
 * text and chevron toggle the screen's sheet flag, and Done fires only while the screen's expanded
 * flag is true.
 */
package checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.RowStickyHeader
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel
import co.selnenia.blisskeyboard.R
import org.burnoutcrew.reorderable.ReorderableLazyListState
import unnamed.ColorTokens
import unnamed.Typography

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

    val listState = state.listState
    RowStickyHeader(listState) {
        // In the header's order: the screen's sheet flag (canSubmit here) is what the currency tap
        // toggles, and expanded gates Done.
        StickyHeaderContent(
            products, focusManager, onNextClicked, onClose, currencyType, canSubmit, expanded
        )
    }

}

@Composable
fun RowScope.StickyHeaderContent(
    products: List<ProductPresentationModel>, pageState: FocusManager, onDone: () -> Unit,
    onClose: () -> Unit, currency: Currency, expanded: MutableState<Boolean>,
    canSubmit: MutableState<Boolean>
) {
    Image(
        painterResource(R.drawable.ic_arrow_back),
        "Close",
        Modifier.clickable(onClick = onClose)
    )
    // Weight 1 with fill takes all the width left between the close arrow and the tick or spacer,
    // and the title is centred within it.
    Column(
        Modifier.weight(1f, true),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.label_checkout),
            Modifier.padding(top = 2.dp),
            style = Typography.titleStyle
        )
        // Tapping the code text flips expanded, which here is the screen's sheet flag. When code
        // equals symbol the text ends in a space: a code and symbol both CHF give "CHF ".
        Row(Modifier.padding(top = 20.dp)) {
            Text(
                stringResource(R.string.currency),
                style = Typography.labelSmallStyle
            )
            // The symbol is only shown when it differs from the code
            Text("${currency.code} ${if (currency.code == currency.symbol) "" else currency.symbol}",
                Modifier
                    .padding(start = 8.dp)
                    .clickable { expanded.value = !expanded.value },
                style = Typography.valueStyle)
            // Repeats the text's toggle, so either target opens or closes the sheet.
            Image(
                painterResource(R.drawable.chevron_down), "Arrow down",
                Modifier
                    .padding(start = 5.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { expanded.value = !expanded.value }
            )
        }
    }
    // Done appears only when there are products; otherwise a 24dp spacer, the same width as the
    // tick, takes its place.
    if (products.isNotEmpty()) {
        // The click lambda is cached per pageState and onDone, but it reads canSubmit.value at
        // click time, so a changed flag still applies. The ripple is unbounded, with a 20dp radius
        // around the 24dp icon.
        Image(
            painterResource(R.drawable.ic_tick), "Done",
            Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = remember(pageState, onDone) {
                        { if (canSubmit.value) onDone() }
                    }
                ),
            colorFilter = ColorFilter.tint(ColorTokens.iconTint)
        )
    } else {
        Spacer(Modifier.width(24.dp))
    }
}
