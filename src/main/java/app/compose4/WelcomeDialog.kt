/*
 * Builds a welcome card with the same shadowed, bordered, rounded surface as TitledDialogContent,
 * but stacks its content in a Column instead of overlapping it. The top row pairs an icon and a
 * greeting formatted with userName against a close box that calls onDismiss. Below, a full-width
 * pill of text, also formatted with userName, acts as the button that calls onClick. Each tap
 * handler has no ripple and remembers its own interaction source inside a composed modifier.
 */
@file:JvmName("WelcomeDialog")

package app.compose4

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorTokens
import unnamed.Typography
import util.coloredShadow
import components.TextLabel

@Composable
fun WelcomeContent(
    userName: String,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {

    // One shape is used for both the border and the background, so their 24dp corners match the
    // shadow's cornerRadius.
    val shape = RoundedCornerShape(24.dp)

    val outerPadding = Modifier
        .padding(start = 18.dp, top = 15.dp, end = 18.dp)

    val shadowPart = outerPadding
        .coloredShadow(
            color = Color(0x16000000),
            blurRadius = 7.dp,
            offsetY = 2.dp,
            cornerRadius = 24.dp
        )

    // The inset comes after coloredShadow, so it shrinks only the border, the background and the
    // content. The trailing 15dp padding spaces the Column from the card's edge.
    val box = shadowPart
        .padding(start = 2.dp, top = 3.dp, end = 2.dp, bottom = 1.dp)
        .border(
            width = 1.dp,
            color = colorResource(2131099690),
            shape = shape
        )
        .fillMaxWidth()
        .background(ColorTokens.surface, shape)
        .padding(15.dp)

    Box(modifier = box) {

        Column {

            // The first child has weight(1f), so it takes all leftover width and pushes the close
            // box to the end. As a result, SpaceBetween has no free space left to distribute.
            Row(horizontalArrangement = Arrangement.SpaceBetween) {

                // The 14dp top padding lowers the icon and greeting relative to the close box,
                // which stays at the top of the row.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp, top = 14.dp)
                        .align(Alignment.CenterVertically)
                ) {

                    Image(
                        painterResource(R.drawable.reviveiconimg),
                        contentDescription = "Next step icon",
                        modifier = Modifier
                            .size(90.dp)
                            .clip(RoundedCornerShape(19.dp))
                            .align(Alignment.CenterVertically)
                    )

                    Spacer(Modifier.width(15.dp))

                    // stringResource substitutes userName into the welcome_user format. The size
                    // limits and the two-line cap are passed on to TextLabel.
                    TextLabel(
                        text = stringResource(
                            R.string.welcome_user,
                            userName
                        ),
                        fontSize = 16.sp,
                        minFontSize = 14.sp,
                        style = Typography.titleStyle,
                        maxLines = 2
                    )
                }

                // Click without ripple indication
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onDismiss() }
                        }
                ) {
                    Image(
                        painterResource(R.drawable.close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            // The outer padding acts as a margin, and the background fills the remaining width.
            // Because height(46.dp) follows the background, the pill is 46dp tall. The inner
            // padding then leaves 46 - 14 - 11 = 21dp for the text. The clickable comes last, so
            // only that inner text area, not the pill's padded edges, responds to taps.
            Text(
                stringResource(
                    R.string.welcome_message,
                    userName
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(start = 5.dp, end = 5.dp, bottom = 10.dp)
                    .background(ColorTokens.buttonBackground, RoundedCornerShape(19.dp))
                    .height(46.dp)
                    .padding(start = 23.dp, top = 14.dp, end = 23.dp, bottom = 11.dp)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    },
                textAlign = TextAlign.Center,
                style = Typography.bodyMediumStyle.copy(fontSize = 14.sp)
            )
        }
    }
}
