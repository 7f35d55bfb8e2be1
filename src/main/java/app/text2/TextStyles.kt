package app.text2

import androidx.compose.ui.text.TextStyle
import unnamed.AppTypography
import unnamed.Typography

/**
 * Text styles of the upsell banners (ShareCountButton, UpgradeBanner), taken from the app's
 * typography: titles as banner titles, actions as banner buttons or links, the count as a caption.
 */
object TextStyles {
    val bannerTitle: TextStyle = AppTypography.bannerTitle
    val bannerSubtitle: TextStyle = AppTypography.bannerSubtitle
    val bannerAction: TextStyle = AppTypography.bannerButton
    val upgradeTitle: TextStyle = AppTypography.bannerTitle
    val upgradeCount: TextStyle = AppTypography.caption
    val upgradeAction: TextStyle = Typography.bannerLink
}
