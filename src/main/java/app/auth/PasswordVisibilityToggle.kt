/*
 * Eye-icon click handler for the sign-up form. It picks the icon from the view model's
 * passwordVisible flag, records it in the shared IntRef, shows it and then flips the flag.
 */
package app.auth

import android.view.View
import co.selnenia.blisskeyboard.R
import kotlin.jvm.internal.Ref

internal class PasswordVisibilityToggle(
    private val iconHolder: Ref.IntRef,
    private val fragment: SignUpFragment
) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        val viewModel = fragment.viewModel
        iconHolder.element = when (viewModel.passwordVisible) {
            true ->
                R.drawable.ic_visibility_24_dp
            false ->
                R.drawable.ic_visibility_off_24_dp
        }
        binding!!.m.setImageResource(iconHolder.element)
        viewModel.passwordVisible = !viewModel.passwordVisible
    }
}
