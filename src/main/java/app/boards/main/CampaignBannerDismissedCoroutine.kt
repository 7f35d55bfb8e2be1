package app.boards.main

class CampaignBannerDismissedCoroutine(
    private val viewModel: MainViewModel,
    private val bannerId: String
) {

    /**
     * Records the dismissal on the server only; no local dismissed-banner id is written here.
     */
    suspend operator fun invoke() {
        viewModel.garveTix.setAwarenessBannerInfoDismissed(
            id = bannerId
        )
    }

}
