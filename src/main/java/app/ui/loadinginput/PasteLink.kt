/*
 * Renders an input row made of a text field with a placeholder and an accent underline, plus a
 * Paste button shown only while the field is empty and clipboard text is available. Clipboard text
 * comes from the caller's onReceived and is fetched again whenever the lifecycle event or the
 * typed text changes. Each edit goes through FirebaseAuthProvider into textState and onSubmit, and
 * the Done key hands the current text to onPasteClick. When the row first enters composition, the
 * field is focused and the keyboard is raised.
 */
package app.ui.loadinginput

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import unnamed.ColorTokens

@Composable
fun PasteLink(
    modifier: Modifier,
    placeholder: String,
    onSubmit: (String) -> Unit,
    onClick: (String) -> Unit,
    onPasteClick: (String) -> Unit,
    onReceived: suspend () -> String
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Holds the field's text across recompositions. It is shared with FirebaseAuthProvider and
    // PlaceholderDecorator.
    val textState = remember { mutableStateOf("") }
    // Holds the last value returned by onReceived. It starts empty, so the Paste button stays
    // hidden until a fetch returns non-empty text.
    val clipboardText = remember { mutableStateOf("") }
    // These colors are rebuilt on each recomposition. The selection background is the accent color
    // at 40% alpha.
    val selectionColors = TextSelectionColors(
        handleColor = colorResource(R.color.accent),
        backgroundColor = colorResource(R.color.accent).copy(alpha = 0.4f),
    )
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Tracks the latest lifecycle event so the clipboard is read again when it changes
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on lifecycle, so if the owner changes, the old observer is removed in onDispose and a
    // new one is added.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Restarts whenever the event or the text changes, cancelling any fetch still running. For
    // example, coming back to the screen moves the event through ON_START to ON_RESUME, which
    // reads the clipboard again. Two identical values in a row do not restart it.
    LaunchedEffect(lifecycleEvent.value, textState.value) {
        clipboardText.value = onReceived()
    }

    // The caller's modifier is chained after the fixed full width and 70 dp height, so it adds to
    // them.
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp).then(modifier),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Weight 1f lets the field take all the width the Paste button leaves.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // onValueChange updates the text and calls onSubmit on every keystroke. The
                // decoration box draws the placeholder while the text is empty.
                BasicTextField(
                    value = textState.value,
                    onValueChange = FirebaseAuthProvider(textState, onSubmit),
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    keyboardActions = KeyboardActions(onDone = { onPasteClick(textState.value) }),
                    decorationBox = { PlaceholderDecorator(textState).invoke(it) },
                )
            }
            // This 1 dp accent-colored spacer serves as the field's underline.
            Spacer(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp).height(1.dp)
                    .background(colorResource(R.color.accent))
            )
        }
        // For example, an empty field with clipboard text "abc" shows the button. Once anything is
        // typed or pasted, the text is non-empty and the button disappears.
        if (textState.value.isEmpty() && clipboardText.value.isNotEmpty())
            // Pasting sets textState directly rather than going through FirebaseAuthProvider, so
            // onSubmit is not called and onClick receives the text instead. The text change also
            // restarts the clipboard fetch.
            Button(
                onClick = {
                    textState.value = clipboardText.value
                    onClick(clipboardText.value)
                },
                modifier = Modifier.padding(start = 8.dp).defaultMinSize(minHeight = 12.dp),
                border = BorderStroke(1.dp, colorResource(R.color.paste_button_border)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorTokens.buttonBackground,
                    contentColor = ColorTokens.buttonContent,
                ),
                contentPadding = PaddingValues(vertical = 6.dp),
            ) {
                Text(text = stringResource(R.string.paste))
            }
    }

    // Keyed on Unit, so it runs once each time PasteLink enters composition, after the field's
    // focusRequester is attached.
    LaunchedEffect(Unit) {
        DelayedDismissAction(focusRequester, keyboardController)
    }
}
