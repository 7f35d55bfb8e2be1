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
    /**
     * Only the email text is trimmed; full name and password pass as typed, with no field checked
     * before signUp.
     */
    override fun onClick(v: View?) = with(fragment) {
        viewModel.signUp(
            fullName = binding!!.g.editText?.text.toString(),
            email = binding!!.d.editText?.text.toString().trim(),
            password = binding!!.j.editText?.text.toString(),
        )
        AnalyticsHelper.logEvent(ButtonClickEvent("sign_up", null), false)
    }
}
