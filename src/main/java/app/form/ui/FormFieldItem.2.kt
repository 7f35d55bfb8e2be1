package app.form.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.reorder.ReorderableItemScope
import co.selnenia.blisskeyboard.data.models.content.FormFieldType

/**
 * Content lambda for one row of a reorderable form list; the Boolean passed to invoke is whether
 * this row is being dragged.
 */
class FormFieldItem(
    private val rootView: View,
    private val field: FormFieldPresentationModel,
    private val focusRequested: MutableState<Boolean>,
    private val fields: List<FormFieldPresentationModel>,
    private val options: ReorderableLazyListState,
    private val onTextChanged: (field: FormFieldPresentationModel, value: String) -> Unit,
    private val onCheckedChanged: (field: FormFieldPresentationModel, value: Boolean) -> Unit,
    private val onDelete: (field: FormFieldPresentationModel) -> Unit,
    private val onRowEdit: (field: FormFieldPresentationModel, action: FormStyle) -> Unit,
    private val onSelected: (field: FormFieldPresentationModel) -> Unit,
    private val onOptionEdited: (field: FormFieldPresentationModel, value: String, index: Int) -> Unit,
    private val onIndexChanged: (field: FormFieldPresentationModel, index: Int) -> Unit,
    private val context: Context,
    private val hapticFired: MutableState<Boolean>,
) : @Composable ReorderableItemScope.(Boolean) -> Unit {

    @Composable
    override fun invoke(
        itemScope: ReorderableItemScope,
        isDragging: Boolean
    ) {
        // Lifts the row to 16 dp while it is dragged and animates it back to 0 dp on drop.
        val elevation =
            animateDpAsState(targetValue = if (isDragging) 16.dp else 0.dp)
        // The shared flag makes the long-press haptic fire once per drag instead of on every
        // recomposition while dragging; nothing here sets it back to false.
        if (!hapticFired.value && isDragging) {
            hapticFired.value = true
            this.rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        // A resource id of 0 means the type has no fallback label
        val defaultLabel: String =
            field.type.fallbackResourceValue().takeIf { it != 0 }?.let { stringResource(it) }.orEmpty()

        val type = field.type
        when {
            type == FormFieldType.MULTIPLE_CHOICE -> {
                FormOptionComposables.MultipleChoiceField(
                    label = field.label ?: defaultLabel,
                    isLabelRequired = field.isRequired,
                    requestFocus = focusRequested.value && field == fields.lastOrNull() &&
                            run {
                                // Reading the request clears it during composition, so only the
                                // last field takes focus, and only once; the && chain
                                // short-circuits, so other fields never reach this block.
                                focusRequested.value = false
                                true
                            },
                    elevationInDp = elevation.value.value,
                    optionType = field.optionType,
                    options = field.options,
                    folderStyle = options,
                    onTextChanged = { value ->
                        onTextChanged(field, value)
                    },
                    onCheckedChanged = { value ->
                        onCheckedChanged(field, value)
                    },
                    onLabelFocusChanged = { value ->
                        onTextChanged(field, value)
                    },
                    onLabelOptionsClick = {
                        onDelete(field)
                    },
                    onLabelActionsClick = { action ->
                        onRowEdit(field, action)
                    },
                    onLabelLongClick = {
                        onSelected(field)
                    },
                    onOptionFocusChanged = { value, index ->
                        onOptionEdited(field, value, index)
                    },
                    onOptionLabelOptionsClick = { index ->
                        onIndexChanged(field, index)
                    }
                )
            }

            else -> {

                val labelText = when {
                    // Unsupported types always show the fallback label, even when a custom label
                    // is set.
                    field.type == FormFieldType.UNSUPPORTED -> defaultLabel
                    field.label != null -> field.label
                    else -> defaultLabel
                }

                FormMultipleChoiceFieldItem(
                    label = labelText,
                    kind = when (type) {
                        // Address and text area fields get the multi-line kind; every other
                        // non-multiple-choice type is single-line.
                        FormFieldType.ADDRESS, FormFieldType.TEXT_AREA -> FormFieldKind.TextAreaType
                        FormFieldType.UNSUPPORTED -> FormFieldKind.UnsupportedType
                        else -> FormFieldKind.TextType
                    },
                    isLabelRequired = field.isRequired,
                    keyboardCloseOnDone = when {
                        // Same one-shot consumption as the multiple-choice branch: the last field
                        // gets the flag once, then it is cleared.
                        focusRequested.value && field == fields.lastOrNull() -> {
                            focusRequested.value = false
                            true
                        }

                        else -> false
                    },
                    elevationInDp = elevation.value.value,
                    options = options,
                    onTextChanged = { newValue ->
                        onTextChanged(field, newValue)
                    },
                    onCheckedChanged = { value ->
                        onCheckedChanged(field, value)
                    },
                    onLabelFocusChanged = { value ->
                        onTextChanged(field, value)
                    },
                    onLabelOptionsClick = {
                        onDelete(field)
                    }
                )
            }
        }
    }
}
