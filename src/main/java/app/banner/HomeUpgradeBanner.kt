/*
 * Draws a rounded promotional card with a title, a subtitle, a tappable call-to-action row and a
 * close icon pinned to the top-end corner. Taps go straight to the caller's onClick and onDismiss
 * lambdas, and the only state kept here is the remembered interaction sources.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography

/**
 * Nothing here hides the card; the caller decides whether to keep composing it after onDismiss
 * fires.
 */
@Composable
public fun upgradeBanner(
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Padding applied before background acts as an outer margin around the coloured card, while
    // the padding after it insets the content within the card.
    Box(
        modifier = Modifier
            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 6.dp)
            .fillMaxWidth()
            .background(AppColors.bannerBackground, RoundedCornerShape(20.dp))
            .padding(start = 25.dp, top = 20.dp, end = 20.dp, bottom = 25.dp)
    ) {
        Column {
            Spacer(Modifier.height(7.dp))
            // The 40dp end padding keeps the text clear of the close icon, which sits in the
            // top-end corner of the same Box.
            Text(
                title,
                modifier = Modifier.padding(end = 40.dp),
                style = AppTypography.bannerTitle
            )
            Spacer(Modifier.height(15.dp))
            Text(
                subtitle,
                modifier = Modifier.padding(end = 40.dp),
                style = AppTypography.bannerSubtitle
            )
            Spacer(Modifier.height(15.dp))
            // Clickable without ripple indication
            Row(
                modifier = Modifier.composed {
                    // Wrapping the call in composed gives each use its own remembered
                    // MutableInteractionSource, which stays the same across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                }
            ) {
                Text(buttonText, style = AppTypography.bannerButton)
                Spacer(Modifier.width(5.dp))
                Image(
                    painter = painterResource(2131231461),
                    contentDescription = "Upgrade now",
                    colorFilter = ColorFilter.tint(AppColors.bannerIconTint)
                )
            }
        }
        // The icon is declared after the Column, so the Box draws it on top, and it receives taps
        // in the corner where it overlaps the text area.
        Image(
            painter = painterResource(2131231356),
            contentDescription = "Close Banner",
            modifier = Modifier
                .composed {
                    // The icon uses the same ripple-free click setup as the button row, and align
                    // then places it at the Box's top end, inside the inner padding.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onDismiss() }
                    )
                }
                .align(Alignment.TopEnd)
        )
    }
}
