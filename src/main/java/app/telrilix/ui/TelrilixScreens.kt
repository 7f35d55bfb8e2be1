/*
 * Draws a form screen for adding members by email, in a fixed light theme, on a white surface that
 * swallows stray taps. TelrilixForm lays out a back toolbar, a title, the email field from
 * ListFieldContent, an optional error line, the member list from MemberList and a submit button
 * pinned to the bottom. Edits, Done presses and clear taps pass through small wrapper objects into
 * handleEvent, while uiState and coeditors come back in as parameters on each recomposition.
 * MemberList renders one MemberRow per entry, and each row reports taps through
 * onExistingMemberClicked.
 */
package app.telrilix.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.showStyledButton
import app.sharing.NewMemberEmailData
import app.ui.theme.ThemeProvider
import app.dropdown.ToolbarActions
import unnamed.AppTextStyles
import validation.applyWhenPresent

/**
 * Keeps no state of its own beyond a remembered focus requester and the remembered handler
 * objects. Everything shown comes from uiState and coeditors, so edits appear only when the caller
 * recomposes with new values after handleEvent runs.
 */
@Composable
internal fun TelrilixForm(
    avatarContentDescriptionId: Int,
    buttonLabelRes: Int,
    titleRes: Int,
    coeditors: List<NewMemberEmailData>,
    isSubmitButtonEnabled: Boolean,
    onBackPressed: (() -> Unit)?,
    onMemberAdded: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onExistingMemberClicked: (NewMemberEmailData) -> Unit,
    uiState: AddMembersUiState,
    handleEvent: (AddMembersAction) -> Unit,
) {
    // Passes validationResult two handler objects. Each is remembered with the inputs it captures
    // as keys, so a new instance is built only when one of those inputs changes; otherwise the
    // same instance is reused across recompositions.
    uiState.validationResult.applyWhenPresent(
        onUnavailableSeat = remember(handleEvent) { ConsumerAction(handleEvent) },
        onSuccess = remember(handleEvent, onMemberAdded, uiState, onSubmitClicked) {
            ResultHandler(onMemberAdded, uiState, handleEvent, onSubmitClicked)
        }
    )
    // The no-op clickable with a null indication takes any tap that lands on the white surface,
    // without a ripple, so the tap is not passed to what lies beneath this Box.
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .background(Color.White)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { }
            }
    ) {
        // Everything inside uses the light theme whatever the system setting is, because darkTheme
        // is fixed to false.
        ThemeProvider(darkTheme = false) {
            // The requester is remembered across recompositions and attached to the email field's
            // modifier.
            val focusRequester = remember { FocusRequester() }
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .background(Color.White)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { }
                    }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // onBackPressed is passed straight through as the toolbar's click handler, so
                    // a null value reaches ToolbarActions unchanged. No messages and no undo
                    // message id are given.
                    ToolbarActions(
                        imageResource = R.drawable.ic_back,
                        contentDescriptionResId = avatarContentDescriptionId, messageCenterList = emptyList(),
                        onAvatarClicked = onBackPressed, undoStateMessageId = null,
                    )
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary,
                    )
                    Column(
                        modifier = Modifier
                            .padding(top = 40.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Arguments are positional and follow ListFieldContent's parameter
                            // order: no start padding, editable, single line (so the 7 given for
                            // maxLines becomes 1), no leading icon, and a clear icon drawn from
                            // R.drawable.ic_back while uiState.showInput is set. Edits go to
                            // EventWrapper, Done text goes to ListEventWrapper (rebuilt whenever
                            // coeditors changes) and clear taps go to SelectEmailAction.
                            ListFieldContent(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .focusRequester(focusRequester),
                                uiState.currentInput,
                                KeyboardOptions(keyboardType = KeyboardType.Email),
                                stringResource(R.string.telrilix_screen_available_seats),
                                0,
                                false,
                                true,
                                AppTextStyles.input,
                                AppTextStyles.placeholder,
                                7,
                                null,
                                uiState.showInput,
                                R.drawable.ic_back,
                                remember(handleEvent) { EventWrapper(handleEvent) },
                                remember(handleEvent, coeditors) { ListEventWrapper(coeditors, handleEvent) },
                                remember(handleEvent) { SelectEmailAction(handleEvent) },
                            )
                            Spacer(
                                modifier = Modifier
                                    .padding(end = 20.dp)
                            )
                        }
                        // A grey rule 1.5 dp thick, drawn 11 dp under the input row.
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = 11.dp)
                                .fillMaxWidth()
                                .height(1.5.dp)
                                .background(Color(0xFFD9D9D9)),
                        )
                        // uiState.error holds a string resource id. The red message under the
                        // divider appears only while it is non-null.
                        uiState.error?.let {
                            Text(
                                text = stringResource(it),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .padding(top = 8.dp),
                                color = Color.Red,
                                style = AppTextStyles.primary,
                            )
                        }
                    }
                    // As the last child of the Column, the list takes whatever height is left
                    // below the input area.
                    MemberList(
                        data = coeditors,
                        onExistingMemberClicked = onExistingMemberClicked,
                    )
                }
                // Enabled only when at least one telrilix exists or the email field has text, and
                // only while isSubmitButtonEnabled is false.
                showStyledButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = stringResource(buttonLabelRes),
                    onClick = remember(uiState, handleEvent, coeditors, onSubmitClicked) {
                        // The click handler is remembered with these four inputs as keys, so it is
                        // rebuilt whenever any of them changes and never acts on an older uiState
                        // or list. For enabled: an empty coeditors list with "a" typed gives true
                        // while isSubmitButtonEnabled is false, and false once it turns true.
                        ConditionalSubmit(uiState, handleEvent, coeditors, onSubmitClicked)
                    },
                    enabled = (coeditors.isNotEmpty() || uiState.currentInput.text.isNotEmpty()) &&
                        !isSubmitButtonEnabled,
                )
            }
        }
    }
}

/**
 * Modifier order matters here. The outer 20 dp paddings lie outside the tap area, while the tinted
 * rounded background and the inner 10 dp padding lie inside it, so a tap anywhere on the coloured
 * chip calls onExistingMemberClicked with this member.
 */
@Composable
internal fun MemberRow(
    member: NewMemberEmailData,
    onExistingMemberClicked: (NewMemberEmailData) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onExistingMemberClicked(member) }
            }
            .background(colorResource(2131099808), RoundedCornerShape(6.dp))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = member.email,
            style = AppTextStyles.item,
        )
        // The delete icon has no click handler of its own. A tap on it is handled by the row's
        // clickable and reaches onExistingMemberClicked like any other tap on the row.
        if (member.isDeletable) {
            Image(
                painter = painterResource(2131231403),
                contentDescription = "Delete",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(15.dp),
            )
        }
    }
}

/**
 * Composes one MemberRow per entry in data, lazily and in list order; an empty list shows nothing.
 */
@Composable
internal fun MemberList(
    data: List<NewMemberEmailData>,
    onExistingMemberClicked: (NewMemberEmailData) -> Unit
) {
    // The 74 dp bottom padding keeps room at the foot of the list, where the enclosing Box draws
    // the submit button over the same area.
    LazyColumn(
        modifier = Modifier
            .padding(bottom = 74.dp),
    ) {
        items(data) { member ->
            MemberRow(member, onExistingMemberClicked)
        }
    }
}

/**
 * The email input of the form: one text field with a hint while it is empty. Each edit goes to
 * onValueChange, the keyboard's Done action sends the typed text to onImeAction, and while
 * showClear is set an icon at the end calls onClear.
 */
@Composable
internal fun ListFieldContent(
    modifier: Modifier,
    value: TextFieldValue,
    keyboardOptions: KeyboardOptions,
    placeholder: String,
    paddingStart: Int,
    readOnly: Boolean,
    singleLine: Boolean,
    textStyle: TextStyle,
    placeholderStyle: TextStyle,
    maxLines: Int,
    leadingIconRes: Int?,
    showClear: Boolean,
    clearIconRes: Int,
    onValueChange: (TextFieldValue) -> Unit,
    onImeAction: (String) -> Unit,
    onClear: () -> Any?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A leading icon appears only when a resource id is given. The form passes null, so it
        // shows none there.
        if (leadingIconRes != null) {
            Image(
                painter = painterResource(leadingIconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
            )
        }
        // weight(1f) gives the field all the width left after the optional icons, so the clear
        // icon stays visible at the end.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = paddingStart.dp)
        ) {
            // maxLines is forced to 1 whenever singleLine is true, whatever value was passed.
            // imeAction is set to Done on a copy of the given options, so the caller's keyboard
            // type is kept. onDone reads value.text from this composition, which is the latest
            // text only as long as the caller feeds each edit back into value.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onImeAction(value.text) }),
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else maxLines,
            )
            // The hint is drawn in the same Box after the field, so it sits over the field's start
            // while the text is empty and disappears as soon as one character is present.
            if (value.text.isEmpty()) {
                Text(
                    text = placeholder,
                    style = placeholderStyle,
                )
            }
        }
        // The clear icon uses the default clickable indication, unlike the silent clickables
        // elsewhere, and any value onClear returns is ignored.
        if (showClear) {
            Image(
                painter = painterResource(clearIconRes),
                contentDescription = "Clear",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
                    .clickable { onClear() },
            )
        }
    }
}
