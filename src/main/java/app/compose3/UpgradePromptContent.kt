/*
 * Builds the upgrade prompt as one column: a header box, a padded text block, and a clickable row
 * aligned to the end. The two callbacks are wired only through clickable modifiers, on the close
 * image and on the whole upgrade row. The showCrown flag only decides whether a crown image comes
 * before the button label.
 */
package app.compose3

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.Typography

/**
 * Renders the upgrade prompt body: an info icon with a close button on top,
 * followed by a headline, body copy and the upgrade button.
 */
@Composable
fun UpgradePromptContent(
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
    showCrown: Boolean
) {
    // The outer Box centres the column in whatever space the dialog gives it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Filling the full width makes the close image's TopEnd alignment reach the column's
            // right edge rather than the edge of the info icon.
            Box(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                contentAlignment = Alignment.TopCenter
            ) {
                // The top padding pushes the icon down 20dp, and FillWidth scales the image to the
                // width it is given.
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "Info icon",
                    modifier = Modifier.padding(top = 20.dp),
                    contentScale = ContentScale.FillWidth
                )
                // Being drawn after the info icon, the close image sits on top where they overlap,
                // and because padding comes before clickable, only the image itself takes taps,
                // not its 13dp margin.
                Image(
                    painter = painterResource(id = R.drawable.ic_white_close_icon),
                    contentDescription = "Close",
                    modifier = Modifier
                        .padding(13.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = onCloseClick)
                )
            }

            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The copy keeps every headlineStyle attribute except the font weight.
                Text(
                    text = stringResource(id = R.string.upgrade_view_risk_less_text),
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
                    style = Typography.headlineStyle.copy(fontWeight = FontWeight.SemiBold)
                )
                // Only the line height changes here, so the other bodyStyle settings still apply.
                Text(
                    text = stringResource(id = R.string.upgrade_view_upgrade_add_text),
                    style = Typography.bodyStyle.copy(lineHeight = 20.sp)
                )
            }

            // The align call works because the parent is a Column, and since padding comes before
            // clickable, the padded margin around the row does not take taps.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(start = 0.dp, top = 5.dp, end = 28.dp, bottom = 20.dp)
                    .clickable(onClick = onConfirmClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With showCrown false, only the label is shown, with no leading 8dp gap.
                if (showCrown) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_topbar_crown_icon),
                        contentDescription = "Crown icon",
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
                // Locale.ROOT makes the upper-casing the same on every device, so a locale such as
                // Turkish cannot change how the letter i is mapped.
                Text(
                    text = stringResource(id = R.string.upgrade_view_upgrade_btn).uppercase(Locale.ROOT),
                    style = Typography.labelStyle
                )
            }
        }
    }
}
