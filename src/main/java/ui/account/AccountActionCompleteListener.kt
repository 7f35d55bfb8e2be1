/*
 * Maps a finished Play Services task onto the view model's state: success sets AccountDeleted, and
 * failure or cancellation sets AccountDeleteError.
 */
package ui.account

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AccountActionCompleteListener(private val viewModel: AccountViewModel) :
    OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            viewModel.uiState.value = AccountDeleteState.AccountDeleted
        } else {
            viewModel.uiState.value = AccountDeleteState.AccountDeleteError
        }
    }
}
