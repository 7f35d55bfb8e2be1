package app.ui.loadinginput

import W0.J_2

internal class MaxLengthFilter(val maxLength: Int, val onValueChange: (J_2) -> Unit) : (J_2) -> Unit {
    /** Filters input text fields. If the provided text is longer than the maximum allowed, the
      * new value is not passed on.
      * @param newText the newly input text
      */
    override fun invoke(newText: J_2) {
        // An edit longer than maxLength is dropped whole rather than cut short, so an over-long
        // paste changes nothing.
        if (newText.a.a.length <= maxLength) onValueChange(newText)
    }
}
