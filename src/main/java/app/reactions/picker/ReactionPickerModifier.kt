package app.reactions.picker

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import app.form.ui.CallbackAdapter

/**
 * Makes the element the reaction picker's anchor: its bounds in the root (CallbackAdapter, kind 1)
 * become the state's anchor position, and presses on it go to the state through handleGesture.
 */
fun Modifier.reactionPicker(state: ReactionPickerState): Modifier =
    onGloballyPositioned(CallbackAdapter(state, 1))
        .pointerInput(state) { handleGesture(state) }
