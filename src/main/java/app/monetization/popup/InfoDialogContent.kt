/*
 * Lays out the campaign popup: a header image with a close icon and the campaign emoji drawn over
 * it, then the title, body text and a full-width action button, all filled from
 * HomescreenCampaignPopupData. The close icon calls onDismissed and the button calls
 * onButtonClicked. Nothing here holds state, so the caller decides what each tap does, such as
 * hiding the dialog.
 */
package app.monetization.popup

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ActionButton
import app.monetization.HomescreenCampaignPopupData

@Composable
fun InfoDialogContent(
    data: HomescreenCampaignPopupData,
    onButtonClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        Column {
            // Box draws its children in declaration order, so the close icon and the emoji are
            // painted on top of the header image.
            Box {
                Image(
                    painter = painterResource(R.drawable.upgrade_header),
                    contentDescription = "Header",
                    modifier = Modifier.fillMaxWidth(1f),
                    contentScale = ContentScale.FillWidth
                )
                // Modifier order matters here. The outer 10dp padding comes before the background,
                // so the white circle sits inset from the corner. Because clickable comes before
                // the inner 4dp padding, the whole circle, including its 4dp ring, responds to
                // taps.
                Image(
                    painter = painterResource(R.drawable.ic_clear_red_24), contentDescription = "Close dialog",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 10.dp)
                        .background(Color.White, CircleShape)
                        .clickable(onClick = onDismissed)
                        .padding(4.dp)
                )
                // Bottom-center alignment places the emoji along the lower edge of the header
                // image.
                Text(
                    text = data.emoji,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    style = getCustomTextStyle(TypographyType.TITLE_MEDIUM)
                )
            }
            // The end padding of 70dp is wider than the start padding, which keeps the title to a
            // narrower column than the surface.
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(start = 20.dp, top = 18.dp, end = 70.dp)
                    .align(Alignment.Start),
                style = getCustomTextStyle(TypographyType.TITLE_LARGE)
            )
            Text(
                text = data.body,
                modifier = Modifier
                    .padding(start = 20.dp, top = 15.dp, end = 40.dp)
                    .align(Alignment.Start),
                lineHeight = 20.sp,
                style = getCustomTextStyle(TypographyType.BODY_MEDIUM)
            )
            // The 20dp horizontal padding insets the button from the surface edges. The 30dp
            // vertical padding separates it from the body text above and from the bottom of the
            // dialog.
            ActionButton(
                text = data.buttonText,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp, vertical = 30.dp),
                textStyle = getCustomTextStyle(TypographyType.LABEL_LARGE),
                contentPadding = PaddingValues(start = 35.dp, top = 14.dp, end = 35.dp, bottom = 14.dp),
                onClick = { onButtonClicked() }
            )
        }
    }
}
