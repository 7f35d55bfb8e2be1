/*
 * Shows a full-screen Compose form for creating or editing a link button: a title field, a link
 * field, an optional help link and a description, all taken from the button kind's
 * LinkButtonCreationData. A one-shot effect loads the item's title and link into the two field
 * states and keeps copies of both. Closing by the header or by system back compares the fields
 * with those copies: if they match it closes at once, otherwise it raises a discard dialog. Saving
 * runs onValidate on the link. On success it hides the keyboard and hands the item, title and link
 * to onDone; on failure it marks the link field as wrong.
 */
package addbutton

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData
import app.ui.loadinginput.PasteItem as ConfirmationDialog
import app.ui.loadinginput.DialogButton
import app.dropdown.DataHeaderBar as CreationHeader
import unnamed.AppTextStyles
import app.dropdown.ToolbarIcon as HeaderIcon
import kotlinx.coroutines.launch
import unnamed.AppColors.fieldErrorBackground as ErrorBackground
import unnamed.AppTextStyles.error as ErrorTextStyle
import unnamed.AppColors.fieldBackground as InputBackground
import unnamed.AppTextStyles.input as InputTextStyle
import unnamed.AppTextStyles.link as LinkTextStyle
import unnamed.AppTypography.labelMediumStyle as SectionTitleStyle

@Composable
fun LinkButtonDialog(item: FolderItem?, data: LinkButtonCreationData,
                     onValidate: (String) -> Boolean,
                     onDone: (FolderItem?, String, String) -> Unit,
                     onClose: () -> Unit,
                     onUrlOpen: (String) -> Unit) {

    // Both field states are TextFieldValue so the loading effect can place the cursor at the end
    // of the loaded text.
    val title = remember { mutableStateOf(TextFieldValue("")) }
    val url = remember { mutableStateOf(TextFieldValue("")) }
    // urlSaved keeps the title and idSaved the link as first loaded, and both close paths compare
    // the fields against them.
    val urlSaved = remember { mutableStateOf("")}
    val idSaved = remember { mutableStateOf("")}

    val ctx = LocalContext.current
    // Resolved once without a key, so it keeps the first data's placeholder string. It also stands
    // in for an empty title when saving.
    val placeholder = remember { ctx.resources.getString(data.labelPlaceholder) }
    val titleFocus = remember { FocusRequester() }
    val urlFocus = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // shows the discard confirmation dialog
    val dataChanged = remember { mutableStateOf(false) }
    // Set by a failed onValidate. It turns the link field's background to the error color and
    // shows the error text below it, until the link field gains focus or its text changes.
    val urlError = remember { mutableStateOf(false) }

    // fill the fields with the values of the edited item
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it fills the fields only once per entry into composition
        // and does not reload a later item or data. A new button (item null) starts with the
        // placeholder as its title and an empty link.
        val initialTitle = item?.title ?: placeholder
        // The link field shows the item's link as the button kind's data gives it back (savedText:
        // a Messenger name or an e-mail address without the prefix that saving puts back).
        val initialUrl = item?.let { data.savedText }.orEmpty()
        // TextRange(length) puts the cursor after the last character; for the title "Shop" that is
        // index 4.
        title.value = TextFieldValue(initialTitle, TextRange(initialTitle.length))
        url.value = TextFieldValue(initialUrl, TextRange(initialUrl.length))
        // The copies are set from the same strings as the fields, so right after loading the close
        // check finds no change.
        urlSaved.value = initialTitle
        idSaved.value = initialUrl
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {

            val uiData = data.uiData
            // The icon is BackBlack for a new button and Close for an edited one. The flag after
            // it is true only while the link field has text. The first lambda handles closing and
            // the second handles saving.
            CreationHeader(
                Modifier.padding(top = 10.dp),
                uiData,
                AppTextStyles.toolbarTitle,
                if (item == null) HeaderIcon.BackBlack else HeaderIcon.Close,
                url.value.text.isNotEmpty(),
                {
                    // The comparison is by text only, so typing and then deleting back to the
                    // loaded text counts as unchanged and closing skips the dialog.
                    if (urlSaved.value == title.value.text && idSaved.value == url.value.text) {
                        scope.launch {
                            keyboardController?.hide()
                            onClose()
                        }
                    } else {
                        dataChanged.value = true
                    }
                },
                {
                    // Only the link is validated. The title may be empty because the placeholder
                    // replaces it in the call below, so an empty title with placeholder "Link" is
                    // saved as "Link".
                    if (onValidate(url.value.text)) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        scope.launch { onDone(item, title.value.text.ifEmpty { placeholder }, url.value.text) }
                    } else {
                        // The flag is cleared again when the link field gains focus or is edited,
                        // so the error shows only until the user returns to the field.
                        urlError.value = true
                    }
                }
            )
        }

        Text(stringResource(2131952772), style = SectionTitleStyle)

        BasicTextField(
            value = title.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp)
                .height(53.dp)
                .background(InputBackground, RoundedCornerShape(14.dp))
                .padding(start = 12.dp)
                .focusRequester(titleFocus),
            cursorBrush = SolidColor(colorResource(2131099711)),
            onValueChange = { title.value = it },
            textStyle = InputTextStyle,
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    // The hint shows only while the title is empty, and innerTextField is drawn
                    // after it, on top.
                    if (title.value.text.isEmpty()) {
                        Text(stringResource(data.labelPlaceholder), style = InputTextStyle)
                    }
                    innerTextField()
                }
            }
        )

        Text(stringResource(data.linkTitle), style = SectionTitleStyle)

        BasicTextField(
            value = url.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(53.dp)
                .background(if (urlError.value) ErrorBackground else InputBackground, RoundedCornerShape(14.dp))
                .padding(start = 12.dp)
                .focusRequester(urlFocus)
                .onFocusChanged { if (it.isFocused) urlError.value = false },
            cursorBrush = SolidColor(colorResource(2131099711)),
            keyboardOptions = if (url.value.text.isNotEmpty()) {
                KeyboardOptions(imeAction = ImeAction.Done)
            } else {
                KeyboardOptions.Default.copy(autoCorrectEnabled = false, imeAction = ImeAction.Done)
            },
            keyboardActions = KeyboardActions(onDone = {
                if (onValidate(url.value.text)) {
                    keyboardController?.hide()
                    urlFocus.freeFocus()
                    focusManager.clearFocus()
                    scope.launch { onDone(item, title.value.text.ifEmpty { placeholder }, url.value.text) }
                } else {
                    urlError.value = true
                }
            }),
            onValueChange = {
                url.value = it
                urlError.value = false
            },
            textStyle = InputTextStyle,
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    if (url.value.text.isEmpty()) {
                        Text(stringResource(data.linkTitle), style = InputTextStyle)
                    }
                    innerTextField()
                }
            }
        )

        // The message text comes from the button kind's errorTextResource.
        if (urlError.value) {
            Text(
                stringResource(data.errorTextResource),
                modifier = Modifier.padding(top = 5.dp),
                style = ErrorTextStyle
            )
        }

        val urlLinkTitle = data.urlLinkTitle
        // The help link appears only when both its title and its value resource are set.
        if (urlLinkTitle != null && data.urlLinkValue != null) {
            Text(
                stringResource(urlLinkTitle),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .composed {
                        // Clicks show no ripple because indication is null. The value is read
                        // again at click time and resolved as a string resource before onUrlOpen
                        // gets it. Using composed lets remember run inside the modifier.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { data.urlLinkValue?.let { onUrlOpen(ctx.getString(it)) } }
                    },
                style = LinkTextStyle
            )
        }

        Text(
            stringResource(data.description),
            modifier = Modifier.padding(top = 30.dp),
            style = SectionTitleStyle
        )

        // focus the first field that still needs input
        LaunchedEffect(Unit) {
            // Reads the title state when the effect runs. The focus goes to the title only if it
            // is empty and otherwise to the link, and then the keyboard is asked to show.
            if (title.value.text.isEmpty()) titleFocus.requestFocus() else urlFocus.requestFocus()
            keyboardController?.show()
        }

        // Every way out of the dialog resets dataChanged. Cancel and dismiss just hide it, while
        // discard also calls onClose, here without hiding the keyboard first.
        if (dataChanged.value) {
            val dialogTitle = stringResource(2131952077)
            val dialogMessage = stringResource(2131952076)
            // Button labels are upper-cased after the resource lookup.
            val cancelText = stringResource(2131951670).uppercase()
            val cancelButton = DialogButton({ dataChanged.value = false }, cancelText)
            val discardText = stringResource(2131951682).uppercase()
            val discardButton = DialogButton({
                dataChanged.value = false
                onClose()
            }, discardText)
            ConfirmationDialog(dialogTitle, dialogMessage, cancelButton, discardButton, { dataChanged.value = false })
        }

        // Always enabled, so system back never leaves directly while there are unsaved edits; it
        // repeats the header's close check.
        BackHandler(enabled = true) {
            if (urlSaved.value == title.value.text && idSaved.value == url.value.text) {
                scope.launch {
                    keyboardController?.hide()
                    onClose()
                }
            } else {
                dataChanged.value = true
            }
        }
    }
}
