package app.dialogs

/**
 * Registers a callback to run when the dialog is shown and sets the dialog's show listener.
 * If the dialog is already showing, invokes all registered callbacks immediately.
 */
fun addOnShowCallback(
    dialog: AddItemsContinuation,
    callback: (AddItemsContinuation?) -> Unit,
) {
    val callbacks = dialog.onShowCallbacks
    callbacks.add(callback)
    // The show listener does not fire for a dialog that is already visible, so callbacks run here
    // instead. Every registered callback runs again, not only the new one.
    if (dialog.isShowing) {
        callbacks.invokeAll(dialog)
    }
    dialog.setOnShowListener(AddLinkState(dialog))
}

fun List<(AddItemsContinuation?) -> Unit>.invokeAll(
    dialog: AddItemsContinuation,
) {
    for (function in this) {
        function.invoke(dialog)
    }
}
