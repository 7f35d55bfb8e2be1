/*
 * Builds the app's Compose text styles in one singleton object: a FontFamily made from four
 * bundled font faces (Bold, SemiBold, Normal, Medium), several Material Typography bundles, a long
 * list of flat TextStyle values and a createStyle factory. Each Typography bundle sets only some
 * heading slots, and Material fills the slots left out with its own defaults. Kotlin initializes
 * the whole object on first access, running every property initializer and the init block in
 * source order, so each ColorTokens color is read once at that moment and stored in the styles.
 * Most styles share fontFamily. The init block passes a series of styles through
 * withDefaultFontFamily, which keeps a family a style already names and gives FontFamily.Default
 * only to styles that name none.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import co.selnenia.blisskeyboard.R
import androidx.compose.ui.unit.sp

/**
 * AppTextStyle - Application text style definitions
 */
object AppTextStyle {
    
    // App font family
    val fontFamily = FontFamily(
        Font(R.font.app_font_bold, FontWeight.Bold),
        Font(R.font.app_font_semibold, FontWeight.SemiBold),
        Font(R.font.app_font_regular, FontWeight.Normal),
        Font(R.font.app_font_medium, FontWeight.Medium)
    )
    
    /**
     * Every withDefaultFontFamily call in the init block passes this as its second argument, so it must stay
     * declared above that block (see the note there on initialization order).
     */
    private val defaultFontFamily = FontFamily.Default
    
    // ========== Theme-aware text styles ==========
    
    /** Display text style bundle */
    val displayStyles = Typography(
        h1 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        ),
        h2 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    )
    
    /** Headline text style bundle */
    val headlineStyles = Typography(
        h1 = TextStyle(
            color = ColorTokens.onSurfaceColor(),
            fontSize = 34.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = ColorTokens.onSurfaceColor(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    )
    
    /** Title text style bundle */
    val titleStyles = Typography(
        h3 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    )
    
    /** Subtitle text style bundle */
    val subtitleStyles = Typography(
        h3 = TextStyle(
            color = ColorTokens.errorColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    )
    
    /** Body text style bundle */
    val bodyStyles = Typography(
        h2 = TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    )
    
    /** Caption text style bundle */
    val captionStyles = Typography(
        h3 = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
    )
    
    // ========== Default Material styles ==========
    
    /** Base text style */
    private val baseStyle: TextStyle = TextStyle.Default
    
    /**
     * Kotlin runs this object's property initializers and init blocks in source order. This block
     * can therefore read fontFamily, defaultFontFamily and baseStyle, which are declared above it,
     * but every style declared below still holds null here. Moving one of those three below this
     * block, or reading a lower style from it, would pass null into withDefaultFontFamily.
     */
    init {
        // Apply the default font family to the first set of styles
        withDefaultFontFamily(TextStyle(color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily), defaultFontFamily)
        // This has the same size and weight as displayStyles.h2 (20, Bold) but uses
        // Color.Black instead of ColorTokens.primaryColor(). The lines above and below pair with
        // h1 (24, Normal) and h3 (14, Bold) the same way.
        withDefaultFontFamily(TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily), defaultFontFamily)
        // This call and the two above build styles that already set fontFamily.
        // withDefaultFontFamily therefore finds a non-null family and returns each style as it is,
        // and defaultFontFamily is never applied to them.
        withDefaultFontFamily(TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily), defaultFontFamily)
        
        // copy keeps every field of TextStyle.Default that is not named here, so these entries take their
        // color and family from baseStyle rather than from fontFamily. Each entry sets size,
        // weight, letter spacing and line height together; this one uses 34 with a line height of
        // 36 and a spacing of 0.25.
        withDefaultFontFamily(baseStyle.copy(fontSize = 34.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.sp, lineHeight = 36.sp), defaultFontFamily)
        // A letter spacing of zero is given in sp like the sizes and the fractional spacings.
        withDefaultFontFamily(baseStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 24.sp), defaultFontFamily)
        // Trace for a baseStyle entry: TextStyle.Default leaves fontFamily null and copy does not
        // set it. withDefaultFontFamily takes the else branch and returns a further copy carrying
        // FontFamily.Default, while size 20, Medium, spacing 0.15 and line height 24 carry over
        // unchanged.
        withDefaultFontFamily(baseStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.15.sp, lineHeight = 24.sp), defaultFontFamily)
        // This 16 sp Normal entry and the one two lines below differ only in letter spacing, 0.15
        // against 0.5. TextStyle equality therefore tells them apart, even though size, weight and
        // line height match.
        withDefaultFontFamily(baseStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.15.sp, lineHeight = 24.sp), defaultFontFamily)
        // This 14 sp Medium entry pairs 0.1 spacing with a 24 line height. The other 14 sp Medium
        // entry further down pairs 1.25 with 16, so the two are distinct styles.
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.1.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.5.sp, lineHeight = 24.sp), defaultFontFamily)
        // Among the first set's baseStyle entries, only this one uses a line height of 20. The
        // rest use 36, 24 or 16.
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.sp, lineHeight = 20.sp), defaultFontFamily)
        // The last three entries of the first set all keep a 16 line height while the size drops
        // from 14 to 12 to 10.
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.25.sp, lineHeight = 16.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.4.sp, lineHeight = 16.sp), defaultFontFamily)
        // Across the whole block, 10 sp is the smallest size and 1.5 the widest letter spacing,
        // shared with the matching entry at the end of the second set.
        withDefaultFontFamily(baseStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal, letterSpacing = 1.5.sp, lineHeight = 16.sp), defaultFontFamily)
        
        // Second set of styles
        withDefaultFontFamily(baseStyle.copy(fontSize = 96.sp, fontWeight = FontWeight.Light, letterSpacing = -1.5.sp, lineHeight = 112.sp), defaultFontFamily)
        // The second set opens with a 96 sp Light entry whose spacing of -1.5 is the only negative
        // value in the block. This entry sets fontFamily, so like the three Black entries above it
        // passes through unchanged. It matches their 20 sp Bold entry except for
        // ColorTokens.dividerColor(), which is read once during initialization.
        withDefaultFontFamily(TextStyle(color = ColorTokens.dividerColor(), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily), defaultFontFamily)
        // Together with the 96 sp entry, this 48 sp entry (line height 56) is one of the two sizes
        // that appear only in the second set.
        withDefaultFontFamily(baseStyle.copy(fontSize = 48.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 56.sp), defaultFontFamily)
        // From this 34 sp entry through the final 10 sp one, each call matches a baseStyle entry
        // of the first set in order and in all four values. A change made to one set has to be
        // made to the other to keep them alike.
        withDefaultFontFamily(baseStyle.copy(fontSize = 34.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.sp, lineHeight = 36.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.15.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.15.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.1.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.5.sp, lineHeight = 24.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.sp, lineHeight = 20.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.25.sp, lineHeight = 16.sp), defaultFontFamily)
        withDefaultFontFamily(baseStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.4.sp, lineHeight = 16.sp), defaultFontFamily)
        // Like every baseStyle entry, this result carries FontFamily.Default rather than the app
        // fontFamily. It takes its color from TextStyle.Default, whose color is unspecified.
        withDefaultFontFamily(baseStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal, letterSpacing = 1.5.sp, lineHeight = 16.sp), defaultFontFamily)
    }
    
    // ========== Feature-specific text styles ==========
    
    val headlineSmall = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * From here on, each style is built once when the object initializes. Those with Color.Black
     * keep that color whatever ColorTokens returns later, and those that call a ColorTokens
     * function store the value it gave at that first moment.
     */
    val headlineMedium = TextStyle(color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * bodyLarge, headlineMedium and headlineSmall share Black and SemiBold and differ only in
     * size: 20, 24 and 18.
     */
    val bodyLarge = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * titleSmall, subtitleLarge and subtitleSmall are all Black and Normal, at 16, 18 and 20 sp.
     */
    val titleSmall = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val subtitleLarge = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val subtitleSmall = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    /**
     * ColorTokens.accent is read as a property rather than called like the ColorTokens functions.
     * labelSmall and overlineSmall hold identical values, so they compare equal, yet each is its
     * own instance, and changing one declaration leaves the other as it is.
     */
    val labelSmall = TextStyle(color = ColorTokens.accent, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val overlineSmall = TextStyle(color = ColorTokens.accent, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * Medium weight resolves to the app_font_medium face declared in fontFamily.
     */
    val overlineMedium = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
    /**
     * At 10 sp, captionLarge is the smallest of the named styles below the init block. The 11 sp
     * styles come next.
     */
    val captionLarge = TextStyle(color = ColorTokens.primaryColor(), fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val labelLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * labelSmallLarge (SemiBold) and labelSmallRegular (Bold) share 15 sp and onSurfaceColor() and
     * differ only in weight.
     */
    val labelSmallLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val bodyExtraSmall = TextStyle(color = ColorTokens.textDisabled(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * bodyMedium and bodyTiny share iconColor() and 18 sp and differ only in Bold against
     * SemiBold. bodyMediumEmphasis keeps SemiBold and moves up to 20 sp.
     */
    val bodyMedium = TextStyle(color = ColorTokens.iconColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val bodyTiny = TextStyle(color = ColorTokens.iconColor(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val bodyMediumEmphasis = TextStyle(color = ColorTokens.iconColor(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val bodySmallEmphasis = TextStyle(color = ColorTokens.textDisabled(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * The three search styles share onSurfaceColor() at 16 sp. This one is SemiBold,
     * searchLargeStyle is Bold and searchBoldStyle is Normal.
     */
    val searchSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * This is 11 sp with successColor(). counterStyle and counterSmallStyle in the status group
     * use the same color at 14 and 16 sp.
     */
    val counterTinyStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * titleMediumBold and titleLargeBold are both SemiBold on onSurfaceColor(), at 18 and 20 sp.
     */
    val titleMediumBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val titleLargeBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * The textLink() styles here and below span 12 to 18 sp. At 18, 14 and 12 sp the SemiBold and
     * Bold versions are separate values; for example, subtitleStyleBold is SemiBold and
     * buttonLargeStyle is Bold at 18.
     */
    val subtitleStyleBold = TextStyle(color = ColorTokens.textLink(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val linkSmallStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val linkTinyStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val buttonLargeStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val labelMediumBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * fontFamily declares no Light face, so FontWeight.Light has no exact match and font matching
     * picks one of the four declared weights instead. The same holds for every Light style below.
     */
    val labelLight = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    val buttonSmallStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val linkCaptionStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val linkBodyStyle = TextStyle(color = ColorTokens.textLink(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val warningBodyStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * warningSmallStyle matches footerSmallStyle value for value (warningColor(), 14 sp, Bold), so
     * either one renders the same.
     */
    val warningSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * This repeats headlineStyles.h1's size and weight (34, Normal) but with Color.Black
     * instead of ColorTokens.onSurfaceColor().
     */
    val headlineLarge = TextStyle(color = Color.Black, fontSize = 34.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    /**
     * headlineXLarge sits at 28 sp, between headlineMedium's 24 and headlineLarge's 34, all Black.
     */
    val headlineXLarge = TextStyle(color = Color.Black, fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val headlineBold = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * headlineLargeBold has the same color, size, weight and family as the 20 sp Black entry in
     * the init block.
     */
    val headlineLargeBold = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * The Color.White styles stay white under any ColorTokens value. displaySmallBold below equals
     * bodyStyles.h2 (White, 18, SemiBold), and this one differs from it only by Bold.
     */
    val displayTiny = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val displaySmallBold = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val displayMediumBold = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val displayLargeBold = TextStyle(color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * buttonStyle is White at 16 sp SemiBold, whereas buttonLargeStyle and buttonSmallStyle take
     * textLink().
     */
    val buttonStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * labelMedium carries the same values as captionStyles.h3, and captionMediumBold below matches
     * bodyStyles.h3. These pairs compare equal under TextStyle equality.
     */
    val labelMedium = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    val captionMediumBold = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * captionTiny and captionTinyBold are both 12 sp White and differ only in Bold against
     * SemiBold.
     */
    val captionTiny = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val captionTinyBold = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    val subtitleTiny = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    /**
     * At 11 sp Light, this is among the smallest and lightest styles here. subtitleXLarge below is
     * also Light, at 12 sp.
     */
    val subtitleBoldTiny = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    /**
     * subtitleLargeBold has headlineLarge's 34 sp and Normal weight but is White instead of Black.
     */
    val subtitleLargeBold = TextStyle(color = Color.White, fontSize = 34.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val subtitleXLarge = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    
    /**
     * tooltipStyle equals the 14 sp Black Bold entry in the init block.
     */
    val tooltipStyle = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * menuStyle (14, SemiBold), captionMedium (16, SemiBold) and menuLargeStyle (16, Light) are
     * all Black.
     */
    val menuStyle = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val captionMedium = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val menuLargeStyle = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    
    /**
     * labelMediumSecondary is Black 16 sp Bold. No other Black style uses that size and weight
     * together.
     */
    val labelMediumSecondary = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    val searchLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val searchBoldStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    /**
     * disabledBodyStyle holds the same values as disabledStyle further down. Both read
     * ColorTokens.disabled as a property.
     */
    val disabledBodyStyle = TextStyle(color = ColorTokens.disabled, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * labelTiny and labelXLarge share onSurfaceColor() and Bold and differ only in size, 12 and
     * 18.
     */
    val labelTiny = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val labelXLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val labelSmallRegular = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    // Form and control styles
    val placeholderStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 24.sp)
    /**
     * helperStyle matches placeholderStyle except that it sets no lineHeight, so its line height
     * stays unspecified and is left to the text layout.
     */
    val helperStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * errorStyle takes ColorTokens.primaryColor(), like the other form styles in this group,
     * rather than errorColor().
     */
    val errorStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * At 15 sp, inputStyle is the smallest of the four form styles. The other three use 17 or 16.
     */
    val inputStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * The chip styles are all 16 sp. chipStyle uses textDisabled(), while chipSmallStyle and
     * chipLargeStyle use iconColor() and differ only in Bold against SemiBold.
     */
    val chipStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val chipSmallStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * captionBold is the one style here that uses ColorTokens.textLinkVariant().
     */
    val captionBold = TextStyle(color = ColorTokens.textLinkVariant(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val chipLargeStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * Every footer style uses warningColor(), with sizes from 11 to 18 sp and either SemiBold or
     * Bold.
     */
    val footerLargeStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val footerBoldStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val footerSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val footerStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val footerTinyStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * captionStyle and captionBoldSmall share iconColor() and Bold and differ only in size, 14 and
     * 12.
     */
    val captionStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val captionBoldSmall = TextStyle(color = ColorTokens.iconColor(), fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    // Content styles
    val quoteStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    /**
     * quoteStyle and quoteSmallStyle share errorColor() at 12 sp and differ in Bold against Light.
     */
    val quoteSmallStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 12.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    val quoteLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    
    /**
     * listStyle equals subtitleStyles.h3 (errorColor(), 14, Bold).
     */
    val listStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val listSmallStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val listLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * tableStyle uses errorColor(), whereas the table header and cell styles further down use
     * hintColor().
     */
    val tableStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    // Status styles
    val timestampStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * The counters use successColor(): counterStyle is 14 Bold and counterSmallStyle is 16
     * SemiBold.
     */
    val counterStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val counterSmallStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val statusStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val statusSmallStyle = TextStyle(color = ColorTokens.successColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * statusLargeStyle takes errorColor() at Normal weight. The other status styles use
     * successColor().
     */
    val statusLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    
    /**
     * breadcrumbStyle and breadcrumbSmallStyle share warningColor() at 14 sp, while
     * breadcrumbLargeStyle switches to onSurfaceColor() at 28.
     */
    val breadcrumbStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val breadcrumbSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val breadcrumbLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    
    /**
     * The nav styles use onSurfaceColor(). The two Light ones rely on the weight fallback
     * described above, and navBoldStyle is Bold at 17.
     */
    val navSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    val navLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 17.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    val navBoldStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * The hintColor() styles use 14 or 15 sp. The three at 15 differ only in weight: SemiBold,
     * Bold and Normal.
     */
    val tableHeaderStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val tableCellStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val tableCellSmallStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val tableSmallStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val tableBoldStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    
    /**
     * codeStyle and codeLargeStyle use textDisabled(), while codeSmallStyle uses primaryColor(),
     * all SemiBold.
     */
    val codeStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val codeLargeStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    val codeSmallStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * badgeStyle equals displayStyles.h3 (primaryColor(), 14, Bold).
     */
    val badgeStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val badgeLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    /**
     * badgeLargeStyle and badgeSmallStyle share 24 sp and onSurfaceColor() and differ in SemiBold
     * against Light.
     */
    val badgeSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 24.sp, fontWeight = FontWeight.Light, fontFamily = fontFamily)
    /**
     * footnoteStyle is 28 sp SemiBold, the same size as breadcrumbLargeStyle but heavier.
     */
    val footnoteStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    /**
     * disabledStyle equals disabledBodyStyle, so the two compare equal.
     */
    val disabledStyle = TextStyle(color = ColorTokens.disabled, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    
    /**
     * tagStyle is the one style that uses textSecondary(). createStyle builds the same shape on
     * demand: createStyle(14, c, FontWeight.SemiBold) equals tagStyle whenever c equals the color
     * textSecondary() gave at initialization.
     */
    val tagStyle = TextStyle(color = ColorTokens.textSecondary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
    
    // ========== Factory function ==========
    
    /**
     * Creates a text style in the app font family with the given size in sp, color and weight.
     */
    fun createStyle(
        fontSize: Int,
        color: Color,
        weight: FontWeight
    ): TextStyle {
        // The family is always fontFamily and cannot be overridden here. fontSize is not
        // range-checked, so zero or negative values are used unchanged, and color is passed
        // through as given.
        return TextStyle(
            color = color,
            fontSize = fontSize.sp,
            fontWeight = weight,
            fontFamily = fontFamily
        )
    }

    /** [style] as it is when it names a font family, else with [family]. */
    private fun withDefaultFontFamily(style: TextStyle, family: FontFamily): TextStyle =
        if (style.fontFamily != null) style else style.copy(fontFamily = family)
}
