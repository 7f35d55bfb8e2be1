/*
 * Holds a button's style, title string resource and label for display.
 */
package app.actionbutton

import app.compose2.ButtonStyle

data class ActionButtonItemUiModel(
    val buttonStyle: ButtonStyle,
    val titleRes: Int,
    val actionButtonAttributes: ButtonLabel
)
