/*
 * Maps a finished Firebase auth task onto the reset screen's state: success sets Success, any
 * other outcome sets Failure.
 */
package app.resetpassword

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.update

class AuthResultListener(private val viewModel: ResetPasswordViewModel) :
    OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        // update swaps only the state field atomically and keeps the rest of the UI state.
        viewModel.uiState.update {
            it.copy(
                state = if (task.isSuccessful) ResetPasswordState.Success else ResetPasswordState.Failure
            )
        }
    }
}
