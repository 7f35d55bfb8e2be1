/*
 * Holds a second set of shared TextStyle values, built from the same font family as AppTextStyles,
 * so a style here and one there with equal values (headerTitle, badge, caption) render alike. Most
 * styles set a colour, a size in sp and a weight. The colourless button styles leave colour out,
 * so their colour comes from where they are used. Values are created once, when the object is
 * first read, in the order written. Many entries repeat the same values under different names, and
 * each is still its own instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the onboarding, banner, player and toolbar screens. */
object AppTypography {
    /**
     * Declared before the styles so it is already set when their initializers run in written
     * order.
     */
    private val fontFamily = AppTextStyle.fontFamily

    @JvmField
    val avatarLetter = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * No colour is given, so the TextStyle keeps an unspecified colour and the text takes its
     * colour from the call site or the surrounding content colour; buttonStyle, buttonText,
     * buttonTextAlt, nextButton and button.medium do the same at 16 sp Medium.
     */
    @JvmField
    val bannerButton = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * Ten entries share these values (18 sp SemiBold in the dark colour), among them bannerTitle,
     * headerTitle, title and sectionTitle.
     */
    @JvmField
    val bannerSubtitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val bannerTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val bodyMedium = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    /**
     * Holds the same values as defaultStyle, messageStyle and listItem.
     */
    @JvmField
    val bodyText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val buttonStyle = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val buttonText = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val buttonTextAlt = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * Holds the same values as caption at the end of the object.
     */
    @JvmField
    val captionStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val defaultStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val headerTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val labelMediumStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    /**
     * The only 11 sp style here, grey and Medium; overlineStyle below goes down to 10 sp in the
     * dark colour.
     */
    @JvmField
    val labelSmallStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val overlineStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 10.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val messageStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val nextButton = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val noteStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * Unlike the colourless button styles, skipButton, actionButton and iconButton fix the dark
     * colour, so the surrounding content colour does not apply to them.
     */
    @JvmField
    val skipButton = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val speedLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val subtitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val subtitleStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val timeLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val title = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * The two largest sizes here are titleLargeStyle at 22 sp and avatarLetter at 20 sp.
     */
    @JvmField
    val titleLargeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val toolbarTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val actionButton = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * speedLabel, timeLabel, noteStyle, badge, cardLabel, iconLabel and itemLabel all hold 12 sp
     * Normal in the dark colour.
     */
    @JvmField
    val badge = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val cardLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val iconButton = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val iconLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val itemLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val listItem = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val sectionTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)

    /**
     * Groups button styles under one name, so callers write AppTypography.button.medium; medium is
     * a plain property, so Java reads it through getMedium().
     */
    class ButtonStyles(val medium: TextStyle)

    /**
     * The grouped medium style matches buttonStyle and the other colourless 16 sp Medium styles.
     */
    @JvmField
    val button = ButtonStyles(medium = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium))
    /**
     * Holds the same values as captionStyle and AppTextStyles.caption.
     */
    @JvmField
    val caption = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
}
