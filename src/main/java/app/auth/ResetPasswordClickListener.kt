package app.auth

import android.view.View
import androidx.annotation.ColorInt
import analytics2.AnalyticsHelper
import app.video.isEmailAddress
import app.timing.logEvent
import co.selnenia.blisskeyboard.R

/**
 * Listener for password reset clicks
 * @param fragment Fragment with reference to [AuthViewModel]
 * @param color @ColorInt for reset failure views
 */
internal class ResetPasswordClickListener(
    private val fragment: SignUpFragment,
    @ColorInt private val color: Int
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        // The check and the reset request both use the trimmed text.
        if (isEmailAddress(binding!!.tiEmail.editText?.text.toString().trim())) {
            viewModel.run {
                logEvent("app_reset_password", AnalyticsHelper, false)
                events.value = AuthEvent.ShowLoading
                // Completion goes to PasswordResetCompleteListener, which reports the outcome.
                firebaseAuth.sendPasswordResetEmail(
                    binding!!.tiEmail.editText?.text.toString().trim()
                ).addOnCompleteListener(
                    PasswordResetCompleteListener(
                        viewModel,
                        getString(R.string.auth_reset_password_email_sent),
                        getString(R.string.reset_password_error)
                    )
                )
            }
        } else {
            // No request is sent on invalid input; tiEmail shows the error and its underline is tinted.
            binding!!.tiEmail.error = getString(R.string.error_not_valid_email)
            binding!!.emailUnderline.setBackgroundColor(color)
        }
    }
}
