package checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.ProductPresentationModel
import app.ui.centeredlist.CenteredSelectableList as WheelPicker
import unnamed.AppTypography.listItem as LabelStyle
import unnamed.AppColors.selectedItem as PickerPrimaryColor
import unnamed.AppColors.unselectedItem as PickerSecondaryColor

/**
 * Bottom sheet content: a wheel picker for the item's quantity, starting at the first option
 * when the current value is not a number.
 */
class ModalSheetContent(
    val item: ProductPresentationModel,
    val onSelect: (String, Int) -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        ) {
            // The start value is the quantity parsed as an Int. "3" starts at 3, while "2.5" or an
            // empty string fall back to the first option.
            val options = quantityOptions
            WheelPicker(
                36.dp,
                7,
                options,
                item.maxQuantity.toIntOrNull() ?: options.first(),
                // The list's own scale for the centred row (0 leaves no room between its 0.5
                // floor and the scale, and the list throws).
                1.5F,
                LabelStyle,
                PickerPrimaryColor,
                PickerSecondaryColor,
            ) { _: Int, value: Any? ->
                val text = value.toString()
                // The picked number goes back as text with the cursor at its end, so 12 is sent as
                // ("12", 2), matching what the quantity field expects.
                onSelect(text, text.length)
            }
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}
