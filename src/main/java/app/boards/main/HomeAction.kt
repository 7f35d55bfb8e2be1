/*
 * Defines a closed set of home screen actions: the two banner cases carry their data, and the two
 * objects carry none.
 */
package app.boards.main

import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenCampaignBannerData

sealed class HomeAction {

    class ShowDiscount(val discount: String, val discountPercent: Int) : HomeAction()

    class ShowCampaignBanner(val data: HomescreenCampaignBannerData) : HomeAction()

    data object CheckKeyboard : HomeAction()

    data object None : HomeAction()
}
