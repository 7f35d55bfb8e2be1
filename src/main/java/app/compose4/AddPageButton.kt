/*
 * Draws a rounded tile in the card colour that runs the caller's callback when tapped. A tinted
 * icon sits in the centre and a label from a string resource sits near the bottom. The caller's
 * modifier comes first in the chain, so any size it sets also bounds the background and the tap
 * area.
 */
package app.compose4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography

/**
 * "Add page" button: an icon in the center and a label at the bottom.
 */
@Composable
fun AddPageButton(modifier: Modifier = Modifier, label: Int, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(ColorTokens.cardBackground, RoundedCornerShape(13.dp))
            .composed {
                // With indication set to null, a tap shows no ripple or highlight; remember inside
                // composed keeps one interaction source for each use of this modifier across
                // recompositions.
                clickable(
                    onClick = { onClick() },
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                )
            }
    ) {
        Image(
            painter = painterResource(2131231512), // add icon
            contentDescription = "Add page",
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(ColorTokens.addIconTint)
        )
        // label must be a string resource id, because it goes straight to stringResource; the 24
        // dp bottom padding keeps the text clear of the rounded edge.
        Text(
            text = stringResource(label),
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            style = Typography.buttonLabel
        )
    }
}
