/*
 * Pairs a display text with the callback to run on click.
 */
package app.ui.loadinginput

internal class TextAction(val onClick: () -> Unit, val text: String)
