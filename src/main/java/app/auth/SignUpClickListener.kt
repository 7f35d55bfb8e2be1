/*
 * Sends the form's name, trimmed e-mail and untrimmed password to AuthViewModel.signUp without any
 * field checks, then logs a sign_up click.
 */
package app.auth

import android.view.View
import analytics2.AnalyticsHelper
import app.analytics2.ButtonClickEvent

/**
 * Listener for signup button click
 * @property fragment [SignUpFragment]
 */
internal class SignUpClickListener(
    private val fragment: SignUpFragment
) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        viewModel.signUp(
            fullName = binding!!.tiName.editText?.text.toString(),
            email = binding!!.tiEmail.editText?.text.toString().trim(),
            password = binding!!.tiPassword.editText?.text.toString(),
        )
        // Logged as soon as signUp has launched its coroutine, whatever the sign-up outcome turns
        // out to be.
        AnalyticsHelper.logAnalyticsEvent(ButtonClickEvent("sign_up", null), false)
    }
}
