package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of the reset e-mail request from the reset form. The form shows whether the e-mail
 * went out, and its button then leads back to the login form.
 */
internal class PasswordResetCompleteListener(
    private val viewModel: AuthViewModel,
    private val sentMessage: String,
    private val failedMessage: String
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val message = if (task.isSuccessful) sentMessage else failedMessage
        viewModel.events.value = AuthEvent.ShowError(message, AuthEvent.GoBack)
    }
}
