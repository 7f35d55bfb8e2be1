/*
 * Renders a 75.dp white bar with a divider line along its top and a centered upgrade button that
 * calls onUpgrade. The enabled flag only chooses the button icon and does not block clicks.
 */
package app.boards2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconTextButton

@Composable
fun UpsellPanel(
    enabled: Boolean,
    modifier: Modifier,
    onUpgrade: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(Color.White, RectangleShape)
            .composed {
                // Consumes clicks without ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
            }
            .drawBehind(remember { BackgroundDrawer() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTextButton(
            text = stringResource(R.string.navigation_upgrade),
            iconRes = if (enabled) R.drawable.ic_check_24 else 0,
            onClick = { onUpgrade() }
        )
    }
}
