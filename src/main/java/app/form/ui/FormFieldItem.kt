/*
 * Draws one editable row of a form-builder list and adapts a field model to it. The class is built
 * per field with its owner's callbacks, and the reorderable list calls it with the drag state. It
 * turns dragging into an animated elevation and a one-time haptic pulse, and it picks a label.
 * Multiple-choice fields then go to MultipleChoiceField, and every other type goes to the
 * FormFieldItem composable. The composable lays out a rounded card whose height and enabled state
 * come from a FieldType, and it hands the row content to FormFieldRow. Every callback closes over
 * the field, so the owner learns which field changed.
 */
package app.form.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import org.burnoutcrew.reorderable.ReorderableLazyListState
import unnamed.ColorTokens

/**
 * Renders the card for each non-multiple-choice field. It creates its own focus requester and
 * reads the focus manager, then passes both to FormFieldRow along with the unchanged callbacks.
 */
@Composable
fun FormFieldItem(
    fieldLabel: String,
    type: FieldType,
    checked: Boolean,
    shouldFocus: Boolean,
    elevation: Float,
    state: ReorderableLazyListState,
    onValueChange: (String) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDeleteItem: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the request below targets the
    // same object that FormFieldRow was given.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current


    // A Unit key starts the effect once, when this branch enters composition. The caller clears
    // its flag in the same pass, so on the next recomposition the branch leaves and the effect
    // does not start again.
    if (shouldFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    val fieldShape = RoundedCornerShape(14)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .height(if (type == FieldType.TextAreaType.instance) 120.dp else 70.dp),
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
            // Only the unsupported type makes the row disabled.
            FormFieldRow(
                fieldLabel = fieldLabel,
                state = state,
                enabled = type != FieldType.UnsupportedType.instance,
                onValueChange = onValueChange,
                onFocusChanged = onFocusChanged,
                focusRequester = focusRequester,
                focusManager = focusManager,
                checked = checked,
                onCheckedChanged = onCheckedChanged,
                onDeleteItem = onDeleteItem
            )
        }
    }
}

/**
 * Binds one field model and list-wide state to the callbacks a row needs. focusRequested and
 * hapticFired are MutableState objects shared with the caller, and fields is only used to check
 * whether this field is the last one.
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
) {

    @Composable
    operator fun invoke(
        itemScope: BoxScope,
        isDragging: Boolean
    ) {
        // Animates to 16 dp while dragged and back to 0 dp at rest. The multiple-choice branch
        // receives a Dp, and the other branch receives its Float.
        val elevation =
            animateDpAsState(targetValue = if (isDragging) 16.dp else 0.dp)
        // The flag is set before the pulse, and nothing here clears it. So the long-press feedback
        // fires at most once until hapticFired is set back to false.
        if (!hapticFired.value && isDragging) {
            hapticFired.value = true
            this.rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        // A resource id of 0 means the type has no fallback label
        val defaultLabel: String =
            field.type.fallbackResourceValue().takeIf { it != 0 }?.let { stringResource(it) }.orEmpty()

        val type = field.type
        when {
            // Multiple-choice fields carry their own options and option style, so they get a
            // dedicated composable with per-option callbacks.
            type == FormFieldType.MULTIPLE_CHOICE -> {
                MultipleChoiceField(
                    fieldLabel = field.label ?: defaultLabel,
                    required = field.isRequired,
                    readOnly = focusRequested.value && field == fields.lastOrNull() &&
                            run {
                                // The short-circuit reaches this block only when focus was
                                // requested and this field is the last in the list, so only then
                                // is the flag cleared. The readOnly argument is computed exactly
                                // like shouldFocus below.
                                focusRequested.value = false
                                true
                            },
                    templateIndex = elevation.value,
                    optionType = field.optionType,
                    options = field.options,
                    state = options,
                    onValueChange = { value ->
                        onTextChanged(field, value)
                    },
                    onCheckedChanged = { value ->
                        onCheckedChanged(field, value)
                    },
                    onFocusChanged = {},
                    onDeleteItem = {
                        onDelete(field)
                    },
                    onOptionTypeChange = { action ->
                        onRowEdit(field, action)
                    },
                    onAddNewOption = {
                        onSelected(field)
                    },
                    onOptionValueChange = { index, value ->
                        onOptionEdited(field, value, index)
                    },
                    onOptionDelete = { index ->
                        onIndexChanged(field, index)
                    }
                )
            }

            else -> {

                // An unsupported field always shows its type's fallback label, even when it has a
                // label of its own. For other types, a null label falls back to the same value,
                // which is empty when the type has no fallback resource.
                val labelText = when {
                    field.type == FormFieldType.UNSUPPORTED -> defaultLabel
                    field.label != null -> field.label
                    else -> defaultLabel
                }

                FormFieldItem(
                    fieldLabel = labelText,
                    type = when (type) {
                        // Address and text-area types share the tall layout, and any type not
                        // listed here becomes TextType.
                        FormFieldType.ADDRESS, FormFieldType.TEXT_AREA -> FieldType.TextAreaType.instance
                        FormFieldType.UNSUPPORTED -> FieldType.UnsupportedType.instance
                        else -> FieldType.TextType.instance
                    },
                    checked = field.isRequired,
                    shouldFocus = when {
                        // Only the last field in the list can take focus. Because the flag is
                        // reset during composition, a single row consumes each request.
                        focusRequested.value && field == fields.lastOrNull() -> {
                            focusRequested.value = false
                            true
                        }

                        else -> false
                    },
                    elevation = elevation.value.value,
                    state = options,
                    onValueChange = { newValue ->
                        onTextChanged(field, newValue)
                    },
                    onCheckedChanged = { value ->
                        onCheckedChanged(field, value)
                    },
                    onFocusChanged = {},
                    onDeleteItem = {
                        onDelete(field)
                    }
                )
            }
        }
    }
}
