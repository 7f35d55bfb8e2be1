package app.auth

import android.view.View
import androidx.annotation.ColorInt
import app.util.isEmailAddress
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
        if (binding!!.d.editText?.text.toString().isEmailAddress().not()) {
            binding!!.d.error = getString(R.string.error_not_valid_email)
            binding!!.f.setBackgroundColor(color)
            return@run
        }
        // Show error if the password is less than 6 characters
        if (
            binding!!.j.editText?.text.toString().length < 6
        ) {
            binding!!.j.error = getString(R.string.error_bad_password)
            binding!!.l.setBackgroundColor(color)
            return@run
        }
        val viewModel = fragment.viewModel
        // Only the email is trimmed before sign-in; the password goes exactly as typed.
        viewModel.signIn(
            binding!!.d.editText?.text.toString().trim(),
            binding!!.j.editText?.text.toString()
        )
    }
}
