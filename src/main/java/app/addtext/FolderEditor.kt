/*
 * Compose screen that edits either the title or the text of a folder item, or enters a new one
 * when item is null. The text lives in textState, which AddTextScreen edits and which this screen
 * reads for the toolbar check state and to compare against buttonType, the value loaded at start.
 * Confirming hands the item and the current text to onDone. Closing from the toolbar or with
 * system back either calls onClose at once or first shows a discard dialog when the text differs
 * from the loaded value. Focus and the keyboard are requested once, when the screen first appears.
 */
package app.addtext

import app.ui.loadinginput.PasteItem as AlertDialog
import app.ui.loadinginput.DialogButton as TextAction

import app.dropdown.CheckState
import app.dropdown.ToolbarActions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import co.selnenia.blisskeyboard.data.models.content.FolderItem

import kotlinx.coroutines.launch

@Composable
fun FolderEditor(
    useTitle: Boolean,
    item: FolderItem?,
    onDone: (FolderItem?, String) -> Unit,
    onClose: () -> Unit,
) {
    // Held as a State object, not only through the delegate, so the same instance can be handed to
    // AddTextScreen, which edits it; textValue below reads and writes through it.
    val textState = remember {
        mutableStateOf(
            TextFieldValue("")
        )
    }
    var textValue by textState
    // Text as loaded from the item. It stays empty for a new item, and every close path compares
    // the current text with it to decide whether to ask before discarding.
    var buttonType by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    var showDialog by remember { mutableStateOf(false) }
    val primaryColor = colorResource(2131099711)
    // Same colour at 40% alpha. Together with primaryColor it forms the selection colours provided
    // to the text field below, with opaque handles and a translucent highlight.
    val primaryContainerColor = colorResource(2131099711).copy(alpha = 0.4f)
    val selectionColors = TextSelectionColors(primaryColor, primaryContainerColor)
    LaunchedEffect(Unit) {
        if (item != null) {
            // Runs once on first composition: a headline loads its title, a paragraph its text. A
            // null field loads as an empty string, so leaving it empty counts as unchanged.
            buttonType = if (useTitle) item.title ?: "" else item.text ?: ""
            textValue = TextFieldValue(buttonType)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The check state is None while the text is empty and Check otherwise, so typing a
            // single character switches it.
            ToolbarActions(
                modifier = Modifier
                    .padding(top = 17.dp),
                checkState = if (textValue.text.isEmpty()) CheckState.None else CheckState.Check,
                onCloseClick = fun() {
                    coroutineScope.launch {
                        keyboardController?.hide()
                        // Unchanged text, including a new item left empty, closes at once; any
                        // difference opens the discard dialog instead.
                        if (textValue.text != buttonType) {
                            showDialog = true
                        } else {
                            onClose.invoke()
                        }
                    }
                },
                onCheckClick = fun() {
                    coroutineScope.launch {
                        keyboardController?.hide()
                        // Hands over the item as received, null for a new one, with the current
                        // text; emptiness is not checked here.
                        onDone(item, textValue.text)
                    }
                })
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                AddTextScreen(useTitle, focusRequester, textState).invoke(currentComposer, 0)
            }
        }
        // Runs once after the first composition, after AddTextScreen has received focusRequester,
        // to focus the field and raise the keyboard.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }

        if (showDialog) {
            // The first action only hides the dialog, so editing continues. The second also closes
            // the editor without calling onDone, so the edits are dropped. A dismiss request hides
            // the dialog too.
            AlertDialog(
                stringResource(2131952077),
                stringResource(2131952076),
                TextAction(
                    { showDialog = false },
                    stringResource(2131951670).uppercase()
                ),
                TextAction(
                    {
                        showDialog = false
                        onClose.invoke()
                    },
                    stringResource(2131951682).uppercase()
                ),
                { showDialog = false },
            )
        }

        // Always enabled, so system back never leaves directly and instead runs the same change
        // check as the toolbar close.
        BackHandler(enabled = true) {
            coroutineScope.launch {
                keyboardController?.hide()
                if (textValue.text != buttonType) {
                    showDialog = true
                } else {
                    onClose.invoke()
                }
            }
        }
    }
}
