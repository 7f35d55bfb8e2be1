package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the app's fields, banners, icons and controls. */
object AppColors {
    val LoadingIndicator = Color(0xFF533DCC)
    val accent = Color(0xFF533DCC)
    val bannerBackground = Color(0xFFF2E4F5)
    val bannerIconTint = Color(0xFF3D55CC)
    val destructive = Color(0xFFC62828)
    val fieldBackground = Color(0xFFF2E4F5)
    val fieldErrorBackground = Color(0xFFC62828)
    val fieldText = Color(0xFF332133)
    val icon = Color(0xFF3D55CC)
    val iconDisabled = Color(0xFF9E9B9C)
    val iconTint = Color(0xFF3D55CC)
    val planBackground = Color(0xFFF2E4F5)
    val radioSelected = Color(0xFF533DCC)
    val radioUnselected = Color(0xFF9E9D9B)
    val sliderActiveTrack = Color(0xFFE4E4F5)
    val sliderInactiveTrack = Color(0xFFBDBDBD)
    val sliderThumb = Color(0xFF533DCC)
    val toolbarContent = Color(0xFFFFFFFF)
    val warning = Color(0xFFF2C124)
}
