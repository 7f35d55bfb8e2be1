/*
 * Ignores the key and bundle it is given and shows a long toast with the shortcut-created string.
 */
package app.garrinor

import android.os.Bundle
import android.widget.Toast
import co.selnenia.blisskeyboard.R

class ShowToastOnResult(private val fragment: FolderFragment) {

    fun invoke(key: String, result: Bundle) {
        Toast.makeText(fragment.requireContext(), R.string.shortcut_created, Toast.LENGTH_LONG).show()
    }
}
