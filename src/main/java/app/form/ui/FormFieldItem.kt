package app.form.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens

/**
 * Draws one form field as a rounded card. Text areas get a taller card, 120dp against 70dp, so
 * multi-line input has room.
 */
@Composable
fun FormFieldItem(
    fieldLabel: String,
    type: FieldType,
    checked: Boolean,
    shouldFocus: Boolean,
    elevation: Float,
    state: FolderStyle,
    onValueChange: (String) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDeleteItem: () -> Unit,
) {
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current


    // The effect is keyed on Unit, so focus is requested once when this branch enters composition,
    // not on every recomposition while shouldFocus stays true.
    if (shouldFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    val fieldShape = RoundedCornerShape(14)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .height(if (type == FieldType.TextAreaType) 120.dp else 70.dp),
        shape = fieldShape,
        color = ColorTokens.cardBackground,
        tonalElevation = elevation.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unsupported field types are passed on as not selectable; every other type is
            // selectable.
            FormFieldRow(
                label = fieldLabel,
                state = state,
                isSelectable = type != FieldType.UnsupportedType,
                isTextArea = type == FieldType.TextType,
                onValueChange = onValueChange,
                onFocusChanged = onFocusChanged,
                focusRequester = focusRequester,
                focusManager = focusManager,
                checked = checked,
                onCheckedChanged = onCheckedChanged,
                onRemove = onDeleteItem
            )
        }
    }
}
