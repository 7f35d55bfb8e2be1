/*
 * Draws a rounded card for a dialog step. A shadowed, bordered surface box holds a centred icon
 * that calls onClick, a title at the start edge and a small close icon at the top end that calls
 * onDismiss. All three children sit in one Box and are placed only by alignment, so the icon's
 * area and the title overlap. Every tap handler runs without a ripple.
 */
@file:JvmName("StepDialog")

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
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography
import util.coloredShadow

@Composable
fun TitledDialogContent(
    iconRes: Int,
    title: String,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {

    // The border and the background share one shape, and the shadow's cornerRadius matches it at
    // 24dp, so all three corners line up.
    val shape = RoundedCornerShape(24.dp)

    val outerPadding = Modifier.padding(start = 18.dp, top = 15.dp, end = 18.dp)

    val shadowPart = outerPadding.coloredShadow(
        color = Color(0x16000000),
        blurRadius = 7.dp,
        offsetY = 2.dp,
        cornerRadius = 24.dp
    )

    // Modifier order matters here. The small inset applied after the shadow shrinks only what
    // follows it: the border, the background and the content. The final 15dp padding lies inside
    // the background and keeps the children off the card's edge.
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

        // Clicks without ripple indication
        Image(
            painterResource(iconRes),
            contentDescription = "Next step icon",
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
                .padding(top = 15.dp)
                .clip(RoundedCornerShape(19.dp))
                .align(Alignment.Center)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                }
        )

        // The 135dp width includes the 30dp start padding, leaving 105dp for the text itself.
        // fillMaxHeight stretches the title to the box's height.
        Text(
            title,
            modifier = Modifier
                .width(135.dp)
                .padding(start = 30.dp, top = 15.dp)
                .fillMaxHeight()
                .align(Alignment.CenterStart),
            color = colorResource(2131099817),
            style = Typography.dialogTitleStyle
        )

        // Size 20dp minus 3dp padding on each side leaves 14dp. The clickable comes after the
        // padding, so the tappable area is that 14dp square, not the full 20dp.
        Image(
            painter = painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier
                .size(20.dp)
                .padding(3.dp)
                .align(Alignment.TopEnd)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onDismiss() }
                }
        )
    }
}
