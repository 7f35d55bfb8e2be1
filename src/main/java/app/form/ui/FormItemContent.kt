/*
 * Draws the form's action button pinned to the bottom centre of the enclosing box. On click it
 * runs a dialog action that shares the keyboard-visibility state and the scroll callback.
 */
package app.form.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionIconButton
import androidx.compose.ui.focus.FocusManager
import co.selnenia.blisskeyboard.R

@Composable
fun LazyItemScope.FormItemContent(
    boxScope: BoxScope,
    dialogState: FocusManager,
    scrollToEnd: () -> Unit,
    isKeyboardHidden: MutableState<Boolean>,
) {
    // Aligned within the enclosing box, below the list content
    val modifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) }
        .padding(
            start = 20.dp,
            top = 10.dp,
            end = 20.dp,
            bottom = 30.dp
        )

    // Rebuilt only when dialogState or scrollToEnd change, so recompositions otherwise keep the
    // same click handler instance.
    val onClick = remember(dialogState, scrollToEnd) {
        ShowDialogAction(isKeyboardHidden, scrollToEnd, dialogState)
    }

    ActionIconButton(
        titleRes = R.string.form_item_title,
        modifier = modifier,
        onClick = onClick
    )
}
