/*
 * Shows a white banner with slightly rounded corners. It holds a header image, a title, a body
 * text formatted with count and an upgrade action, with a close icon layered on top. A Box stacks
 * the close icon over the Column, so the icon is placed by alignment and padding instead of
 * flowing with the texts. Taps on the upgrade text call onUpgrade and taps on the close icon call
 * onClose. Neither tap shows a ripple.
 */
package app.boards2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppTextStyles.body as bodyTextStyle
import unnamed.AppTextStyles.link as buttonTextStyle
import unnamed.AppTextStyles.headline as headlineTextStyle

@Composable
fun BoardsLimitBanner(
    modifier: Modifier,
    count: Int,
    onClose: () -> Unit,
    onUpgrade: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // FillWidth scales the image to the banner width while keeping its aspect ratio.
            // Clipping only the top corners matches the 4.dp rounded background behind it.
            Image(
                painter = painterResource(R.drawable.top_img_upgrade_limited),
                contentDescription = "Boards limit",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.upgrade_limited_boards_amount_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp),
                textAlign = TextAlign.Start,
                style = headlineTextStyle
            )
            // count is passed as the format argument of the string resource, so the number appears
            // only where that resource has a matching placeholder.
            Text(
                text = stringResource(R.string.upgrade_limited_boards_amount_text, count),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp),
                textAlign = TextAlign.Start,
                style = bodyTextStyle
            )
            // The label is uppercased in code, so the resource text itself need not be. End
            // alignment pushes the label to the right, but the tappable area spans the whole
            // padded row width, not just the visible text.
            Text(
                text = stringResource(R.string.upgrade_limited_boards_amount_button_text).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 25.dp, end = 32.dp, bottom = 18.dp)
                    .composed {
                        // Clickable without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onUpgrade() }
                    },
                textAlign = TextAlign.End,
                style = buttonTextStyle
            )
        }
        // As the Box's second child, the close icon draws over the header image. The outer padding
        // offsets the icon from the corner before the white circle is painted. The inner 4.dp
        // padding leaves a white ring around the 25.dp icon.
        Image(
            painter = painterResource(R.drawable.ic_24_close),
            contentDescription = "Close banner",
            modifier = Modifier
                .padding(start = 13.dp, top = 15.dp)
                .background(Color.White, CircleShape)
                .padding(4.dp)
                .size(25.dp)
                .align(Alignment.TopStart)
                .composed {
                    // Clickable without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClose() }
                }
        )
    }
}
