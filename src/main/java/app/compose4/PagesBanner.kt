/*
 * Builds a tappable banner: a black box with 13 dp rounded corners, holding a cropped image that
 * spans its width. A title is overlaid at the top left, and a link-style label with a tinted arrow
 * sits at the bottom left. The whole box forwards taps to onClick, with no visual press feedback.
 * modifier has no default here, so every caller must pass one.
 */
package app.compose4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.ui.graphics.Color

/**
 * Pages feature banner button.
 */
@Composable
fun PagesBanner(modifier: Modifier, onClick: () -> Unit) {
    // One shape object serves both the background and the image clip, so the image's corners
    // follow the same 13 dp rounding; without the clip, the cropped image would draw square
    // corners over the rounded box.
    val shape = RoundedCornerShape(13.dp)
    // Unless the caller's modifier fixes a size, the Box wraps its children. Children with no
    // align of their own fall back to contentAlignment, which is the top-left corner.
    Box(
        modifier = modifier
            .background(Color.Black, shape)
            .composed {
                // composed plus remember gives each use of the modifier its own interaction source
                // across recompositions, and indication = null suppresses the ripple.
                clickable(
                    onClick = { onClick() },
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        Image(
            painter = painterResource(2131231663),
            contentDescription = "Pages banner",
            modifier = Modifier.fillMaxWidth(1f).clip(shape),
            contentScale = ContentScale.Crop
        )
        // Title in the top-left corner
        Text(
            text = stringResource(2131952255),
            style = Typography.bannerTitle,
            modifier = Modifier.width(165.dp).align(Alignment.TopStart).padding(start = 15.dp, top = 16.dp)
        )
        // Action label with arrow in the bottom-left corner
        Row(
            modifier = Modifier.align(Alignment.BottomStart).padding(start = 15.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row centres this label and the arrow on one vertical line.
            Text(
                text = stringResource(2131951724),
                style = Typography.bannerLink,
                modifier = Modifier
            )
            // The 2 dp top padding adds height only above the icon, so once centring is applied
            // the arrow sits about 1 dp below the label's centre; the 5 dp start padding is the
            // gap after the text.
            Image(
                painter = painterResource(2131231461), // arrow icon
                contentDescription = "Arrow",
                modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                colorFilter = ColorFilter.tint(ColorTokens.arrowTint)
            )
        }
    }
}
