/*
 * Extends MaterialDialog with a lookup of one action button that throws IllegalStateException
 * instead of returning null when no buttons layout is attached.
 */
package app.dialog2

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton

fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton =
    view.buttonsLayout?.actionButtons?.get(which.index)
        ?: throw IllegalStateException(
            "The dialog does not have an attached buttons layout."
        )
