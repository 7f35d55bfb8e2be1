/*
 * Sealed set of add-members actions: text edits, validation with or without submission against the
 * current co-editors, and clearing the input or the pending action.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.sharing.NewMemberEmailData

sealed interface AddMembersAction {
    data class EmailChanged(val value: TextFieldValue) : AddMembersAction
    data class ValidateAndSubmit(val coEditors: List<NewMemberEmailData>) : AddMembersAction
    data class Validate(val coEditors: List<NewMemberEmailData>) : AddMembersAction
    data object ClearInput : AddMembersAction
    data object ClearAction : AddMembersAction
}
