package app.auth

import android.view.View
import androidx.annotation.ColorInt
import analytics2.AnalyticsHelper
import app.auth.ui.PhoneAuthTaskListener
import app.util.isEmailAddress
import app.timing.setPreferenceFlag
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
    override fun onClick(v: View?) = with(fragment) {
        // The check runs on the untrimmed text, while the reset request sends the trimmed text.
        if (binding!!.d.editText?.text.toString().isEmailAddress()) {
            viewModel.run {
                setPreferenceFlag("app_reset_password", AnalyticsHelper, false)
                events.value = AuthEvent.ShowLoading
                // Completion goes to PhoneAuthTaskListener with isPhoneNumber = false.
                firebaseAuth.sendPasswordResetEmail(
                    binding!!.d.editText?.text.toString().trim()
                ).addOnCompleteListener(
                    PhoneAuthTaskListener(
                        viewModel = viewModel,
                        isPhoneNumber = false
                    )
                )
            }
        } else {
            // No request is sent on invalid input; d shows the error and f is tinted with color.
            binding!!.d.error = getString(R.string.error_not_valid_email)
            binding!!.f.setBackgroundColor(color)
        }
    }
}
