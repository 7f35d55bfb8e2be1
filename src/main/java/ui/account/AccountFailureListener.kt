/*
 * On any task failure, sets the view model's state to AccountDeleteError and discards the
 * exception.
 */
package ui.account

import com.google.android.gms.tasks.OnFailureListener

class AccountFailureListener(private val viewModel: AccountViewModel) : OnFailureListener{
    override fun onFailure(exception: Exception) {
        viewModel.uiState.value = AccountDeleteState.AccountDeleteError
    }
}
