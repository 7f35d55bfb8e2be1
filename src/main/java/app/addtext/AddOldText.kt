/*
 * Shows an editor for a folder item's title and body text, with a toolbar to close or confirm, two
 * text fields, and a dialog for unsaved changes. On first composition the fields are filled from
 * the item, or left empty when it is null, and snapshot copies are kept. Both the toolbar close
 * and system back compare the live values with those snapshots. On a difference they set the
 * textAdd flag, which shows the dialog; otherwise they hide the keyboard and call onClose after
 * 100 ms. Confirming passes body, title and the item's id to onDone.
 */
package app.addtext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import app.dropdown.ToolbarActions
import app.dropdown.CheckState
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.DialogButton as TextAction
import app.addtext.NameHintDecorator
import app.addtext.TitleHintDecorator
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * onDone takes the body text first, then the title, then item?.id, so a null item gives empty
 * starting fields and a null id.
 */
@Composable
fun AddOldText(
    modifier: Modifier = Modifier,
    item: FolderItem?,
    enabled: Boolean,
    onDone: (String, String, String?) -> Unit,
    onClose: () -> Unit
) {
    var text by remember { mutableStateOf("") }
    var title by remember { mutableStateOf("") }
    // The snapshots are written only in the first LaunchedEffect and never updated afterwards, so
    // any edit counts as unsaved until the screen leaves composition.
    var tempText by remember { mutableStateOf("") }
    var tempTitle by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // While true, the unsaved-changes dialog below is composed.
    var textAdd by remember { mutableStateOf(false) }

    // Rebuilt on each composition from the accent colour: the handles use it unchanged, and the
    // selection highlight uses it at 40% alpha.
    val transProvider = TextSelectionColors(
        handleColor = colorResource(R.color.accent),
        backgroundColor = colorResource(R.color.accent).copy(alpha = 0.4f)
    )
    // The Unit key makes this run once when the screen enters composition, so a later change to
    // item does not reload the fields. Copying the loaded values into the snapshots makes an
    // untouched item compare equal. For example, with title "Notes" left unchanged, title ==
    // tempTitle, and closing skips the dialog.
    LaunchedEffect(Unit) {
        text = item?.text ?: ""
        title = item?.title ?: ""
        tempText = text
        tempTitle = title
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            ToolbarActions(
                modifier = Modifier.padding(top = 17.dp),
                checkState = if (text.isEmpty()) CheckState.None else CheckState.Check,
                onCloseClick = {
                    // Unsaved changes ask for confirmation before closing
                    if (text != tempText || title != tempTitle) {
                        textAdd = true
                    } else {
                        // The keyboard is hidden first, and onClose runs 100 ms later.
                        scope.launch {
                            keyboardController?.hide()
                            delay(100)
                            onClose()
                        }
                    }
                },
                onCheckClick = {
                    scope.launch {
                        keyboardController?.hide()
                        delay(100)
                        onDone(text, title, item?.id)
                    }
                },
            )
        }

        CompositionLocalProvider(
            LocalTextSelectionColors provides transProvider
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title field is single line with a Next IME action, and it carries the
                // focusRequester, so it is the field focused on entry.
                BasicTextField(
                    value = title,
                    onValueChange = { title = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.labelMedium,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(R.color.accent)),
                    decorationBox = { innerTextField ->
                        NameHintDecorator(
                            textState = mutableStateOf(title),
                            showHint = enabled,
                        ).invoke(innerTextField as (Composer, Int) -> Unit, currentComposer, 0)
                    }
                )
            }

            // Text input
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textStyle = MaterialTheme.typography.titleLarge,
                    keyboardOptions = if (text.isNotEmpty() && enabled) {
                        KeyboardOptions(imeAction = ImeAction.Done)
                    } else {
                        KeyboardOptions.Default
                    },
                    keyboardActions = KeyboardActions(onDone = { onDone(text, title, item?.id) }),
                    singleLine = false,
                    cursorBrush = SolidColor(colorResource(R.color.accent)),
                    decorationBox = { innerTextField ->
                        TitleHintDecorator(
                            textState = mutableStateOf(text),
                            showHint = enabled,
                        ).invoke(innerTextField as (Composer, Int) -> Unit, currentComposer, 0)
                    }
                )
            }
        }

        // Focus the first field and bring up the keyboard
        LaunchedEffect(Unit) {
            // Focus is requested first, and the keyboard is shown 100 ms later.
            focusRequester.requestFocus()
            delay(100)
            keyboardController?.show()
        }
        // Every action and dismissal clears the flag, and only the Discard action closes the
        // screen.
        if (textAdd) {
            // The Discard action goes in the modifier parameter, Cancel in clickModifier, and
            // onClick handles dismissal. Labels are uppercased with Locale.ROOT, so the result
            // does not depend on the device locale.
            PasteItem(
                title = stringResource(id = R.string.unsaved_title),
                subtitle = stringResource(id = R.string.unsaved_description),
                modifier = TextAction(
                    text = stringResource(R.string.discard).uppercase(Locale.ROOT),
                    onClick = {
                        onClose()
                        textAdd = false
                    }),
                clickModifier = TextAction(
                    text = stringResource(R.string.cancel).uppercase(Locale.ROOT),
                    onClick = {
                        textAdd = false
                    }),
                onClick = { textAdd = false }
            )
        }
        // With enabled fixed at true, this screen always handles system back itself.
        BackHandler(enabled = true) {
            // Back compares the body text and the title with their snapshots, as the close button
            // does, so a change to either asks before closing.
            if (text != tempText || title != tempTitle) {
                textAdd = true
            } else {
                scope.launch {
                    keyboardController?.hide()
                    delay(100)
                    onClose()
                }
            }
        }
    }
}
