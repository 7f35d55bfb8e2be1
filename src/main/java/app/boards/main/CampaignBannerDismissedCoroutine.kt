/*
 * A coroutine body that records one banner id as dismissed through garveTix; its scope argument
 * goes unused.
 */
package app.boards.main

import kotlinx.coroutines.CoroutineScope

class CampaignBannerDismissedCoroutine(
    private val viewModel: MainViewModel,
    private val bannerId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.garveTix.setAwarenessBannerInfoDismissed(
            ids = bannerId
        )
    }

}
