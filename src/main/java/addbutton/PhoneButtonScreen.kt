/*
 * Renders a Compose form for creating or editing a phone-number button: a name field, a country
 * calling-code picker beside a number field, an optional prefilled-message field and a description
 * line. All field values live in remembered state. A one-time effect copies an edited item's
 * title, number and message into both the field state and an "initial" snapshot, and the close
 * button and system back both compare against that snapshot to decide between closing at once and
 * asking to discard. Done, from either the action bar or the keyboard, joins the picked calling
 * code with the typed number, checks it with onValidate, then either launches onDone or turns on
 * the error styling and message.
 */
package addbutton

import app.dropdown.DataHeaderBar as ActionBar
import app.dropdown.ToolbarIcon as ActionBarIcon
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonCreationData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonWithMessageCreationData
import com.hbb20.CountryCodePicker
import app.ui.loadinginput.PasteItem as ConfirmDialog
import app.ui.loadinginput.DialogButton
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextField as RoundedTextField
import androidx.compose.material.TextFieldDefaults
import unnamed.AppTextStyles.input as CountryCodeStyle
import unnamed.AppTextStyles.error as ErrorTextStyle
import unnamed.AppColors.fieldBackground as InputBackground
import unnamed.AppTextStyles.input as InputTextStyle
import unnamed.AppTypography.captionStyle as SmallLabelStyle

/**
 * A null item means a new button is being created and a non-null one means an existing button is
 * being edited; that choice picks the close icon, the prefill and which field gets focus first.
 * onDone receives the item, data, final name, full number with calling code, and message text, in
 * that order.
 */
@Composable
fun CreatePhoneButtonScreen(
    item: FolderItem?,
    data: PhoneButtonCreationData,
    onValidate: (String) -> Boolean,
    onDone: suspend (FolderItem?, PhoneButtonCreationData, String, String, String) -> Unit,
    onClose: () -> Unit
) {

    // Held as a TextFieldValue so the cursor and selection survive recomposition along with the
    // text.
    val nameTextFieldValue = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Filled in by the AndroidView factory once the picker view exists; until then it is null, and
    // tapping the code box does nothing because of the safe call.
    val countryPicker = remember {
        mutableStateOf<CountryCodePicker?>(null)
    }
    val messageTextFieldValue = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Only the digits typed after the calling code; being non-empty is also what makes the action
    // bar show its done button.
    val cleanPhoneNumber = remember {
        mutableStateOf("")
    }
    // Replaced only by the picker's change listener, so the joined number uses "+1" until that
    // listener fires.
    val callingCode = remember {
        mutableStateOf("+1")
    }
    // Values the fields started with, used to detect unsaved changes
    val initialName = remember {
        mutableStateOf("")
    }
    val initialPhoneNumber = remember {
        mutableStateOf("")
    }
    val initialMessage = remember {
        mutableStateOf("")
    }
    val nameFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val effectScope = rememberCoroutineScope()
    // Set by close or back when there are unsaved edits, and cleared by every exit from the
    // discard dialog.
    val showDiscardDialog = remember {
        mutableStateOf(false)
    }
    // Set after a failed validation and cleared after a passing one; typing alone does not reset
    // it, so the red field and message stay until the next done attempt.
    val shouldShowErrorMessage = remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so it runs once when the screen first enters composition; later changes to
    // item or data while the screen is shown do not refill the fields.
    LaunchedEffect(Unit) {
        // Fills the fields with the values of the edited item
        if (item != null) {
            initialName.value = item.title.orEmpty()
            initialPhoneNumber.value = data.phoneNumber.orEmpty()
            // Only the message-carrying data subtype has a prefilled message; for any other data
            // the safe cast yields null and the snapshot becomes empty.
            initialMessage.value = (data as? PhoneButtonWithMessageCreationData)?.preFilledMessage.orEmpty()
            nameTextFieldValue.value = TextFieldValue(initialName.value)
            // The stored number goes into the number field as is, while the calling code shown
            // beside it comes from the picker state.
            cleanPhoneNumber.value = initialPhoneNumber.value
            messageTextFieldValue.value = TextFieldValue(initialMessage.value)
        }
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .let {
            return@let it.padding(horizontal = 20.dp)
        }) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // A new button gets the back icon and an edited one gets the close icon.
            ActionBar(
                modifier = Modifier.padding(top = 10.dp),
                data = data.uiData,
                closeIcon = if (item == null) ActionBarIcon.BackBlack else ActionBarIcon.Close,
                showDone = cleanPhoneNumber.value.isNotEmpty(),
                onCloseClick = {
                    keyboardController?.hide()
                    val hasChanges = nameTextFieldValue.value.text != initialName.value ||
                            cleanPhoneNumber.value != initialPhoneNumber.value ||
                            messageTextFieldValue.value.text != initialMessage.value
                    if (hasChanges) {
                        // Any field that differs from its snapshot counts as a change: editing a
                        // name from "Home" to "Home2" opens the dialog, while retyping "Home"
                        // exactly closes straight away.
                        showDiscardDialog.value = true
                    } else {
                        effectScope.launch {
                            onClose()
                        }
                    }
                },
                onDoneClick = {
                    keyboardController?.hide()
                    val fullNumber = callingCode.value + cleanPhoneNumber.value
                    if (onValidate(fullNumber)) {
                        // Validation sees the code and number joined, e.g. "+1" and "5551234" give
                        // "+15551234", and the same string is what gets saved.
                        shouldShowErrorMessage.value = false
                        effectScope.launch {
                            // onDone is a suspend function, so it runs in the screen's coroutine
                            // scope; a blank name, such as only spaces, falls back to the name the
                            // edit started with.
                            onDone(
                                item,
                                data,
                                nameTextFieldValue.value.text.ifBlank { initialName.value },
                                fullNumber,
                                messageTextFieldValue.value.text
                            )
                        }
                    } else {
                        // A failed check keeps the screen open and turns on the error colour and
                        // message below the number field.
                        shouldShowErrorMessage.value = true
                    }
                }
            )
        }
        Text(
            text = stringResource(id = R.string.bottom_sheet_button_name),
            style = SmallLabelStyle
        )
        // The placeholder from data.uiData.titleRes is drawn under the input only while the name
        // text is empty.
        BasicTextField(
            value = nameTextFieldValue.value,
            onValueChange = { nameTextFieldValue.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp)
                .height(53.dp)
                .background(InputBackground, RoundedCornerShape(14.dp))
                .padding(start = 12.dp)
                .focusRequester(nameFocusRequester),
            textStyle = InputTextStyle,
            singleLine = true,
            cursorBrush = SolidColor(colorResource(id = 2131099711)),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                    if (nameTextFieldValue.value.text.isEmpty()) {
                        Text(text = stringResource(data.uiData.titleRes), style = InputTextStyle)
                    }
                    innerTextField()
                }
            }
        )
        Text(
            text = stringResource(id = R.string.bottom_sheet_button_add_title_hint),
            style = SmallLabelStyle
        )
        // The 116dp code box and the number field share one 54dp-high row.
        Row(modifier = Modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(54.dp)
            ) {
                // The whole code box is the tap target for the country list, not just the small
                // picker view inside it.
                Row(
                    modifier = Modifier
                        .size(116.dp, 54.dp)
                        .background(colorResource(id = 2131099808), RoundedCornerShape(14.dp))
                        .composed {
                            // Opens the country list when the code box is tapped
                            clickable { countryPicker.value?.launchCountrySelectionDialog() }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The factory runs only when the view is first created, so the listener, the
                    // starting country and the stored reference are set up once and reused across
                    // recompositions.
                    AndroidView(
                        factory = { context ->
                            CountryCodePicker(context).apply {
                                setOnCountryChangeListener {
                                    // The picker's code with its plus sign, e.g. "+44", replaces
                                    // the state that both the label and the joined number read.
                                    callingCode.value = selectedCountryCodeWithPlus
                                    keyboardController?.hide()
                                }
                                // An edited button's number starts in its own country.
                                data.countryCode?.let { setCountryForPhoneCode(it) }
                                // Publishing the view here is what lets the code box's click
                                // handler open the picker's dialog.
                                countryPicker.value = this
                            }
                        },
                        modifier = Modifier.width(39.dp)
                    )
                    // Reads callingCode so the label updates on every country change.
                    Text(
                        text = callingCode.value,
                        style = CountryCodeStyle
                    )
                    Image(
                        painter = painterResource(id = 2131231520),
                        contentDescription = "Country select",
                        modifier = Modifier
                            .padding(start = 10.dp, top = 3.5.dp, end = 10.dp)
                            .size(12.dp, 7.dp)
                    )
                }
                // weight(1f) gives the number field whatever width the row has left after the
                // 116dp code box and the 10dp gap; its background switches to the error colour
                // while the error flag is set.
                BasicTextField(
                    value = cleanPhoneNumber.value,
                    onValueChange = { cleanPhoneNumber.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .height(54.dp)
                        .background(
                            colorResource(id = if (!shouldShowErrorMessage.value) 2131099808 else 2131100543),
                            RoundedCornerShape(14.dp)
                        )
                        .padding(start = 12.dp)
                        .focusRequester(phoneFocusRequester),
                    textStyle = InputTextStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        val fullNumber = callingCode.value + cleanPhoneNumber.value
                        if (onValidate(fullNumber)) {
                            // The keyboard's done action repeats the action bar's done logic,
                            // after also clearing focus so the field stops editing.
                            shouldShowErrorMessage.value = false
                            effectScope.launch {
                                onDone(
                                    item,
                                    data,
                                    nameTextFieldValue.value.text.ifBlank { initialName.value },
                                    fullNumber,
                                    messageTextFieldValue.value.text
                                )
                            }
                        } else {
                            // A failed check from the keyboard sets the same error state as one
                            // from the action bar.
                            shouldShowErrorMessage.value = true
                        }
                    }),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(colorResource(id = 2131099711)),
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    }
                )
            }
        }

        // The 130dp start padding lines the message up under the number field, which begins after
        // the 116dp box plus the 10dp gap, at 126dp.
        if (shouldShowErrorMessage.value) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = 2131952127),
                modifier = Modifier.padding(start = 130.dp),
                style = ErrorTextStyle.copy(color = colorResource(id = 2131100523))
            )
        }
        // The message label and field appear only for the message-carrying data subtype, the same
        // one the prefill reads its message from.
        if (data is PhoneButtonWithMessageCreationData) {
            Text(
                text = stringResource(id = 2131951915),
                modifier = Modifier.padding(top = 20.dp),
                style = SmallLabelStyle
            )
            // This field is driven by a plain String, so each edit is wrapped in a fresh
            // TextFieldValue and only its text is read back.
            RoundedTextField(
                value = messageTextFieldValue.value.text,
                onValueChange = { messageTextFieldValue.value = TextFieldValue(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(55.dp),
                placeholder = {
                    Text(text = stringResource(id = 2131951915), style = InputTextStyle)
                },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = TextFieldDefaults.textFieldColors()
            )
        }
        // The description text comes from the data object, so each button type supplies its own.
        Text(
            text = stringResource(id = data.description),
            modifier = Modifier.padding(top = 30.dp),
            style = SmallLabelStyle
        )

        // Runs once after first composition, when both focus requesters are attached to their
        // fields.
        LaunchedEffect(Unit) {
            // A new button starts on its name, an edited one on its phone number
            if (item == null) {
                nameFocusRequester.requestFocus()
            } else {
                phoneFocusRequester.requestFocus()
            }
            // The keyboard is requested after focus so it opens on the field that was just
            // focused.
            keyboardController?.show()
        }

        if (showDiscardDialog.value) {
            // The first button only hides the dialog and keeps editing; the second hides it and
            // calls onClose, dropping the edits; the last lambda also only hides it.
            ConfirmDialog(
                stringResource(id = 2131952077),
                stringResource(id = 2131952076),
                DialogButton(
                    { showDiscardDialog.value = false },
                    stringResource(id = 2131951670).uppercase(Locale.ROOT)
                ),
                DialogButton(
                    {
                        // The dialog is hidden before onClose so it is no longer shown if the
                        // screen stays composed.
                        showDiscardDialog.value = false
                        onClose()
                    },
                    stringResource(id = 2131951682).uppercase(Locale.ROOT)
                ),
                { showDiscardDialog.value = false }
            )
        }

        // Always enabled, so system back never leaves this screen directly; it goes through the
        // same unsaved-change check as the close button.
        BackHandler(enabled = true) {
            keyboardController?.hide()
            val hasChanges = nameTextFieldValue.value.text != initialName.value ||
                    cleanPhoneNumber.value != initialPhoneNumber.value ||
                    messageTextFieldValue.value.text != initialMessage.value
            // With no edits back closes at once; otherwise it opens the discard dialog.
            if (hasChanges) {
                showDiscardDialog.value = true
            } else {
                // Launched in the screen's scope, just as the close button does.
                effectScope.launch {
                    onClose()
                }
            }
        }
    }
}
