/*
 * Formats a zero-based count as a one-based number in a string resource, so 0 is shown as 1.
 */
package checkout

import co.selnenia.blisskeyboard.R

internal class PageCountFormatter(
    private val fragment: FormFragment
) : (Int) -> String {
    override fun invoke(count: Int): String {
        return fragment.getString(R.string.disabled_checkbox_description, count + 1)
    }
}
