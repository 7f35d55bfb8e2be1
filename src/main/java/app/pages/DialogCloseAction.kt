/*
 * Dialog callback that dismisses the MaterialDialog it is given.
 */
package app.pages

import com.afollestad.materialdialogs.MaterialDialog

internal val DialogCloseAction = { dialog: MaterialDialog ->
    dialog.dismiss()
}
