/*
 * Builds the card UI for a multiple-choice form field: a rounded card shows the field label, one
 * editable text field per option and a button for adding another option. MultipleChoiceField draws
 * the card and one OptionTextField per option. Each OptionTextField reports edits and deletions
 * back with that option's list index. AddOptionButton forwards its taps to the add callback. The
 * option list belongs to the caller, so these composables only render it and report changes
 * through callbacks.
 */
@file:JvmName("FormOptionComposables")

package app.form.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import org.burnoutcrew.reorderable.ReorderableLazyListState
import unnamed.ColorTokens
import unnamed.AppColors
import unnamed.Typography

@Composable
fun AddOptionButton(onAddOption: () -> Unit) {
    // The clickable covers the whole row, so the icon and the label share one tap target. A null
    // indication means no ripple is drawn when the row is tapped.
    Row(
        modifier =
            Modifier
                .padding(horizontal = 22.dp, vertical = 24.dp)
                .padding(bottom = 4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onAddOption() },
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.entry_add_24),
            contentDescription = "Add option",
            colorFilter = ColorFilter.tint(ColorTokens.addIconTint, BlendMode.SrcIn),
        )
        Text(
            text = stringResource(id = R.string.color_scheme_add_theme),
            modifier = Modifier.padding(start = 12.dp),
            style = Typography.labelMediumStyle,
        )
    }
}

/**
 * The card shows the label, then one OptionTextField for each entry of options in list order, then
 * the add button. templateIndex is applied as the card's elevation.
 */
@Composable
@JvmName("MultipleChoiceField")
fun MultipleChoiceField(
    fieldLabel: String,
    required: Boolean,
    readOnly: Boolean,
    templateIndex: Dp,
    optionType: FormStyle,
    options: List<String>,
    state: ReorderableLazyListState,
    onValueChange: (String) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDeleteItem: () -> Unit,
    onOptionTypeChange: (FormStyle) -> Unit,
    onAddNewOption: () -> Unit,
    onOptionValueChange: (Int, String) -> Unit,
    onOptionDelete: (Int) -> Unit,
) {
    val isFocused = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    // When readOnly is true, the LaunchedEffect keyed on Unit runs once, when this composable
    // enters composition, and asks the column to take focus. Later recompositions with the same
    // key do not repeat the request.
    if (readOnly) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .wrapContentHeight()
                .defaultMinSize(minHeight = 70.dp),
        shape = RoundedCornerShape(14.dp),
        color = ColorTokens.cardBackground,
        elevation = templateIndex,
    ) {
        // The requester sits on the card's column, so a new field's focus goes to its first option.
        Column(modifier = Modifier.focusRequester(focusRequester)) {
            Text(text = fieldLabel)
            // Each row captures its own index, so editing the third option calls
            // onOptionValueChange(2, text) and deleting it calls onOptionDelete(2). Every row gets
            // state false, so no row requests focus by itself.
            options.forEachIndexed { index, option ->
                OptionTextField(
                    value = option,
                    index = index,
                    state = false,
                    required = required,
                    onValueChange = { onOptionValueChange(index, it) },
                    onDeleteOption = {
                        onOptionDelete(index)
                    },
                )
            }
            AddOptionButton(onAddOption = onAddNewOption)
        }
    }
}

@Composable
fun OptionTextField(
    value: String,
    index: Int,
    state: Boolean,
    required: Boolean,
    onValueChange: (String) -> Unit,
    onDeleteOption: () -> Unit,
) {
    // Holds whether this text field currently has focus. It is set by onFocusChanged below and
    // decides whether the delete icon is shown.
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = FocusRequester()
    // With state true, focus is requested once, when this row first enters composition.
    // Recompositions do not request it again.
    if (state) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    // The delete icon is hidden whenever required is true and while the field is focused. For
    // example, a non-required option that is not being edited shows the icon, and tapping into
    // that option hides it.
    val showDeleteIcon = !required && !isFocused.value
    // The wrapper is rebuilt only when onValueChange changes. Mode 0 makes ForwardingAction2 pass
    // each edited text straight to onValueChange.
    val onTextChange = remember(onValueChange) { ForwardingAction2(onValueChange, 0) }

    // The label puts the option's one-based position into a string resource, so the option at
    // index 0 is labelled with 1.
    OutlinedTextField(
        value = value,
        onValueChange = onTextChange,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .padding(horizontal = 22.dp)
                .background(AppColors.fieldBackground, RoundedCornerShape(14.dp))
                .defaultMinSize(minHeight = 46.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState -> isFocused.value = focusState.isFocused },
        textStyle = Typography.bodyStyle,
        label = {
            Text(
                text = stringResource(id = R.string.optional_enum_item, index + 1),
                style = Typography.labelSmallStyle,
            )
        },
        trailingIcon =
            if (showDeleteIcon) {
                {
                    Image(
                        painter = painterResource(id = R.drawable.ic_remove_24),
                        contentDescription = "Delete option",
                        modifier =
                            Modifier.clickable {
                                onDeleteOption()
                            },
                        colorFilter = ColorFilter.tint(AppColors.destructive, BlendMode.SrcIn),
                    )
                }
            } else {
                null
            },
        colors = outlinedFieldColors(),
    )
}
