/*
 * Routes a finished custom-token sign-in to AuthViewModel.onSignInComplete; there is no typed
 * e-mail on this path, so none is passed.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class TokenSignInCompleteListener(
    private val viewModel: AuthViewModel
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        viewModel.onSignInComplete("", task)
    }
}
