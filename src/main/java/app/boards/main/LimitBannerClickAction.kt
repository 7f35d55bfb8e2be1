package app.boards.main

import app.monetization.UpsellSource

/** The ending-subscription banner's renew button: opens the paywall from home. */
class LimitBannerClickAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.rootRouter.setPendingMedia(UpsellSource.HomescreenTab)
    }
}
