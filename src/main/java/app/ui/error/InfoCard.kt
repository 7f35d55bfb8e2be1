/*
 * Shows a card with an explanatory message above a link-styled row of text and an icon, and only
 * that row calls onClick. The card wraps its content width rather than filling its parent, and its
 * background colour comes from ColorTokens.
 */
package app.ui.error

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography

@Composable
fun showInfoCard(
    onClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .background(ColorTokens.infoBackground)
            .padding(vertical = 15.dp, horizontal = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.message_content_error),
            style = Typography.bodySmallStyle
        )
        // The 10 dp top padding comes before clickable, so the gap between the message and the
        // link is not tappable. The hit area is only the text plus the icon.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                // clickable without ripple
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.common_gratitude),
                style = Typography.linkStyle
            )
            // SrcIn tinting keeps the drawable's shape and alpha but replaces its colours with
            // linkColor, to match the link text. The padding sits outside the 18 dp size, so the
            // icon takes 23 by 20 dp, and the 2 dp top padding shifts it slightly downward within
            // the centred row.
            Image(
                painter = painterResource(id = R.drawable.ic_info_outlined_16),
                contentDescription = stringResource(R.string.common_gratitude),
                modifier = Modifier
                    .padding(start = 5.dp, top = 2.dp)
                    .size(18.dp),
                colorFilter = ColorFilter.tint(ColorTokens.linkColor, BlendMode.SrcIn)
            )
        }
    }
}
