/*
 * Passes a finished e-mail and password sign-in task to AuthViewModel.onSignInComplete, along with
 * the typed address as a fallback crash-log identifier.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class EmailSignInCompleteListener(
    private val viewModel: AuthViewModel,
    private val email: String
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        viewModel.onSignInComplete(email, task)
    }
}
