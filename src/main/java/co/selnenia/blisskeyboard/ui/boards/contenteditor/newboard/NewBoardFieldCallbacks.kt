package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Field callbacks of the new-board form, reached through the shared field handlers of the profile
 * editor (NameFieldHandler, TitleFieldHandler and ImageUriUpdater with a kind other than 0).
 */

/** A text field changed: tells the form, which reads the fields itself. */
fun invokeOnText(onChanged: Function0<*>, @Suppress("UNUSED_PARAMETER") text: String) {
    onChanged.invoke()
}

/** A toggle changed: tells the form, which reads the toggle itself. */
fun invokeOnToggle(onChanged: Function0<*>, @Suppress("UNUSED_PARAMETER") value: Boolean) {
    onChanged.invoke()
}

/** The board name changed: keeps it in [nameState] and hands the new text to [onNameChanged]. */
fun onBoardNameChangedAndNotify(onNameChanged: Function1<*, *>, nameState: MutableState<String>, value: TextFieldValue) {
    nameState.value = value.text
    @Suppress("UNCHECKED_CAST")
    (onNameChanged as (String) -> Any?).invoke(value.text)
}
