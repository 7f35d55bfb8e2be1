/*
 * Carries optional navigation parameters as a NavAction; every field defaults to null except
 * isFromDynamicLink, which defaults to true.
 */
package navigation

import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType

data class DynamicLinkParams(
    val board: String? = null,
    val owner: String? = null,
    val folder: String? = null,
    var type: String? = null,
    val userShortcut: String? = null,
    val folderShortcut: String? = null,
    val browserUrl: String? = null,
    val copyAllowed: Boolean? = null,
    val campaign: String? = null,
    val upgradeClicked: Boolean? = null,
    val awarenessBanner: AwarenessBannerType? = null,
    val isFromDynamicLink: Boolean = true,
) : NavAction
