/*
 * Renders the on-form-submission settings block: a header with an optional premium badge, an
 * explanation, and two radio-style options, each pairing a label with a single-line text field.
 * submissionTypeSection passes each item the premium flag as selected and "is this the current
 * SubmissionType" as enabled. Taps go through selectRadioItem, which arms a focus request and
 * calls the parent, which either switches the type or opens the paywall. After recomposition the
 * chosen item's field becomes editable and, once armed, takes focus.
 */
@file:JvmName("PostSubmissionSectionKt")

package app.form.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import app.form.presentation.SubmissionType
import app.form.presentation.ExportTarget
import androidx.compose.material.TextField
import unnamed.AppColors
import unnamed.AppTextStyles

/**
 * The radio mark shows enabled as its checked state, and the field is editable only when selected
 * and enabled are both true. The caller owns the text through value and onValueChange; only cursor
 * selection and the focus flags live here.
 */
@Composable
fun AddRadioButtonItem(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: String,
    label: String,
    supportingText: String,
    errorText: String,
    onValueChange: (String) -> Unit,
    onSelectedChange: (Boolean) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // While focused, the error background and error text are hidden.
    val isFocused = remember { mutableStateOf(false) }
    // Set by selectRadioItem and never cleared, so once armed the field takes focus whenever this
    // item becomes enabled again.
    val isShowing = remember { mutableStateOf(false) }

    // Because LaunchedEffect(Unit) sits inside this branch, it runs each time the condition turns
    // true, not on every recomposition. Example: selected true, enabled false, label tapped, so
    // isShowing becomes true; the parent switches type, enabled is true on the next pass, and
    // focus is requested once.
    if (enabled&&isShowing.value) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    Row(
       modifier = modifier,
    ){
        // Being disabled, the button itself takes no clicks; selection goes through the label and
        // field modifiers.
        RadioButton(
            selected = enabled,
            onClick = {
                selectRadioItem(selected, isShowing, onSelectedChange, enabled)
            },
            modifier = Modifier.size(30.dp),
            enabled = false,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.radioSelected,
                unselectedColor = AppColors.radioUnselected,
            )
        )
Column(
    modifier = Modifier.padding(start=5.dp)
){
    // Clickable without a ripple, routing to the same selectRadioItem call as the field.
    Text(
        text = label,
        modifier= Modifier.padding(top=2.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { selectRadioItem(selected, isShowing, onSelectedChange, enabled) }
            },
        style = AppTextStyles.body
    )
    // Cursor position kept across recompositions; starts at the end of the initial text
    val selection = remember { mutableStateOf(TextRange(value.length)) }
    // Pairs the caller's text with the remembered selection; onValueChange stores the new
    // selection before reporting the text upward.
    TextField(
        value = TextFieldValue(value, selection.value),
        onValueChange = {
            selection.value = it.selection
            onValueChange(it.text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .height(55.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { selectRadioItem(selected, isShowing, onSelectedChange, enabled) }
            }
            .focusRequester(focusRequester)
            .onFocusChanged {
                isFocused.value = it.isFocused
                // On blur the current value prop is reported again, so the caller receives the
                // text once more when editing ends.
                if (!it.isFocused) onValueChange(value)
            }
        ,
        enabled = selected && enabled,
        label = {
            Text(
               text= supportingText,
                style = AppTextStyles.hint,
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(14),
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.fieldText,
            disabledTextColor = AppColors.fieldText,
            backgroundColor = if (errorText.isNotEmpty() && !isFocused.value) AppColors.fieldErrorBackground else AppColors.fieldBackground,
            cursorColor = colorResource(2131099711),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
    // Uses the same condition as the background colour above, so text and background change
    // together.
    if (errorText.isNotEmpty() && !isFocused.value) {
        Text(
            text = errorText,
            modifier = Modifier.padding(start = 12.dp, top = 5.dp, end = 12.dp),
            style = AppTextStyles.error,

        )
    }
}
    }
}

// Arms the focus request when the item is unlocked, then reports the toggled selection.
fun selectRadioItem(
    selected: Boolean,
    isShowing: MutableState<Boolean>,
    onSelectedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // Callers pass the premium flag as selected, so a locked item never arms the focus request.
    if (selected) isShowing.value = true
    // Sends the inverse of enabled; both lambdas in submissionTypeSection ignore this argument and
    // branch on showPremium instead.
    onSelectedChange(!enabled)
}

/**
 * Maps the two items to SubmissionType.Response and SubmissionType.RedirectUrl; while showPremium
 * is false, any option tap opens the paywall for ExportTarget.PostSubmissionTarget instead of
 * changing the type.
 */
@Composable
fun submissionTypeSection(
    showPremium:Boolean,
    onOpenPaywall: (target: ExportTarget?) -> Unit,
    submissionType: SubmissionType,
    title: String?,
    response: String?,
    onResponseChanged: (value: String) -> Unit,
    onSubmissionTypeChanged: (value: SubmissionType) -> Unit,
    isDisabled: Boolean,
    onRedirectUrlChanged: (value: String) -> Unit

) {
    Row(
        modifier= Modifier.padding(top=30.dp),
        verticalAlignment = Alignment.CenterVertically,
    ){
            Text(
                text = stringResource(R.string.banana_settings_on_form_submission),
                style = AppTextStyles.title
            )
        // The badge appears only while the feature is locked, and tapping it opens the paywall
        // directly.
        if (!showPremium) {
            Image(
                painter = painterResource(2131231439),
                contentDescription = "Premium feature",
                modifier = Modifier.padding(start = 8.dp)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onOpenPaywall(ExportTarget.PostSubmissionTarget.INSTANCE) }
                    },
            )
        }
    }

        Text(
                text = stringResource(R.string.banana_we_currently_have_post_submission_options_below_are_the_first_two_of_more_to_come),
                modifier= Modifier.padding(top=10.dp,bottom=25.dp),
            style = AppTextStyles.body
            )

        Column(
            modifier=Modifier.selectableGroup(),
        ){
            // Exactly one item gets enabled = true, since the second uses !selected.
            val selected = submissionType == SubmissionType.Response
            // Shows title, or a default title string when title is null; edits go to
            // onResponseChanged, and this item never shows an error.
            AddRadioButtonItem(
                selected = showPremium,
                enabled = selected,
                value = title?:stringResource(R.string.form_response_default_title),
                label =  stringResource(R.string.banana_title),
                supportingText=  stringResource(R.string.banana_form_response_title),
                errorText = "",
                onValueChange = onResponseChanged,
                onSelectedChange = {
                    if (showPremium) onSubmissionTypeChanged(SubmissionType.Response) else onOpenPaywall(ExportTarget.PostSubmissionTarget.INSTANCE)
                    }

            )
            // A null response shows as an empty field.
            val text:String=response ?:""
            // The error appears only when the redirect option is current and isDisabled is false;
            // the field's contents are not checked here.
            val errorText = if (!isDisabled && !selected) stringResource(2131952128) else ""
            addRadioButtonItemSpacerless@ run {
                // Same wiring as the first item, but bound to the response text and
                // onRedirectUrlChanged, with extra top padding.
                AddRadioButtonItem(
                    selected = showPremium,
                    modifier= Modifier.padding(top=20.dp),
                    enabled = !selected,
                    value=text,
                    label = stringResource(R.string.banana_go_to_redirect_url),
                    supportingText = stringResource(R.string.banana_url),
                    errorText = errorText,
                    onValueChange =    onRedirectUrlChanged,
                    onSelectedChange = {
                        if (showPremium) onSubmissionTypeChanged(SubmissionType.RedirectUrl) else onOpenPaywall(ExportTarget.PostSubmissionTarget.INSTANCE)
                    }
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
}
