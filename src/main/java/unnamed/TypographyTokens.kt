/*
 * Builds a fixed set of Compose text styles the first time the object is used, and every one of
 * them shares the font family taken from AppTextStyle. Each is a plain TextStyle value with a
 * colour, a size in sp and a weight, and screens and other token files read them directly; the
 * dialog text styles, for example, copy dialogButton and reuse dialogTitle and
 * dialogSecondaryButton. Many names hold identical values but are separate objects, so editing one
 * name leaves its look-alikes unchanged. Members marked @JvmField are static fields for Java
 * callers, while the unmarked ones near the end are read through getters, and createStyle builds a
 * style at any size instead of picking a fixed one.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles for Compose screens, all in the app font. */
object Typography {
    /**
     * Declared before every style because property initializers run top to bottom, so each
     * TextStyle below reads a family that is already set.
     */
    @JvmField
    val fontFamily = AppTextStyle.fontFamily

    /**
     * Label, label, labelSmall, labelSmallStyle, labelStyle, badgeStyle, newBadgeText and
     * popularLabelStyle all hold 12 sp, Normal and the same colour; TextStyle compares by value,
     * so these compare equal even though each is its own object.
     */
    @JvmField
    val Label = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * Message is equal in value to body, bodyText, bodyStyle, bodyLight, dialogText,
     * dialogMessage, infoMessage, pageBody and style; a change here reaches none of them.
     */
    @JvmField
    val Message = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * actionPrimary and actionSecondary differ only in colour; both are 16 sp Medium.
     */
    @JvmField
    val actionPrimary = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val actionSecondary = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val avatarText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val b5 = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val badgeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bannerLink = TextStyle(color = Color(0xFF4D3DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bannerTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val body = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * bodyDark differs from body only in its colour value.
     */
    @JvmField
    val bodyDark = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Equal in value to body.bold from the TextStyle.bold extension, which copies body with
     * FontWeight.Bold.
     */
    @JvmField
    val bodyHighlight = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    @JvmField
    val bodyLargeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bodyLight = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Equal in value to body.medium from the TextStyle.medium extension.
     */
    @JvmField
    val bodyMediumStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val bodySmallStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bodyStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bodyText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bulletText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * button, buttonLabel, buttonStyle, buttonText, cancelButtonText, primaryActionStyle and
     * buttons.primary set no colour, so it stays Color.Unspecified and comes from where the text
     * is drawn, or from a copy(color = ...) as the dialog confirm and warning styles do.
     */
    @JvmField
    val button = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val buttonLabel = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val buttonStyle = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val buttonText = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val cancelButtonText = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val caption = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val captionText = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val description = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * The base that dialogConfirmTextStyle and dialogWarningTextStyle copy with their own colours;
     * a change to its size or weight changes both of them.
     */
    @JvmField
    val dialogButton = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val dialogMessage = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Used unchanged as dialogCancelTextStyle; it holds the same values as actionSecondary and
     * secondaryActionStyle.
     */
    @JvmField
    val dialogSecondaryButton = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val dialogText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Read by dialogTitleTextStyle. dialogTitleStyle holds the same values but is a separate
     * object, so the connection dialogs only follow edits made here.
     */
    @JvmField
    val dialogTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val digit = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * At 24 sp this is the largest style with Normal weight.
     */
    @JvmField
    val emoji = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val featureValueStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * h1, heading, pageTitle and headlineStyle are equal at 24 sp Bold; headlineLargeStyle, at 28
     * sp, is the largest size in the object.
     */
    @JvmField
    val h1 = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    @JvmField
    val heading = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    @JvmField
    val headlineLargeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    @JvmField
    val infoMessage = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val label = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelLargeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelMedium = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val labelMediumStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val labelSmall = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelSmallStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * link, linkStyle and bannerLink are equal; their colour value differs from the 0xFF533DCC
     * used by bannerUpgrade, action and primaryButtonStyle, so the two must not be merged as one.
     */
    @JvmField
    val link = TextStyle(color = Color(0xFF4D3DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val linkStyle = TextStyle(color = Color(0xFF4D3DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val menuItem = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * Uses the same colour value as dialogWarningTextStyle, so destructive menu items and the
     * warning confirm of the dialogs match as long as both keep that value.
     */
    @JvmField
    val menuItemDestructive = TextStyle(color = Color(0xFFC62828), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val menuItemStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val menuItemText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val newBadgeText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val pageBody = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val pageTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    /**
     * Equal in value to caption and captionText at 12 sp; description and secondaryStyle use the
     * same colour at 14 sp.
     */
    @JvmField
    val placeholder = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val planNameStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val planPeriodStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val popularLabelStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val primaryActionStyle = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val primaryStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val progressTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val secondaryActionStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val secondaryLight = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val secondaryStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * The selected and unselected segment styles differ in size and weight as well as colour (16
     * sp Medium against 14 sp Normal), so switching a segment changes its text width, not only its
     * tint.
     */
    @JvmField
    val segmentSelected = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField
    val segmentUnselected = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val style = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val subtitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val title = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleDark = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * At 22 sp this is the only style of that size, between the 18 sp titles and the 24 sp
     * headings.
     */
    @JvmField
    val titleLargeStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleLight = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleMediumStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val titleTextStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * digit, avatarText, featureValueStyle, sectionDigits, clock and valueStyle all hold 20 sp
     * SemiBold in the same colour.
     */
    @JvmField
    val valueStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Despite its name this holds exactly the values of body (14 sp, Normal).
     */
    @JvmField
    val overlineStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val dialogTitleStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val headlineStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold)

    /**
     * A nested, not inner, class, so it is built without a Typography instance; it has no equals
     * of its own, so two Headings compare by reference even when their styles are equal.
     */
    class Headings(val section: TextStyle)

    /**
     * Same plain holder shape as Headings, with one style per field.
     */
    class Buttons(val primary: TextStyle)

    @JvmField
    val headings = Headings(section = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold))
    /**
     * buttons.primary equals button and likewise leaves the colour unspecified.
     */
    @JvmField
    val buttons = Buttons(primary = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium))
    // Keyboard banners and their countdown clocks.
    val bannerCountdown = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val bannerDiscount = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Shares its colour value with action and primaryButtonStyle but uses Medium weight rather
     * than SemiBold.
     */
    val bannerUpgrade = TextStyle(color = Color(0xFF533DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    /**
     * compactDigits and sectionDigits differ only in size (14 sp against 20 sp), so the same
     * countdown can be drawn compact or full.
     */
    val compactDigits = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val sectionDigits = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)

    /** The home countdown banner: its clock digits, its message and its upgrade link. */
    val clock = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * At 18 sp, timer is one step smaller than clock.
     */
    val timer = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Same colour value as bannerUpgrade, but SemiBold.
     */
    val action = TextStyle(color = Color(0xFF533DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    /** The keyboard simulator: its subtitle, chat message text, the editable bubble and the Next / Done button. */
    val subtitleStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * chatMessageText and editTextStyle are equal in value, so text being edited in the bubble
     * looks the same as the messages already shown.
     */
    val chatMessageText = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val editTextStyle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Unlike the button family above, this one sets its own colour, so it keeps that colour
     * wherever it is drawn.
     */
    val primaryButtonStyle = TextStyle(color = Color(0xFF533DCC), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Holds the same values as actionSecondary and dialogSecondaryButton.
     */
    val secondaryButtonStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Medium)

    /** The app font's style at [fontSize] sp in [color] and [fontWeight] (the keys' titles). */
    fun createStyle(fontSize: Int, color: Color, fontWeight: FontWeight): TextStyle =
        AppTextStyle.createStyle(fontSize, color, fontWeight)
}
