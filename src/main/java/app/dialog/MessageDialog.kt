package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

/** The upload checks' message dialogs (a title, a message and one button) are MaterialDialogs. */
typealias MessageDialog = MaterialDialog

/** The dialog's one button, labelled [res]; [click] runs when it is tapped. */
fun MaterialDialog.button(res: Int, click: (MaterialDialog) -> Unit): MaterialDialog = positiveButton(res, click = click)
