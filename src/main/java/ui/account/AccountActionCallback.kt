/*
 * Click callback whose action depends on kind: 0 treats target as the settings screen, calls
 * showToast and shows the community message; any other kind sets a Boolean state to false.
 */
package ui.account

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.R

class AccountActionCallback(
    private val target: Any,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // A target of the wrong type for its kind throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val screen = target as SettingsFragment
                AccountViewModel.showToast("app_account_join_the_community_click")
                val rootRouter = screen.rootRouter
                val message = screen.getString(R.string.account_scr_join_our_community)
                rootRouter.showMessage(message, true)
            }
            else -> {
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
