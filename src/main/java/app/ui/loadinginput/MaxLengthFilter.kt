package app.ui.loadinginput



import androidx.compose.ui.text.input.TextFieldValue

internal class MaxLengthFilter(val maxLength: Int, val onValueChange: (TextFieldValue) -> Unit) : (TextFieldValue) -> Unit {
    /** Filters input text fields. If the provided text is longer than the maximum allowed, the
      * new value is not passed on.
      * @param newText the newly input text
      */
    override fun invoke(newText: TextFieldValue) {
        // An edit longer than maxLength is dropped whole rather than cut short, so an over-long
        // paste changes nothing.
        if (newText.text.length <= maxLength) onValueChange(newText)
    }
}
