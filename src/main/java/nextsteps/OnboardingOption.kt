/*
 * Draws a tappable card row with an icon, a two-line text block and a close icon. Each tap is
 * routed to its own callback.
 */
package nextsteps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles
import unnamed.ColorTokens

/**
 * One next-step card on home: its icon, title and description. A tap on the card calls onClick,
 * a tap on the close icon calls onDismiss.
 */
@Composable
fun OnboardingOption(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The outer padding keeps the margins outside the rounded
    // background and the click area, while the inner 15dp padding lies inside them.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 15.dp, end = 20.dp)
            .fillMaxWidth()
            .background(ColorTokens.surface, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        // weight(1f) lets the text take all the width left between the two icons. Long text then
        // wraps instead of pushing the close icon off the card.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(stringResource(title), style = AppTextStyles.title)
            Text(stringResource(description), style = AppTextStyles.descriptionStyle)
        }
        // This icon's own clickable consumes the tap, so closing does not also fire the card's
        // onClick. The 3dp padding placed after clickable shrinks the drawn icon, not the 20dp
        // touch area.
        Image(
            painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(20.dp).clickable(onClick = onDismiss).padding(3.dp),
        )
    }
}
