package unnamed

import Ob.X0_2
import p0.Color
import Q0.TextStyle
import R.Typography
import R.e5_2
import V0.FontWeight
import V0.o_2
import V0.p_2
import V0.v_2

/**
 * AppTextStyle - Application text style definitions
 */
object AppTextStyle {
    
    // App font family
    val fontFamily = p_2.a(
        v_2.a(2131296256, FontWeight.a_2.c()),
        v_2.a(2131296259, FontWeight.a_2.b()),
        v_2.a(2131296258, FontWeight.a_2.a()),
        v_2.a(2131296257, FontWeight.p)
    )
    
    /**
     * Every e5_2.a call in the init block passes this as its second argument, so it must stay
     * declared above that block (see the note there on initialization order).
     */
    private val defaultFontFamily = o_2.a
    
    // ========== Theme-aware text styles ==========
    
    /** Display text style bundle */
    val displayStyles = Typography(
        h1 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = X0_2.d(24),
            fontWeight = FontWeight.a_2.a(),
            fontFamily = fontFamily
        ),
        h2 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = X0_2.d(20),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = ColorTokens.primaryColor(),
            fontSize = X0_2.d(14),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        )
    )
    
    /** Headline text style bundle */
    val headlineStyles = Typography(
        h1 = TextStyle(
            color = ColorTokens.onSurfaceColor(),
            fontSize = X0_2.d(34),
            fontWeight = FontWeight.a_2.a(),
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = ColorTokens.onSurfaceColor(),
            fontSize = X0_2.d(18),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        )
    )
    
    /** Title text style bundle */
    val titleStyles = Typography(
        h3 = TextStyle(
            fontSize = X0_2.d(14),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        )
    )
    
    /** Subtitle text style bundle */
    val subtitleStyles = Typography(
        h3 = TextStyle(
            color = ColorTokens.errorColor(),
            fontSize = X0_2.d(14),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        )
    )
    
    /** Body text style bundle */
    val bodyStyles = Typography(
        h2 = TextStyle(
            color = Color.a_2.b(),
            fontSize = X0_2.d(18),
            fontWeight = FontWeight.a_2.b(),
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = Color.a_2.b(),
            fontSize = X0_2.d(14),
            fontWeight = FontWeight.a_2.c(),
            fontFamily = fontFamily
        )
    )
    
    /** Caption text style bundle */
    val captionStyles = Typography(
        h3 = TextStyle(
            color = Color.a_2.b(),
            fontSize = X0_2.d(14),
            fontWeight = FontWeight.a_2.b(),
            fontFamily = fontFamily
        )
    )
    
    // ========== Default Material styles ==========
    
    /** Base text style */
    private val baseStyle: TextStyle = e5_2.a_5
    
    /**
     * Kotlin runs this object's property initializers and init blocks in source order. This block
     * can therefore read fontFamily, defaultFontFamily and baseStyle, which are declared above it,
     * but every style declared below still holds null here. Moving one of those three below this
     * block, or reading a lower style from it, would pass null into e5_2.a.
     */
    init {
        // Apply the default font family to the first set of styles
        e5_2.a(TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(24), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily), defaultFontFamily)
        // This has the same size and weight as displayStyles.h2 (20, a_2.c()) but uses
        // Color.a_2.a() instead of ColorTokens.primaryColor(). The lines above and below pair with
        // h1 (24, a_2.a()) and h3 (14, a_2.c()) the same way.
        e5_2.a(TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily), defaultFontFamily)
        e5_2.a(TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily), defaultFontFamily)
        
        // copy keeps every field of e5_2.a_5 that is not named here, so these entries take their
        // color and family from baseStyle rather than from fontFamily. Each entry sets size,
        // weight, letter spacing and line height together; this one uses 34 with a line height of
        // 36 and a spacing of 0.25.
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(34), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.25), lineHeight = X0_2.d(36)), defaultFontFamily)
        // A letter spacing of zero goes through X0_2.d like the sizes, while the fractional
        // spacings in the other entries go through X0_2.c.
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(24), fontWeight = FontWeight.f, letterSpacing = X0_2.d(0), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(20), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(0.15), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(16), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.15), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(0.1), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(16), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.5), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.25), lineHeight = X0_2.d(20)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(1.25), lineHeight = X0_2.d(16)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(12), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.4), lineHeight = X0_2.d(16)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(10), fontWeight = FontWeight.f, letterSpacing = X0_2.c(1.5), lineHeight = X0_2.d(16)), defaultFontFamily)
        
        // Second set of styles
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(96), fontWeight = FontWeight.e, letterSpacing = X0_2.c(-1.5), lineHeight = X0_2.d(112)), defaultFontFamily)
        // Unlike its neighbours, this entry is built fresh rather than copied from baseStyle. It
        // carries fontFamily and ColorTokens.dividerColor() and passes no letter spacing or line
        // height.
        e5_2.a(TextStyle(color = ColorTokens.dividerColor(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily), defaultFontFamily)
        // This entry uses 48 with a line height of 56 and zero spacing. The 96 entry above it is
        // the only one with a negative spacing (-1.5).
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(48), fontWeight = FontWeight.f, letterSpacing = X0_2.d(0), lineHeight = X0_2.d(56)), defaultFontFamily)
        // This run has the same ten size, weight, letterSpacing and lineHeight values, in the same
        // order, as the run in the first set that starts with the 34 entry. A change to one run is
        // not carried over to the other.
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(34), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.25), lineHeight = X0_2.d(36)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(24), fontWeight = FontWeight.f, letterSpacing = X0_2.d(0), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(20), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(0.15), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(16), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.15), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(0.1), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(16), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.5), lineHeight = X0_2.d(24)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.25), lineHeight = X0_2.d(20)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(14), fontWeight = FontWeight.m_3, letterSpacing = X0_2.c(1.25), lineHeight = X0_2.d(16)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(12), fontWeight = FontWeight.f, letterSpacing = X0_2.c(0.4), lineHeight = X0_2.d(16)), defaultFontFamily)
        e5_2.a(baseStyle.copy(fontSize = X0_2.d(10), fontWeight = FontWeight.f, letterSpacing = X0_2.c(1.5), lineHeight = X0_2.d(16)), defaultFontFamily)
    }
    
    // ========== Feature-specific text styles ==========
    
    val headlineSmall = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    /**
     * Everything from here down is assigned after the init block has run, so none of these styles
     * can be used from it.
     */
    val headlineMedium = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(24), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val bodyLarge = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val titleSmall = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val subtitleLarge = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val subtitleSmall = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    /**
     * ColorTokens.accent is read as a property, and the ColorTokens functions are called, once
     * each when AppTextStyle is first accessed. Each stored color then stays fixed for the life of
     * the object. labelSmall and overlineSmall hold identical values, so changing one leaves the
     * other as it was.
     */
    val labelSmall = TextStyle(color = ColorTokens.accent, fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val overlineSmall = TextStyle(color = ColorTokens.accent, fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val overlineMedium = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.p, fontFamily = fontFamily)
    val captionLarge = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(10), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelSmallLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val bodyExtraSmall = TextStyle(color = ColorTokens.textDisabled(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val bodyMedium = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val bodyTiny = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val bodyMediumEmphasis = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val bodySmallEmphasis = TextStyle(color = ColorTokens.textDisabled(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val searchSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val counterTinyStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(11), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val titleMediumBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val titleLargeBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val subtitleStyleBold = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val linkSmallStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val linkTinyStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val buttonLargeStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelMediumBold = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val labelLight = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val buttonSmallStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val linkCaptionStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val linkBodyStyle = TextStyle(color = ColorTokens.textLink(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val warningBodyStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val warningSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    /**
     * This repeats headlineStyles.h1's size and weight (34, a_2.a()) but with Color.a_2.a()
     * instead of ColorTokens.onSurfaceColor().
     */
    val headlineLarge = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(34), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val headlineXLarge = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(28), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val headlineBold = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val headlineLargeBold = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val displayTiny = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val displaySmallBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val displayMediumBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(20), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val displayLargeBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(28), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val buttonStyle = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val labelMedium = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val captionMediumBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val captionTiny = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val captionTinyBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val subtitleTiny = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val subtitleBoldTiny = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(11), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val subtitleLargeBold = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(34), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val subtitleXLarge = TextStyle(color = Color.a_2.b(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    
    val tooltipStyle = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val menuStyle = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val captionMedium = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val menuLargeStyle = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    
    val labelMediumSecondary = TextStyle(color = Color.a_2.a(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val searchLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val searchBoldStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val disabledBodyStyle = TextStyle(color = ColorTokens.disabled, fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelTiny = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelXLarge = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val labelSmallRegular = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    // Form and control styles
    val placeholderStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(17), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily, lineHeight = X0_2.d(24))
    /**
     * helperStyle matches placeholderStyle in color, size and weight but sets no line height.
     * placeholderStyle is the only style outside the init block that sets one (24).
     */
    val helperStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(17), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val errorStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val inputStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val chipStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val chipSmallStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val captionBold = TextStyle(color = ColorTokens.textLinkVariant(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val chipLargeStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val footerLargeStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val footerBoldStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val footerSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val footerStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val footerTinyStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(11), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val captionStyle = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val captionBoldSmall = TextStyle(color = ColorTokens.iconColor(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    // Content styles
    val quoteStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val quoteSmallStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val quoteLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    
    val listStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val listSmallStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val listLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val tableStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    // Status styles
    val timestampStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(12), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val counterStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val counterSmallStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val statusStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val statusSmallStyle = TextStyle(color = ColorTokens.successColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val statusLargeStyle = TextStyle(color = ColorTokens.errorColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    
    val breadcrumbStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    val breadcrumbSmallStyle = TextStyle(color = ColorTokens.warningColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val breadcrumbLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(28), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    
    val navSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(16), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val navLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(17), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val navBoldStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(17), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val tableHeaderStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val tableCellStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val tableCellSmallStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val tableSmallStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val tableBoldStyle = TextStyle(color = ColorTokens.hintColor(), fontSize = X0_2.d(15), fontWeight = FontWeight.a_2.a(), fontFamily = fontFamily)
    
    val codeStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val codeLargeStyle = TextStyle(color = ColorTokens.textDisabled(), fontSize = X0_2.d(18), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val codeSmallStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val badgeStyle = TextStyle(color = ColorTokens.primaryColor(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    val badgeLargeStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(24), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    val badgeSmallStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(24), fontWeight = FontWeight.a_2.d(), fontFamily = fontFamily)
    val footnoteStyle = TextStyle(color = ColorTokens.onSurfaceColor(), fontSize = X0_2.d(28), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    val disabledStyle = TextStyle(color = ColorTokens.disabled, fontSize = X0_2.d(2), fontWeight = FontWeight.a_2.c(), fontFamily = fontFamily)
    
    val tagStyle = TextStyle(color = ColorTokens.textSecondary(), fontSize = X0_2.d(14), fontWeight = FontWeight.a_2.b(), fontFamily = fontFamily)
    
    // ========== Factory function ==========
    
    /**
     * Creates a text style in the app font family with the given size in sp, color and weight.
     */
    fun createStyle(
        fontSize: Int,
        color: Long,
        weight: FontWeight
    ): TextStyle {
        // The family is always fontFamily and cannot be overridden here. fontSize is not
        // range-checked, so zero or negative values reach X0_2.f unchanged, and color is passed
        // through as given. The size goes through X0_2.f, not the X0_2.d used by the fixed styles
        // above.
        return TextStyle(
            color = color,
            fontSize = X0_2.f(fontSize, 4294967296L),
            fontWeight = weight,
            fontFamily = fontFamily
        )
    }
}
