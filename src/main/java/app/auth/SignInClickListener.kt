package app.auth

import android.view.View
import androidx.annotation.ColorInt
import app.video.isEmailAddress
import co.selnenia.blisskeyboard.R

/**
 * Listener for sign in clicks
 * @property fragment [SignUpFragment] containing views
 * @param color Color for invalid entry
 */
internal class SignInClickListener(
    private val fragment: SignUpFragment,
    @ColorInt private val color: Int
) : View.OnClickListener {
    /**
     * Checks run in order and stop at the first failure, so one click marks at most one field.
     */
    override fun onClick(v: View?) = fragment.run {
        // Show error if the email address is not valid
        if (isEmailAddress(binding!!.tiEmail.editText?.text.toString().trim()).not()) {
            binding!!.tiEmail.error = getString(R.string.error_not_valid_email)
            binding!!.emailUnderline.setBackgroundColor(color)
            return@run
        }
        // Show error if the password is less than 6 characters
        if (
            binding!!.tiPassword.editText?.text.toString().length < 6
        ) {
            binding!!.tiPassword.error = getString(R.string.error_bad_password)
            binding!!.passwordUnderline.setBackgroundColor(color)
            return@run
        }
        val viewModel = fragment.viewModel
        // Only the email is trimmed before sign-in; the password goes exactly as typed.
        viewModel.signIn(
            binding!!.tiEmail.editText?.text.toString().trim(),
            binding!!.tiPassword.editText?.text.toString()
        )
    }
}
