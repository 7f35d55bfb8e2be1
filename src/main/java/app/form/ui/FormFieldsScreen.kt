/*
 * Builds the form-fields editor: a reorderable lazy list whose rows come from LazyFormContent,
 * plus a bottom sheet for choosing the type of a new field. Drag moves report through
 * onFieldsOrderChanged, and a check built from getLastIndex decides whether a row may be dragged
 * over another. The sheet shows while showAddFieldSheet is true, and a picked type reaches
 * onNewFieldAdded through FieldTypeChangeHandler. Screen state lives in remembered MutableState
 * objects that the list and the handlers share.
 */
package app.form.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormNavigation
import app.form.presentation.FormStyle
import app.menu2.BottomSheetMenu
import app.menu2.BottomSheetMenuItem
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import androidx.compose.ui.graphics.Color

/**
 * fields goes only to the list content and the type handler. title may be null, and getLastIndex
 * is read through the drag range check rather than here.
 */
@Composable
fun FormFieldsScreen(
    formType: FormNavigation,
    title: String? = null,
    fields: List<FormFieldPresentationModel>,
    onTitleChanged: (String) -> Unit,
    onFieldsOrderChanged: (from: Int, to: Int) -> Unit,
    onFieldLabelChanged: (position: Int, label: String) -> Unit,
    onCheckedChanged: (position: Int, isChecked: Boolean) -> Unit,
    onDeleteField: (position: Int) -> Unit,
    onOptionTypeChange: (position: Int, optionType: FormStyle) -> Unit,
    onAddNewOption: (position: Int) -> Unit,
    onOptionValueChange: (position: Int, optionIndex: Int, option: String) -> Unit,
    onOptionDelete: (fieldPosition: Int, optionPosition: Int) -> Unit,
    onAddFieldClicked: () -> Unit,
    onNewFieldAdded: (fieldType: FormFieldType, firstOption: String?) -> Unit,
    getLastIndex: () -> Int,
    onNextClicked: () -> Unit,
    onClose: () -> Unit
) {
    // --- Dependencies and State ---
    val context = LocalContext.current
    // Host view, handed to the drag move and end handlers and to the list content.
    val rootView = LocalView.current
    // Lives as long as this screen, so any coroutine the type handler launches with it can outlive
    // the sheet that triggered it.
    val scope = rememberCoroutineScope()
    // Shared by the drag end handler and the list content; it is not the flag that shows the sheet
    // below.
    val showNewFieldSheet = remember { mutableStateOf(false) }

    // reorder handler
    val reorderState = rememberReorderableLazyListState(
        onMove = remember(rootView, onFieldsOrderChanged) { DragMoveHandler(rootView, onFieldsOrderChanged) },
        canDragOver = remember(getLastIndex) { DragRangeCheck(getLastIndex) },
        onDragEnd = remember(rootView) { DragEndHandler(rootView, showNewFieldSheet) }
    )

    // This is the focus manager: list taps use it to clear focus, and the list content receives
    // it.
    val dialogState = LocalFocusManager.current
    // The same object goes to the list content and to FieldTypeChangeHandler, so both read and
    // write one value.
    val selectedType = remember { mutableStateOf(false) }
    // Show dialogs
    val showAddFieldSheet = remember { mutableStateOf(false) }

    // --- Content Layout ---
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // The content lambda is remembered and rebuilt only when a listed key changes. The three
        // MutableState flags are not keys, but they keep their identity across recompositions, so
        // the lambda still sees current values.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .reorderable(reorderState)
                // Tapping on the list clears the focus
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the tap detector starts once and is not
                    // restarted on recomposition.
                    detectTapGestures(onTap = { dialogState.clearFocus() })
                },
            state = reorderState.listState,
            content = remember(
                onAddNewOption, reorderState, formType, onClose, fields, onNextClicked, title, onTitleChanged,
                rootView, onFieldLabelChanged, onCheckedChanged, onDeleteField, onOptionTypeChange,
                onOptionValueChange, onOptionDelete, context, dialogState, onAddFieldClicked
            ) {
                // Arguments are positional, so swapping two of the same type, such as
                // onNextClicked and onClose, still compiles but sends events to the wrong handler.
                LazyFormContent(
                    fields,
                    reorderState,
                    formType,
                    onNextClicked,
                    onClose,
                    title,
                    onTitleChanged,
                    rootView,
                    selectedType,
                    onFieldLabelChanged,
                    onCheckedChanged,
                    onDeleteField,
                    onOptionTypeChange,
                    onAddNewOption,
                    onOptionValueChange,
                    onOptionDelete,
                    context,
                    showNewFieldSheet,
                    dialogState,
                    onAddFieldClicked,
                    showAddFieldSheet
                )
            }
        )

        // The sheet is composed only while this flag is true; closing removes it, so each opening
        // starts with fresh sheet state.
        if (showAddFieldSheet.value) {
            NewFieldBottomSheetMenu(
                onTypeSelected = remember(onNewFieldAdded, scope, reorderState, fields) {
                    // Rebuilt when onNewFieldAdded, scope, reorderState or fields change;
                    // selectedType is not a key but is the same remembered object.
                    FieldTypeChangeHandler(
                        selectedType,
                        onNewFieldAdded,
                        scope,
                        reorderState,
                        fields
                    )
                },
                onClose = remember { { showAddFieldSheet.value = false } }
            )
        }
    }
}

/**
 * Shows a sheet of five field types. Clicks, dismiss requests and close events go to handler
 * objects that share this sheet state and scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewFieldBottomSheetMenu(
    onTypeSelected: (FormFieldType) -> Unit,
    onClose: () -> Unit,
) {

    // With skipPartiallyExpanded true, the sheet is only ever fully expanded or hidden, never
    // half-open.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope is cancelled when this menu leaves composition, which ends any work the handlers
    // launched with it.
    val scope = rememberCoroutineScope()
    // The same list is handed to the menu and to the click listener, and it is built anew on each
    // composition.
    val items = listOf(
        BottomSheetMenuItem(
            R.drawable.ic_text,
            R.string.text
        ),
        BottomSheetMenuItem(
            R.drawable.ic_paragraph,
            R.string.paragraph
        ),
        BottomSheetMenuItem(
            R.drawable.ic_calendar,
            R.string.calendar
        ),
        BottomSheetMenuItem(
            R.drawable.ic_circle_check,
            R.string.event_z4
        ),
        BottomSheetMenuItem(
            R.drawable.ic_checkbox_checked,
            R.string.checkbox
        )
    )
    BottomSheetMenu(
        modifier = Modifier.padding(horizontal = 30.dp),
        sheetState = state,
        title = stringResource(R.string.choose_type),
        menuItems = items,
        topPadding = 20,
        closeIcon = R.drawable.ic_chevron_up,
        clickListener = remember(onTypeSelected, scope, state, items) {
            FormFieldTypeSelector(scope, items, onTypeSelected, state, onClose)
        },
        onDismissRequest = remember(scope, state) {
            // Keyed only on scope and state. The onClose that FormFieldsScreen passes is
            // remembered once, so the lambda captured here stays valid.
            LaunchSecondAction(state, onClose, scope)
        },
        onDialogClosed = remember(scope, state) {
            LaunchBlockAction(state, onClose, scope)
        }
    )
}

/**
 * The background and all three borders are transparent, so the outlined field draws no outline
 * when focused, unfocused or disabled; only the cursor takes a colour from resources.
 */
@Composable
fun outlinedFieldColors(): TextFieldColors =
    TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = colorResource(2131099711),
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
    )
