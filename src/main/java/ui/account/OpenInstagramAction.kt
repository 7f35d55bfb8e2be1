/*
 * Click handler for the Instagram entry: calls showToast with a click key and shows a coming-soon
 * message through the root router, passing true.
 */
package ui.account

import co.selnenia.blisskeyboard.R

class OpenInstagramAction(
    private val accountScreen: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        AccountViewModel.showToast("app_instagram_click")

        val rootRouter = accountScreen.rootRouter
        val message = accountScreen.getString(R.string.account_scr_our_instagram_coming_soon)
        rootRouter.showMessage(message, true)
    }
}
