/*
 * Builds the home screen campaign data and emits it to the collector. From the campaign entries it
 * picks one banner and one popup, each not yet dismissed or seen by the user. Each is converted to
 * a UI model only when its required fields are present, and either may be null in the emitted
 * value.
 */
package app.boards.main

import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType
import app.monetization.CampaignBannerKeyboardInfo
import app.monetization.HomescreenCampaignPopupData
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenCampaignBannerData
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenCampaignData
import kotlinx.coroutines.flow.FlowCollector

class LoadCampaignDataCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke(collector: FlowCollector<HomescreenCampaignData>) {
        with(viewModel) {
            val userId = currentUserId
            val prefsRepo = prefsRepository
            // Only campaign entries are kept, and both searches below run over this filtered list.
            val list = garveTix.getAwarenessBannerInfo().filterIsInstance<CampaignBannerKeyboardInfo>()

            // Banner dismissals are read with the current user id even when it is null, unlike the
            // popup lookup below.
            val dismissedBanners = prefsRepo.getCampaignBannerBoards(userId)
            // Only the first matching banner is considered: if it lacks a required field the
            // result is null rather than the next candidate.
            val banner = list.firstOrNull {
                it.type == AwarenessBannerType.HOMESCREEN_BANNER && !dismissedBanners.contains(it.id)
            }?.let { data ->
                val id = data.id
                val campaignId = data.campaignId
                val buttonText = data.buttonText
                // destinationType is passed through even when null; id, campaign id, button text,
                // body and title are required.
                val url = data.destinationType
                val body = data.body
                val title = data.title

                if (id == null || campaignId == null || buttonText == null || body == null || title == null) {
                    null
                } else {
                    HomescreenCampaignBannerData(
                        id = id,
                        campaignId = campaignId,
                        buttonText = buttonText,
                        destinationType = url,
                        body = body,
                        title = title
                    )
                }
            }

            // With no user id no popup counts as dismissed, so the first popup in the list is
            // always a candidate. Each seen entry is the popup id followed by the user id.
            val dismissedPopups =
                userId?.let {
                    // For example, with user id u7 a seen entry p3u7 becomes p3; an entry that
                    // does not end in u7 is kept whole.
                    prefsRepository.getCampaignPopupSeenMatches(it).map { seen -> seen.removeSuffix(it) }
                } ?: emptyList()

            val popup = list.firstOrNull {
                it.type == AwarenessBannerType.HOMESCREEN_POPUP && !dismissedPopups.contains(it.id)
            }?.let { data ->
                val id = data.id
                val campaignId = data.campaignId
                val buttonText = data.buttonText
                val url = data.destinationType
                val body = data.body
                // A missing emoji becomes an empty string, so it never causes the popup to be
                // dropped.
                val emoji = data.emoji ?: ""
                val title = data.title

                if (id == null || campaignId == null || buttonText == null || body == null || title == null) {
                    null
                } else {
                    HomescreenCampaignPopupData(
                        id = id,
                        campaignId = campaignId,
                        buttonText = buttonText,
                        destinationType = url,
                        body = body,
                        emoji = emoji,
                        title = title
                    )
                }
            }

            // One value is emitted per call, and a null popup or banner means no entry qualified.
            collector.emit(
                HomescreenCampaignData(
                    popupData = popup,
                    bannerData = banner
                )
            )
        }
    }

}
