/*
 * Ignores the key and bundle it is given and calls the view model's onShareClick.
 */
package app.garrinor

import android.os.Bundle

class NavigateOnResult(private val fragment: FolderFragment) {

    fun invoke(key: String, result: Bundle) {
        fragment.viewModel.onShareClick()
    }
}
