/*
 * Draws the 40dp keyboard banner strip. BannerContent picks a background color and a content
 * composable from the KeyboardBanner subtype, and passes taps to the caller's callback. The two
 * countdown variants each keep their own seconds counter in remembered state. A LaunchedEffect
 * lowers that counter once per second, so the shown time ticks without new input from the caller.
 * The other variants only lay out icons, resource strings and an optional title.
 */
@file:JvmName("BannerComposable")

package app.banner2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.firebase.Timestamp
import kotlinx.coroutines.delay
import app.keyboard.state.KeyboardBanner
import app.clock.ClockDisplay
import app.time.timeParts
import unnamed.ColorTokens
import unnamed.Typography
import app.keyboard.state.KeyboardBanner.Campaign as CampaignBanner
import app.keyboard.state.KeyboardBanner.DailySharesCountdown as DailySharesCountdownBanner
import app.keyboard.state.KeyboardBanner.LimitedTimeDiscount as LimitedTimeDiscountBanner
import app.keyboard.state.KeyboardBanner.BulkSharesUpgrade as BulkSharesUpgradeBanner

/**
 * Fills the parent and lays out the tinted crown, the upgrade text and the tinted arrow from the
 * start edge, with fixed gaps between them.
 */
@Composable
fun UpgradeBanner() {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_upgrade_crown_v4),
            contentDescription = "Upgrade icon",
            modifier = Modifier
                .height(20.dp)
                .padding(start = 9.dp),
            colorFilter = ColorFilter.tint(ColorTokens.accent),
        )
        Text(
            text = stringResource(R.string.upgrade_now),
            style = Typography.bannerUpgrade,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(start = 7.dp),
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_right_v2),
            contentDescription = "Arrow icon",
            modifier = Modifier
                .padding(start = 8.dp)
                .width(15.dp)
                .height(11.dp),
            colorFilter = ColorFilter.tint(ColorTokens.accent),
        )
    }
}

@Composable
fun TitleText(text: String?) {
    // The title background is painted even when the text is null, so a campaign without a title
    // still shows a solid colored strip.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.banner_title_background), RectangleShape),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title adds nothing to the row.
        text?.let {
            Text(
                text = text,
                style = Typography.bannerTitle,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(start = 8.dp),
            )
        }
    }
}

@Composable
fun DailySharesCountdown(secondsLeft: Int) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This state shadows the parameter and takes its value only on first composition. Because
        // remember has no key, a later call with a different secondsLeft does not reset the
        // running counter.
        var secondsLeft by remember { mutableStateOf(secondsLeft) }

        // Keyed on Unit, so the loop starts once while this composable stays in the composition.
        // It stops only after the counter drops below zero. Starting from 2, it shows 1, 0 and
        // then -1 before exiting.
        LaunchedEffect(Unit) {
            while (secondsLeft >= 0) {
                delay(1000)
                secondsLeft -= 1
            }
        }

        // Each part is zero-padded to at least two digits by %02d, so parts of 1, 2 and 5 read
        // 01:02:05.
        val timeComponents = secondsLeft.timeParts()
        val formattedCountdown = String.format(
            "%02d:%02d:%02d",
            timeComponents.hours,
            timeComponents.minutes,
            timeComponents.seconds
        )
        Text(
            text = stringResource(R.string.free_shares_expire_duration) + " " + formattedCountdown,
            style = Typography.bannerCountdown,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 9.dp),
        )
        // The weighted spacer takes the free width and pushes the crown and the offer text to the
        // end edge.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_upgrade_crown_v4),
            contentDescription = "Upgrade icon",
            modifier = Modifier
                .height(20.dp)
                .padding(start = 8.dp),
        )
        Text(
            text = stringResource(R.string.get_10000_shares_with_plus),
            style = Typography.bannerCountdown,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp),
        )
    }
}

@Composable
fun LimitedTimeDiscount(discount: String, expireTimestamp: Long) {
    // The remaining time is the expiry minus the current Firebase timestamp in whole seconds, cut
    // down to Int. An expiry 90 seconds ahead starts the counter at 90. It is computed once, and
    // an expiry already in the past gives a negative value, so the loop below never runs.
    var secondsLeft by remember {
        mutableStateOf((expireTimestamp - Timestamp.now().seconds).toInt())
    }
    LaunchedEffect(Unit) {
        while (secondsLeft >= 0) {
            delay(1000)
            secondsLeft -= 1
        }
    }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_discount_v4),
            contentDescription = "Limited discount icon",
            modifier = Modifier
                .padding(start = 10.dp)
                .size(16.dp)
        )
        // weight(1f) gives this inner row all the width the icon and the clock leave, which keeps
        // the clock at the end edge.
        Row(
            modifier = Modifier
                .padding(start = 7.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The discount text, such as "20%", is passed as the format argument of the string
            // resource.
            Text(text = stringResource(R.string.limited_time_profile_special_offer, discount),
                textAlign = TextAlign.Start,
                style = Typography.bannerDiscount)
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_v2),
                contentDescription = "Arrow icon",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .width(12.dp)
                    .height(10.dp)
            )
        }

        // The clock reads the ticking state, so it recomposes each second with the new value.
        ClockDisplay(secondsLeft, modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .height(22.dp))
    }
}

@Composable
fun BannerContent(
    banner: KeyboardBanner?,
    onBannerClick: () -> Unit
) {
    // With no banner, nothing is emitted: no colored strip and no click area.
    banner?: return

    // Keyed on the banner, so the color is chosen again only when a different banner arrives. Both
    // countdown types share the accent color, and campaigns get their own color.
    val backgroundColor = remember(banner) {
        if (banner is DailySharesCountdownBanner || banner is LimitedTimeDiscountBanner) {
            ColorTokens.accent
        } else if (banner is CampaignBanner) {
            ColorTokens.campaignBackground
        } else {
            ColorTokens.bannerBackground
        }
    }

    // The box has a fixed 40dp height and full width. Each content composable fills it, with its
    // children aligned to the start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            // clickable without a press indication
            .composed {
                // composed is needed because remember is called inside a modifier. The interaction
                // source then lives as long as this call site, and a null indication removes the
                // press ripple while keeping the tap.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBannerClick() }
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // show banner based on type
        when (banner) {
            is DailySharesCountdownBanner -> DailySharesCountdown(
                secondsLeft = banner.secondsLeft
            )
            is LimitedTimeDiscountBanner -> LimitedTimeDiscount(
                discount = "${banner.discountInPercent}%",  // Constructs discount message
                expireTimestamp = banner.expireTimestamp
            )
            is BulkSharesUpgradeBanner -> UpgradeBanner()
            is CampaignBanner -> TitleText(banner.info.title)
        }
    }
}
