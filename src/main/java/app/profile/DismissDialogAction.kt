/*
 * Stateless function object that closes whichever dialog it is passed.
 */
package app.profile

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismisses the given [MaterialDialog].
 */
class DismissDialogAction : (MaterialDialog) -> Unit {

    override fun invoke(d: MaterialDialog) {
        d.dismiss()
    }
}
