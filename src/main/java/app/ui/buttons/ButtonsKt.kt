/*
 * Reusable Compose buttons and tappable tiles that wrap Material Button, TextButton and Surface,
 * the shared AppButton, or plain Box, Row and Column layouts made clickable, filling in fixed
 * shapes, sizes and colours from AppColors and AppTypography. Callers supply text, sometimes an
 * icon resource and a modifier, and an onClick lambda that goes straight to the clickable element.
 * None of the composables keep state of their own beyond a remembered interaction source. Three
 * tiles drop the press ripple by building clickable inside composed, so that remember runs once
 * per modified element.
 */
@file:JvmName("ButtonsKt")

package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AppButton
import components.AutoSizeText
import util.coloredShadow
import unnamed.AppColors
import unnamed.AppTypography
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Full-width accent action button with a fixed 46dp height. Its icon is a fixed numeric resource
 * id, so callers choose only the title string, which is resolved through stringResource at
 * composition.
 */
@Composable
fun ActionIconButton(
    @StringRes titleRes: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    AppButton(
        text = stringResource(titleRes),
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp),
        cornerRadius = 19.dp,
        backgroundColor = AppColors.accent,
        textStyle = AppTypography.actionButton.copy(fontSize = 16.sp),
        maxLines = 1,
        iconRes = 2131231513,
        iconTint = AppColors.buttonIconTint,
        iconSpacing = 5.dp,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 7.dp),
        onClick = onClick
    )
}

/**
 * Accent AppButton with a fixed 46dp height but no width rule, so it wraps its text plus 24dp of
 * horizontal padding. iconRes defaults to 0, and that 0 is passed on unchanged when no icon is
 * given.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit
) {
    AppButton(
        text = text,
        modifier = modifier.height(46.dp),
        cornerRadius = 19.dp,
        backgroundColor = AppColors.accent,
        textStyle = AppTypography.iconButton,
        maxLines = 1,
        iconRes = iconRes,
        iconSpacing = 5.dp,
        iconPosition = 2,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 7.dp),
        onClick = onClick
    )
}

/**
 * Material TextButton with a 22dp rounded shape and a 0dp accent border. The parameters are wired
 * by position: fontColor fills the button background, fontSize sets the content colour, and
 * backgroundColor is the colour given directly to the Text.
 */
@Composable
@JvmName("TextActionButton")
fun TextActionButton(
    text: String,
    modifier: Modifier,
    fontColor: Color = AppColors.accent,
    fontSize: Color = AppColors.onAccent,
    textStyle: TextStyle = AppTypography.button.medium,
    maxLines: Int,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(22.dp),
        border = BorderStroke(0.dp, AppColors.accent),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = fontColor,
            contentColor = fontSize
        ),
        contentPadding = contentPadding
    ) {
        // The explicit color here takes precedence over the content colour set through
        // textButtonColors.
        Text(
            text = text,
            color = backgroundColor,
            style = textStyle,
            maxLines = maxLines,
        )
    }
}

/**
 * Fixed 100 by 136dp card with a label above a 70dp coloured icon square. textColor only fills
 * that square, with its alpha forced to 1, while the label always uses cardText.
 */
@Composable
@JvmName("IconLabelCard")
fun IconLabelCard(
    text: String,
    iconRes: Int,
    textColor: Color,
    onClick: () -> Unit
) {
    // Modifier order matters: background and clickable come before padding, so the whole 100 by
    // 136dp card is tappable and drawn, and only the content is inset by 15dp.
    Box(
        modifier = Modifier
            .background(AppColors.cardBackground, RoundedCornerShape(20.dp))
            .width(100.dp)
            .height(136.dp)
            // Clickable without a ripple indication
            .composed {
                // Remembering the interaction source inside composed keeps one instance per card
                // across recompositions; calling remember outside a composable context would not
                // compile.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .padding(15.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Ellipsis with maxLines 1 keeps long labels on a single line within the 70dp width
            // left after padding.
            Text(
                text = text,
                color = AppColors.cardText.copy(alpha = 1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.cardLabel
            )
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(70.dp)
                    .background(textColor.copy(alpha = 1f), RoundedCornerShape(14.dp)),
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "Icon description",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Flat button with elevation 0 both at rest and when pressed and no content padding, so the text
 * sits flush against the 12dp rounded edges and its size comes from the modifier.
 */
@Composable
fun TextIconButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.buttonBackground,
            contentColor = AppColors.accent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(text)
    }
}

/**
 * Square icon tile whose background, image and label each take the same alpha, for example 0.4
 * fades all three to 40 percent while the tile stays clickable.
 */
@Composable
fun IconTextRow(
    text: String,
    modifier: Modifier = Modifier,
    iconRes: Int,
    alpha: Float,
    onClick: () -> Unit
) {
    // The outer padding gives coloredShadow room around the tile; the shadow is drawn with a
    // translucent black and the three dp values given.
    Box(
        modifier = modifier
            .padding(horizontal = 7.dp, vertical = 10.dp)
            .coloredShadow(Color(0x16000000), 20.dp, 10.dp, 2.dp)
    ) {
        // Padding is applied before size, so the coloured 100dp square sits inside an extra 2, 3,
        // 2 and 1dp margin, and only that square is clickable.
        Column(
            modifier = Modifier
                .padding(start = 2.dp, top = 3.dp, end = 2.dp, bottom = 1.dp)
                .align(Alignment.Center)
                .size(100.dp)
                .background(AppColors.iconBackground.copy(alpha = alpha), RoundedCornerShape(20.dp))
                // Clickable without a ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Icon description",
                modifier = Modifier
                    .size(40.dp),
                alpha = alpha
            )
            Spacer(modifier = Modifier.height(8.dp))
            // AutoSizeText starts from 14sp, so the label is given a size hint rather than a fixed
            // one.
            AutoSizeText(
                text = text,
                modifier = Modifier.alpha(alpha),
                fontSize = 14.sp,
                style = AppTypography.iconLabel
            )
        }
    }
}

/**
 * Pill-shaped flat button; CircleShape rounds the short sides fully on a wide button.
 * defaultMinSize keeps at least the Material minimum height even when the caller's modifier sets
 * none.
 */
@Composable
fun TextRowButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = ButtonDefaults.MinHeight),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.cardBackground,
            contentColor = AppColors.secondaryButtonText
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text
        )
    }
}

/**
 * The clickable Surface overload taking onClick is marked experimental in Material, hence the
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@JvmName("StyledTextSurface")
fun StyledTextSurface(
    modifier: Modifier,
    text: String,
    color: Color,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = color,
        contentColor = AppColors.surfaceContent
    ) {
        // contentPadding pads the Text inside the Surface, so the padded area still belongs to the
        // clickable 16dp-rounded surface.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            style = textStyle
        )
    }
}

/**
 * 38dp high row with an icon, an optional badge and a label. The String parameter named textStyle
 * is the badge text. isEnabled changes only the alpha, and the click handler is attached either
 * way.
 */
@Composable
fun SelectableIconItem(
    text: String,
    iconRes: Int,
    textStyle: String? = null,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .height(38.dp)
            // Drawn dimmed while isEnabled is not set
            .alpha(if (isEnabled) 1f else 0.5f)
            .background(AppColors.cardBackground, RoundedCornerShape(14.dp))
            // Clickable without a ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon with an optional badge in its top end corner
        Box(contentAlignment = Alignment.TopEnd) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Icon description",
                modifier = Modifier.padding(start = 8.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
            )
            // The badge is drawn only for non-null, non-empty text. Padding comes before
            // background and size, so the circle is 16dp across with 1dp of space at its end, and
            // wrapContentHeight centres the text vertically inside it.
            if (textStyle != null && textStyle.isNotEmpty()) Text(
                text = textStyle,
                modifier = Modifier
                    .padding(end = 1.dp)
                    .background(AppColors.badgeBackground, CircleShape)
                    .size(16.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                style = AppTypography.badge
            )
        }
        // End padding of 10dp balances the 8dp start padding on the icon, so the label does not
        // touch the rounded edge.
        Text(
            text = text,
            modifier = Modifier.padding(end = 10.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.itemLabel
        )
    }
}
