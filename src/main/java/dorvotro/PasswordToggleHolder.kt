package dorvotro

import android.widget.EditText

/**
 * A password field with a show/hide toggle: ClickDispatcher (any kind but 0) flips [textView]
 * between shown and hidden text, then has the holder redraw its toggle ([updateState]).
 */
interface PasswordToggleHolder {
    val textView: EditText?

    fun updateState()
}
