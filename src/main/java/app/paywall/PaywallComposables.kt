/*
 * Compose building blocks for the paywall screen: plan cards and feature rows. PaywallPlanInfoCard
 * fills the generic PaywallPlanCard with a name and a period line, while PaywallPlanCard draws a
 * bordered, shadowed surface and can lay a label over its top edge. Both feature rows turn a
 * FeatureString into styled text through buildFeatureText. FeatureRow then adds two value columns,
 * each showing its text or a check icon when the text is null. FeatureRowCompact puts a single
 * check icon beside the text.
 */
@file:JvmName("PaywallComposables")

package app.paywall

import co.selnenia.blisskeyboard.R

import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PaywallPlanInfoCard(
    planName: String,
    planPeriod: String,
) {
    // The info card is never highlighted, so no label is drawn over it, and its side padding sits
    // outside the card's own 5dp inset.
    PaywallPlanCard(
        color = ColorTokens.planCardBorder,
        highlighted = false,
        modifier = Modifier.padding(top = 24.dp, start = 12.dp, end = 12.dp),
        columnContent = {
            Text(
                text = planName,
                modifier = Modifier.padding(top = 12.dp, start = 8.dp),
                style = Typography.planNameStyle,
            )
            Text(
                text = planPeriod,
                modifier = Modifier.padding(top = 12.dp, start = 8.dp),
                style = Typography.planPeriodStyle,
            )

        }
    )
}

@Composable
@JvmName("PlanColumn") // the name its lowered restart lambda (AmountContent) calls from Java
fun PaywallPlanCard(
    color: Color,
    highlighted: Boolean,
    modifier: Modifier,
    columnContent: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first and the 8dp bottom gap is appended after it, so spacing
    // between stacked cards does not depend on what the caller passes.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.padding(bottom = 8.dp),
    ) {
        // One shape is shared by the border, the shadow and the label background so that all their
        // corners match.
        val shape = RoundedCornerShape(26.dp)

        // The 10dp top padding moves the surface below the Box's top edge, so a highlighted label
        // aligned TopCenter overlaps the border instead of covering the content. The minimum
        // height keeps short cards at least 120dp tall.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp)
                .padding(top = 10.dp)
                .defaultMinSize(minHeight = 120.dp)
                .border(3.dp, color, shape)
                .shadow(6.dp, shape),
        ) {
            // The caller's lambda runs in ColumnScope, so its children stack vertically inside the
            // surface.
            Column(content = columnContent)
        }

        // The label is declared after the Surface, so the Box draws it on top.
        if (highlighted) {
            Text(
                text = stringResource(R.string.most_popular),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .background(colorResource(R.color.nero), shape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = Typography.popularLabelStyle,
            )
        }
    }
}

/**
 * Composable because stringResource needs a composition. The description gets 16sp SemiBold. A
 * non-zero badge follows it in smaller 12sp Medium text. For example, a badge of 0 yields only the
 * description span.
 */
@Composable
fun buildFeatureText(featureDesc: app.paywall.FeatureString): AnnotatedString =

    buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorTokens.featureDescription,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.fontFamily,
            )
        ) {
            append(stringResource(featureDesc.description))
        }
        // A badge of 0 means the feature has no badge
        if (featureDesc.badge != 0) {
            // The separating space is added outside both spans, so it takes the style of the Text
            // that shows the string.
            append(" ")
            withStyle(
                SpanStyle(
                    color = ColorTokens.featureBadge,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily,
                )
            ) {
                append(stringResource(featureDesc.badge))
            }
        }
    }

@Composable
fun FeatureRow(featureDesc: FeatureString) {
    // The weights 3 : 1 : 1.3 add up to 5.3, which gives the text about 57% of the row and the two
    // value columns about 19% and 25%.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 14.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = buildFeatureText(featureDesc),
            modifier = Modifier.weight(3f),
            style = Typography.labelMediumStyle,
        )
        // A null freeText shows the check_circle icon in the free column instead of text.
        if (featureDesc.freeText != null) {
            Text(
                text = featureDesc.freeText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = Typography.featureValueStyle,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.check_circle),
                modifier = Modifier
                    .weight(1f)
                    .size(20.dp),
                contentDescription = "Check icon",
            )

        }

        // The subscription column uses the plain check drawable when its text is null, not
        // check_circle.
        if (featureDesc.subscriptionText != null) {
            Text(
                text = featureDesc.subscriptionText,
                modifier = Modifier.weight(1.3f),
                textAlign = TextAlign.Center,
                style = Typography.featureValueStyle,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.check),
                modifier = Modifier
                    .weight(1.3f)
                    .size(20.dp),
                contentDescription = "Check icon",
            )

        }

    }
}

@Composable
fun FeatureRowCompact(featureDesc: FeatureString) {
    // The compact row ignores freeText and subscriptionText and always shows one check icon. Top
    // alignment lines the icon up with the first line of wrapped text.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.check),
            modifier = Modifier
                .size(20.dp),
            contentDescription = "Check icon",
        )
        // With no weight set, the text is measured after the fixed 20dp icon and wraps within the
        // remaining width, less its 10dp gap.
        Text(
            text = buildFeatureText(featureDesc),
            modifier = Modifier.padding(start = 10.dp),
            style = Typography.labelMediumStyle,
        )
    }
}
