/*
 * Dismisses a home campaign banner. It saves the banner id as seen for the current user, switches
 * the home action back to CheckKeyboard and clears campaignBanner, then launches
 * CampaignBannerDismissedCoroutine with that id.
 */
package app.boards.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HomeBannerDismissAction(
    private val banner: HomeAction.ShowCampaignBanner,
    private val screen: MainFragment
) : () -> Unit {

    override fun invoke() {
        val vm = screen.mainViewModel
        val bannerId = banner.data.id
        vm.prefsRepository.saveCampaignBannerSeen(bannerId, vm.currentUserId)
        vm.boardRequestsState.value = HomeAction.CheckKeyboard
        vm.campaignBanner = null
        vm.viewModelScope.launch(block = CampaignBannerDismissedCoroutine(vm, bannerId))
    }
}
