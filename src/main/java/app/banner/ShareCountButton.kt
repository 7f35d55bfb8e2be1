/*
 * Renders a full-width banner with a title, a share-count subtitle and an action button, reporting
 * its display through onShown and taps through onClick.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.components.ActionButton
import androidx.compose.ui.graphics.Color
import palette.ColorPalette
import app.text2.TextStyles

@Composable
fun ShareCountButton(count: Int, onClick: () -> Unit, onShown: (() -> Unit)?) {
    // Keyed on onShown, so the callback fires when the banner enters composition and again only if
    // a different callback instance is passed. A null callback still launches the effect but does
    // nothing.
    LaunchedEffect(onShown) { onShown?.invoke() }
    Row(
        modifier = Modifier.fillMaxWidth(1.0f).background(Color(ColorPalette.ColorToneC.toULong())).padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        // weight(1f) gives the text column all the width the button does not take, so the button
        // keeps its natural size at the end.
        Column(
            modifier = Modifier.weight(1.0f).padding(end = 10.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(2131951935),
                modifier = Modifier.padding(top = 5.dp),
                style = TextStyles.bannerTitle
            )
            // Zero selects a separate fixed string. Any other count, negatives included, is
            // formatted into the second string; for example, count 3 is passed as its argument.
            Text(
                text = if (count == 0) stringResource(2131951934) else stringResource(2131952988, count),
                modifier = Modifier.padding(top = 5.dp),
                style = TextStyles.bannerSubtitle
            )
        }
        ActionButton(
            stringResource(2131951933),
            Modifier.padding(top = 5.dp),
            textStyle = TextStyles.bannerAction,
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 11.dp),
            onClick = onClick
        )
    }
}
