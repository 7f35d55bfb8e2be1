package app.pages

import app.dialogs.AppDialog

/**
 * Shared lambda that only dismisses the given dialog and keeps no state.
 */
internal val DialogDismissAction = { dialog: AppDialog -> dialog.dismiss() }
