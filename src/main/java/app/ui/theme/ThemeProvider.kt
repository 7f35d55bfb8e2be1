/*
 * Hands four color objects to composed content through static composition locals: a dark or light
 * ColorScheme chosen by a flag that defaults to the system setting, plus fixed secondary, tertiary
 * and accent colors that are the same in both modes.
 */
package app.ui.theme

import accent.AccentColors
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import palette.DarkColorScheme
import palette.ColorScheme
import palette.LightColorScheme
import secondary.SecondaryColors
import tertiary.TertiaryColors

/**
 * Each default factory calls error(), so reading one of these locals outside a ThemeProvider
 * throws IllegalStateException instead of falling back to some color.
 */
val defaultLocal = staticCompositionLocalOf<ColorScheme> { error("No colors provided") }
val secondaryLocal = staticCompositionLocalOf<SecondaryColors> { error("No secondary color provided") }
val tertiaryLocal = staticCompositionLocalOf<TertiaryColors> { error("No tertiary color provided") }
val accentLocal = staticCompositionLocalOf<AccentColors> { error("No ios_blue color provided") }

@Composable
fun ThemeProvider(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Because the locals are static, providing a different scheme, as when darkTheme flips,
    // recomposes all of content rather than only the places that read it.
    val colors = if (darkTheme) DarkColorScheme() else LightColorScheme()

    CompositionLocalProvider(
        defaultLocal provides colors,
        secondaryLocal provides SecondaryColors,
        tertiaryLocal provides TertiaryColors,
        accentLocal provides AccentColors
    ) {
        content()
    }
}
