/*
 * Formats the chars_count string with the index plus one, so index 0 gives 1.
 */
package app.form.ui

import co.selnenia.blisskeyboard.R

class FormatCountText(
    private val owner: FormFragment
) : (Int) -> String {
    override fun invoke(index: Int): String {
        return owner.getString(R.string.chars_count, index + 1)
    }
}
