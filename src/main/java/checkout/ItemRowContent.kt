/*
 * Draws one editable product row: a drag handle, title and description fields, a price field, a
 * quantity field and a delete icon. Each field shows values read from the item model and reports
 * edits only through the constructor's callbacks. The caller must write those edits back into the
 * item for typed text to stay. Focus moves from title to description to price through each field's
 * Done action. Three MutableState flags are shared with the caller: isTranslated follows price
 * focus, while selected and pinned are only ever set to true here, by taps on the quantity field
 * and the delete icon.
 */
package checkout

import co.selnenia.blisskeyboard.R

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel
import app.ui.compose.OutlinedTextField as FormTextField
import app.ui.compose.TextField as FormValueTextField
import unnamed.Typography.bodyStyle as BodyStyle
import unnamed.AppColors.destructive as DeleteIconColor
import unnamed.Typography.bodyHighlight as HighlightedBodyStyle
import unnamed.Typography.labelSmallStyle as LabelStyle
import unnamed.AppTextStyles.itemTitle as TitleStyle

/**
 * Keeps no state of its own. Every flag and focus requester is owned by the caller and passed in,
 * so rows given the same requester or state share focus targets and flags.
 */
class ItemRowContent(
    val colors: ReorderableLazyListState,
    val item: ProductPresentationModel,
    val onTitleChanged: (String) -> Unit,
    val titleFocus: FocusRequester,
    val isEditable: Boolean,
    val context: Context,
    val titleRequester: FocusRequester,
    val onSubtitleChanged: (String) -> Unit,
    val subtitleRequester: FocusRequester,
    val sourceInfo: Currency,
    val formatLabel: (String) -> String,
    val onToggle: (Boolean) -> Unit,
    val onMoveItem: (String, Int) -> Unit,
    val isTranslated: MutableState<Boolean>,
    val onItemEdit: (String, Int) -> Unit,
    val state: FocusManager,
    val selected: MutableState<Boolean>,
    val pinned: MutableState<Boolean>,
) {

    /**
     * Rebuilds the whole row from the current item on every recomposition, so a new item instance
     * redraws every field with its values and cursor positions.
     */
    @Composable
    fun Content() {
        // The unformatted price string. The price field picks between this and formatLabel(label)
        // each time it composes.
        val label = item.price
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The handle only starts the drag; the list's reorderable modifier moves the rows.
            Image(
                painter = painterResource(R.drawable.ic_reorder_icon_3),
                contentDescription = "Reorder",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .detectReorder(colors),
            )
            // The fixed 230dp width means the column's size does not depend on the text it holds.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .width(230.dp)
            ) {
                // The caller can focus this field through titleFocus. Its Done action hands focus
                // to the description field through titleRequester.
                FormTextField(
                    text = item.label,
                    onValueChange = { onTitleChanged(it) },
                    modifier = Modifier
                        .defaultMinSize(minHeight = 20.dp)
                        .focusRequester(titleFocus)
                        .onFocusChanged(
                            remember(isEditable, item, onTitleChanged, context) {
                                // remember keeps one handler for each set of keys. A new handler
                                // is built only when isEditable, item, onTitleChanged or context
                                // changes, so it never holds an older item.
                                EmptyFieldErrorHandler(isEditable, item, onTitleChanged, context)
                            }
                        ),
                    textStyle = TitleStyle,
                    placeholder = ItemRowPlaceholders.Title,
                    keyboardActions = KeyboardActions(onDone = { titleRequester.requestFocus() }),
                    textField = getPlainFieldColors(),
                    paddingStart = 0.dp,
                    paddingEnd = 0.dp,
                )
                // Reached through titleRequester. Its Done action moves focus to the price field
                // through subtitleRequester.
                FormTextField(
                    text = item.description,
                    onValueChange = onSubtitleChanged,
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .defaultMinSize(minHeight = 20.dp)
                        .focusRequester(titleRequester),
                    textStyle = BodyStyle,
                    placeholder = ItemRowPlaceholders.Description,
                    keyboardActions = KeyboardActions(onDone = { subtitleRequester.requestFocus() }),
                    textField = getPlainFieldColors(),
                    paddingStart = 0.dp,
                    paddingEnd = 0.dp,
                )
                // Aligns the price and quantity columns at their bottom edges, although the two
                // fields have different heights.
                Row(
                    modifier = Modifier.padding(top = 20.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Column {
                        // The label text followed by the currency code in parentheses; for
                        // example, a code of "EUR" gives "<label> (EUR)".
                        Text(
                            text = "${stringResource(2131952789)} (${sourceInfo.code})",
                            style = LabelStyle,
                        )
                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(Color.LightGray, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The TextFieldValue is rebuilt from the model on each composition,
                            // with the cursor at item.priceCursorPosition. A keystroke lasts only
                            // if onMoveItem writes the new text and cursor position back into the
                            // item.
                            FormValueTextField(
                                // Raw value while the field is focused, formatted otherwise
                                value = TextFieldValue(
                                    if (isTranslated.value) label else formatLabel(label),
                                    TextRange(item.priceCursorPosition),
                                ),
                                onValueChange = { onMoveItem(it.text, it.selection.start) },
                                modifier = Modifier
                                    .height(36.dp)
                                    .width(90.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(subtitleRequester)
                                    .onFocusChanged {
                                        // Changing the shared flag switches the shown text on the
                                        // next composition: gaining focus shows the raw price, and
                                        // losing it shows formatLabel's result.
                                        isTranslated.value = it.isFocused
                                        // The caller hears about every focus change in either
                                        // direction, and only after the flag has been updated.
                                        onToggle(it.isFocused)
                                    },
                                textStyle = BodyStyle,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true,
                                shape = RoundedCornerShape(8.dp),
                                textField = getOutlinedFieldColors(),
                                paddingStart = 1.dp,
                                paddingEnd = 1.dp,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Column(modifier = Modifier.padding(end = 10.dp)) {
                        Text(text = stringResource(2131952786), style = LabelStyle)
                        // The quantity is controlled the same way as the price: text and cursor
                        // come from the item, and each edit goes out through onItemEdit with the
                        // new text and selection start.
                        FormValueTextField(
                            value = TextFieldValue(item.maxQuantity, TextRange(item.maxQuantityCursorPosition)),
                            onValueChange = { onItemEdit(it.text, it.selection.start) },
                            modifier = Modifier
                                .height(44.dp)
                                .width(85.dp)
                                .padding(top = 8.dp)
                                // Tapping opens the picker instead of the keyboard
                                .composed {
                                    // composed gives each row its own remembered interaction
                                    // source. indication = null draws no press effect on tap.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        // Clearing focus first takes focus from whichever field
                                        // holds it. If that is the price field, its handler then
                                        // sets isTranslated to false and calls onToggle(false).
                                        state.clearFocus()
                                        // Also switches this field's text style to
                                        // HighlightedBodyStyle. Nothing in this class sets the
                                        // flag back to false.
                                        selected.value = true
                                    }
                                }
                                .onFocusChanged {
                                    // When focus leaves and selected is false, the current
                                    // quantity is sent again with the cursor at its end, so "12"
                                    // gives onItemEdit("12", 2). While selected is true, nothing
                                    // is sent.
                                    if (!it.isFocused && !selected.value) {
                                        onItemEdit(item.maxQuantity, item.maxQuantity.length)
                                    }
                                },
                            textStyle = if (selected.value) HighlightedBodyStyle else BodyStyle,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                            shape = RoundedCornerShape(8.dp),
                            textField = getOutlinedFieldColors(),
                            paddingStart = 10.dp,
                            paddingEnd = 10.dp,
                        )
                    }
                }
            }
            // A tinted delete icon. Tapping it does not remove the item here; it only raises the
            // shared pinned flag.
            Image(
                painter = painterResource(R.drawable.ic_svg_308),
                contentDescription = "Delete item",
                modifier = Modifier
                    .padding(start = 8.dp, end = 18.dp)
                    .align(Alignment.CenterVertically)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Focus is cleared before the flag is raised, so any focused field
                            // runs its own focus-loss handling first.
                            state.clearFocus()
                            // The caller reacts to this flag, and nothing in this class resets it
                            // to false.
                            pinned.value = true
                        }
                    },
                colorFilter = ColorFilter.tint(DeleteIconColor),
            )
        }
    }
}
