/*
 * Renders one row of a reorderable form list: a drag handle bound to the caller's
 * ReorderableLazyListState, a text field for the field's label and, only while enabled, a delete
 * icon and a checkbox icon. Focus is tracked twice: it is reported to the caller through
 * onFocusChanged and kept in local state, which decides whether the label carries an asterisk.
 * Deleting goes through a confirmation dialog whose visibility is local state, so onDeleteItem
 * runs only after the user confirms.
 */
package app.form.ui

import co.selnenia.blisskeyboard.R

import unnamed.AppColors.destructive as DeleteIconTint
import unnamed.AppTextStyles.disabled as DisabledFieldTextStyle
import unnamed.AppTextStyles.input as EnabledFieldTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deletedialog.DeleteContentDialog as showConfirmDialog
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder as dragHandle

@Composable
fun RowScope.FormFieldRow(
    fieldLabel: String,
    descriptionRes: Int = R.string.add_title_here_hint,
    state: ReorderableLazyListState,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    onDeleteItem: () -> Unit
) {
    val label = fieldLabel
    // Remembered per row and kept across recompositions; both the confirm and cancel handlers set
    // it back to false.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Mirrors the text field's focus and is updated only by its onFocusChanged modifier; it starts
    // false, so the first composition shows the marked form of the label.
    var isFocused by remember { mutableStateOf(false) }

    // Worked example: with label "Email" and checked true, the field shows "Email*" while
    // unfocused and "Email" while focused. An empty label never gets the asterisk, so the
    // placeholder stays visible.
    val labelText = if (isFocused) {
        label
    } else {
        if (checked && label.isNotEmpty()) {  // Mark checked, non-empty fields with an asterisk while not editing.
            "${label}*"
        } else {
            "$label"
        }
    }

    // Drag and drop is driven by the shared ReorderableLazyListState state passed in by the caller.
    Image(
        painter = painterResource(id = R.drawable.ic_reorder),
        contentDescription = "Reorder",
        modifier = Modifier
            .padding(start = 10.dp)
            .dragHandle(state),
    )

    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .weight(1f)
    ) {
        // Shows labelText rather than fieldLabel and hands each edit straight to onValueChange;
        // the shown text changes only when the caller passes the new text back as fieldLabel.
        TextField(
            value = labelText,
            onValueChange = { onValueChange(it) },
            label = null,
            placeholder = { Text(stringResource(descriptionRes)) },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = if (enabled) EnabledFieldTextStyle else DisabledFieldTextStyle,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false),
            colors = androidx.compose.material3.TextFieldDefaults.colors(focusedContainerColor = androidx.compose.ui.graphics.Color.Transparent, unfocusedContainerColor = androidx.compose.ui.graphics.Color.Transparent, disabledContainerColor = androidx.compose.ui.graphics.Color.Transparent),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .onFocusChanged { focusState ->
                    onFocusChanged(focusState.isFocused)
                    // The caller's callback runs before the local flag changes; writing the flag
                    // recomposes the row and switches labelText between the plain and marked
                    // forms.
                    isFocused = focusState.isFocused
                }
                .focusRequester(focusRequester),
        )

        // When the row is disabled, neither icon is composed, so onDeleteItem and onCheckedChanged
        // cannot be triggered from this row.
        if (enabled) {
            Image(
                painter = painterResource(id = R.drawable.ic_delete_line),
                contentDescription = "Delete item",
                modifier = Modifier
                    .padding(start = 8.dp, end = 18.dp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // If the text field held focus, clearing it first fires
                        // onFocusChanged(false) before the dialog opens.
                        focusManager.clearFocus()
                        showDeleteDialog = true
                    },
                colorFilter = ColorFilter.tint(DeleteIconTint)
            )

            // The icon follows only the checked parameter; a click sends the negated value, and
            // the icon changes once the caller recomposes with it.
            val checkboxIcon = if (checked) {
                R.drawable.ic_check_box_on
            } else {
                R.drawable.ic_check_box_off
            }

            Image(
                painter = painterResource(id = checkboxIcon),
                contentDescription = "Checkbox",
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onCheckedChanged(!checked) }
            )
        }
    }

    // The dialog is composed only while the flag is set. On confirm, onDeleteItem runs before the
    // flag is reset.
    if (showDeleteDialog) {
        showConfirmDialog(
            title = stringResource(R.string.delete_field_title),
            message = stringResource(R.string.delete_field_rationale),
            0,
            onConfirm = {
                onDeleteItem()
                showDeleteDialog = false
            },
            onCancel = { showDeleteDialog = false },
        )
    }
}
