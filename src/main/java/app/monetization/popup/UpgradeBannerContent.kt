/*
 * Builds the body of the board-limit upgrade banner: an animated header image with a megaphone
 * emoji and a close icon, a fixed title, a line that formats boardsLimit into a string resource,
 * and a right-aligned row of two text actions. Each clickable element forwards directly to its
 * callback, and the composable holds no state of its own.
 */
package app.monetization.popup

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UpgradeBannerContent(
    boardsLimit: String,
    onDismissed: () -> Unit,
    learnMoreClicked: () -> Unit,
    upgradeClicked: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        Column {
            Box {
                Image(
                    painter = painterResource(R.drawable.upgrade_header_animation),
                    contentDescription = "Header",
                    modifier = Modifier.fillMaxWidth(1f),
                    contentScale = ContentScale.FillWidth
                )
                Text(text = "📢", modifier = Modifier.align(Alignment.BottomCenter), fontSize = 35.sp)
                // Here clickable comes after both paddings, so only the icon area inside the white
                // circle responds to taps. This differs from the close icon in InfoDialogContent,
                // where the 4dp ring is clickable too. Align is parent data, so its position in
                // the chain does not change placement.
                Image(
                    painter = painterResource(R.drawable.ic_clear_red_24),
                    contentDescription = "Close banner",
                    modifier = Modifier
                        .padding(start = 13.dp, top = 15.dp)
                        .background(Color.White, CircleShape)
                        .padding(4.dp)
                        .align(Alignment.TopStart)
                        .clickable(onClick = onDismissed)
                )
            }
            Text(
                text = stringResource(R.string.more_than_five_boards),
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 70.dp)
                    .align(Alignment.Start),
                style = getCustomTextStyle(TypographyType.TITLE_LARGE)
            )
            // boardsLimit is passed as the format argument of current_boards_length. It is
            // inserted as given, with no number formatting done here.
            Text(
                text = stringResource(R.string.current_boards_length, boardsLimit),
                modifier = Modifier
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                    .align(Alignment.Start),
                style = getCustomTextStyle(TypographyType.BODY_MEDIUM)
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Arrangement.End pushes both actions to the right edge, with learn-more placed to the
            // left of the premium action.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Kotlin's uppercase() with no arguments is locale-invariant. Clickable follows
                // the padding, so the 16dp by 10dp padding around the label does not respond to
                // taps.
                Text(
                    text = stringResource(R.string.learn_more).uppercase(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                        .clickable(onClick = learnMoreClicked),
                    style = getCustomTextStyle(TypographyType.LABEL_SMALL)
                )
                // This action follows the same pattern as learn-more. Its 28dp end padding keeps
                // it farther from the right edge, and it uses the OVERLINE style to look
                // different.
                Text(
                    text = stringResource(R.string.switch_to_premium).uppercase(),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 10.dp, end = 28.dp, bottom = 10.dp)
                        .clickable(onClick = upgradeClicked),
                    style = getCustomTextStyle(TypographyType.OVERLINE)
                )
            }
            // Adds an 8dp gap below the action row so the row does not touch the bottom edge of
            // the surface.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
