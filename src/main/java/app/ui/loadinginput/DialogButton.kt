package app.ui.loadinginput

/** A dialog button: its label and what a tap on it does. */
data class DialogButton(val onClick: () -> Unit, val text: String)
