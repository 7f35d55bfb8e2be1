/*
 * Lays out the create-form screen as one column: a title row, a two-segment style switch, one text
 * field per option, and an add-option button. The column holds no state of its own. Every value
 * comes from the caller, and each edit or click is sent back through the callbacks. Option
 * callbacks also receive the option's index.
 */
package app.form.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.presentation.FormStyle
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.CoroutineScope
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/**
 * UI Layout for FormScreen
 * */
@Composable
fun FormScreenContent(
    items: List<String>,
    dialogState: FocusManager,
    loadRedirectUrl: () -> Unit,
    coroutineScope: CoroutineScope,
    title: String,
    titleState: ReorderableLazyListState,
    onTitleChange: (String) -> Unit,
    onEnterClick: (Boolean) -> Unit,
    focusManager: FocusRequester,
    connectToGoogleSheet: Boolean,
    onConnectToGoogleToggle: (Boolean) -> Unit,
    onClearTextClick: () -> Unit,
    formState: FormStyle,
    onFormStateChange: (FormStyle) -> Unit,
    keyboardHidden: MutableState<Boolean>,
    onChange: (String, Int) -> Unit,
    onCrossClick: (Int) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title row passes the title text, the list state, the focus objects and the
            // Google Sheets flag straight through, along with their callbacks.
            FormFieldRow(
                label = title,
                hint = R.string.enter_form_title,
                trailingIcon = titleState,
                onTextChange = onTitleChange,
                onEnterClick = onEnterClick,
                focusManager = focusManager,
                dialogState = dialogState,
                connectToGoogleSheetAllowed = connectToGoogleSheet,
                onConnectToGoogleToggle = onConnectToGoogleToggle,
                onClearTextClick = onClearTextClick
            )
        }
        // Two-way switch between the form styles
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 6.dp)
                .padding(horizontal = 22.dp)
                .background(ColorTokens.segmentBackground, RoundedCornerShape(14.dp))
                .padding(horizontal = 4.dp, vertical = 4.dp)
        ) {
            // Only StyleB highlights the second segment. Any other style highlights the first.
            val isSecondary = formState is FormStyle.StyleB

            // The first segment's label comes from a raw resource id. Tapping it requests StyleA,
            // and it is highlighted whenever the style is not StyleB.
            Text(
                text = stringResource(2131952364),
                modifier = Modifier
                    .background(
                        if (!isSecondary) ColorTokens.segmentSelected else ColorTokens.segmentBackground,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 14.dp, vertical = 8.dp)
                    .align(Alignment.CenterVertically)
                    .composed { clickable { onFormStateChange(FormStyle.StyleA) } },
                style = if (!isSecondary) Typography.segmentSelected else Typography.segmentUnselected
            )
            // Mirrors the first segment: tapping it requests StyleB, and it is highlighted only
            // when the style is StyleB.
            Text(
                text = stringResource(2131952385),
                modifier = Modifier
                    .background(
                        if (isSecondary) ColorTokens.segmentSelected else ColorTokens.segmentBackground,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 14.dp, vertical = 8.dp)
                    .align(Alignment.CenterVertically)
                    .composed { clickable { onFormStateChange(FormStyle.StyleB) } },
                style = if (isSecondary) Typography.segmentSelected else Typography.segmentUnselected
            )
        }

        // Delete mode is on only when exactly one option exists. With one item it is true, and
        // with three it is false.
        val isDeleteMode = items.size == 1

        // The required (error) look applies only to the last option, and only while keyboardHidden
        // is true. For example, with three items only index 2 is flagged.
        items.forEachIndexed { index, phone ->

            val isErrorState =
                keyboardHidden.value && index == items.size - 1

            // The wrapping lambdas capture index, so the caller learns which option was edited or
            // removed.
            OptionTextField(
                label = phone,
                index = index,
                requiredState = isErrorState,
                onChange = { onChange.invoke(it, index) },
                deleteMode = isDeleteMode,
                onCrossClick = { onCrossClick.invoke(index) }
            )
        }

        // The submit action is rebuilt only when dialogState, loadRedirectUrl or coroutineScope
        // change. keyboardHidden is passed in but is not one of the keys.
        AddOptionButton(
            onCreateFormClicked = remember(dialogState, loadRedirectUrl, coroutineScope) {
                SubmitAndLaunchAction(
                    dialogState = dialogState,
                    keyboardHidden = keyboardHidden,
                    onSelectForm = loadRedirectUrl,
                    coroutineScope = coroutineScope
                )
            }
        )
    }
}
