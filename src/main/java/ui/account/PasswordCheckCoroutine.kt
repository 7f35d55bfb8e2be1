/*
 * Checks the trimmed password through the view model. On success it deletes the current Firebase
 * user, attaching completion, failure and cancel listeners, and closes the sheet. Otherwise it
 * shows the wrong-password error on the field.
 */
package ui.account

import app.binding.CompactInputBinding
import co.selnenia.blisskeyboard.R

suspend fun PasswordCheckCoroutine(fragment: EnterPasswordBottomSheet, binding: CompactInputBinding) {
    val viewModel = fragment.viewModel
    val trim = binding.input.text.toString().trim()
    if (viewModel.deleteAccount(trim)) {
        // If no user is signed in, the safe-call chain skips the deletion, but the sheet is still
        // dismissed.
        viewModel.firebaseAuth.currentUser?.delete()
            ?.addOnCompleteListener(AccountActionCompleteListener(viewModel))
            ?.addOnFailureListener(AccountFailureListener(viewModel))
            ?.addOnCanceledListener(CancelListener(viewModel))
        fragment.dismiss()
    } else {
        fragment.binding!!.input.setError(fragment.getString(R.string.password_wrong_error))
    }
}
