/*
 * Shows a full-width upgrade banner: a title, an optional plural count, and a trailing
 * text-and-icon action that calls onClick.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import unnamed.ColorTokens
import palette.ColorPalette
import app.text2.TextStyles

@Composable
fun UpgradeBanner(count: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(bottom = 10.dp).fillMaxWidth().background(Color(ColorPalette.ColorToneC.toULong())).padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131952782),
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 6.dp, bottom = 16.dp),
            style = TextStyles.upgradeTitle
        )
        // The count label is omitted for zero or negative counts. Otherwise pluralStringResource
        // picks the plural form for count and also passes count as the format argument, so count 1
        // and count 5 can read differently.
        if (count > 0) {
            Text(text = pluralStringResource(2131820549, count, count), style = TextStyles.upgradeCount)
        }
        // Taking the remaining width pushes the action row to the end edge, whatever the lengths
        // of the texts.
        Spacer(modifier = Modifier.weight(1.0f))
        // Clickable area without a ripple indication
        Row(
            modifier = Modifier.padding(end = 20.dp).composed {
                // The whole inner row, text and icon together, is the tap target. The remember
                // inside composed keeps a single interaction source across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            }
        ) {
            Text(text = stringResource(2131952761), style = TextStyles.upgradeAction)
            Spacer(modifier = Modifier.width(5.dp))
            // The icon is a fixed 16dp square. The tint filter replaces the drawable's own colors
            // with ColorTokens.iconTint.
            Image(
                painter = painterResource(2131231461),
                contentDescription = "Upgrade",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(ColorTokens.iconTint)
            )
        }
    }
}
