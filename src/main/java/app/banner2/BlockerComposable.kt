package app.banner2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.keyboard.state.KeyboardBlocker
import app.telrilix.ui.DispatchAction
import app.time.timeParts
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.delay
import unnamed.ColorTokens
import unnamed.Typography

// The blockers drawn over the keyboard's keys. Each function is a composable, so from Java it is
// called with its composer and changed arguments (BlockerComposableKt.renderBlocker(blocker,
// composer, 0)).

/** One full-width cell of a blocker screen, [top] below the cell above it, its content centred. */
@Composable
private fun BlockerCell(top: Float, bottom: Float = 0f, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = top.dp, bottom = bottom.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/** The close icon's row, above the screen, the icon at its end. */
@Composable
private fun CloseRow(isDarkTheme: Boolean, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        renderCloseButton(isDarkTheme, onClose)
    }
}

@Composable
fun renderBlockerPrompt(blocker: KeyboardBlocker.BoardsLimitsBlocker, isDarkTheme: Boolean) {
    // showClose only controls whether the close-button row is drawn.
    if (blocker.showClose) {
        // The close action is rebuilt whenever a new blocker arrives.
        val onClose = remember(blocker) { DismissAction(blocker) }
        CloseRow(isDarkTheme) { onClose.invoke() }
    }
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The vertical gaps in this screen are 20 above the title, 15 above the body and 25 above
        // the button. Changing one shifts every row below it.
        BlockerCell(20f) {
            // In this screen the title and body texts are inset 30 on each side, while the other
            // blocker screens use 20.
            Text(
                stringResource(blocker.title),
                Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.titleDark else Typography.titleLight,
            )
        }
        BlockerCell(15f) {
            // When bodyStringArg is null, the body resource is looked up as plain text. Otherwise
            // the body is formatted with that single argument.
            val bodyArg = blocker.bodyStringArg
            val body = if (bodyArg == null) stringResource(blocker.body) else stringResource(blocker.body, bodyArg)
            Text(
                body,
                Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight,
            )
        }
        BlockerCell(25f) {
            // The button action is rebuilt for a new blocker.
            val onButton = remember(blocker) { ResetOrDismissAction(blocker, 0) }
            ActionButton(
                stringResource(blocker.buttonText),
                textStyle = Typography.button,
                contentPadding = PaddingValues(35.dp, 10.dp, 35.dp, 10.dp),
            ) { onButton.invoke() }
        }
    }
}

@Composable
fun renderBlockerOptions(blocker: KeyboardBlocker.BulkSharesFinishedBlocker, isDarkTheme: Boolean) {
    // The close lambda keeps the blocker it was built with until a different blocker arrives.
    val onClose = remember(blocker) { CloseBulkOverlayAction(blocker) }
    CloseRow(isDarkTheme) { onClose.invoke() }
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The vertical gaps here are 20 above the title, 30 above the body, 32 above the upgrade
        // button, then 30 above and 20 below the close text.
        BlockerCell(20f) {
            // The bulk share count is the only format argument for the title; the daily count
            // fills the body string further down.
            Text(
                stringResource(R.string.shares_used, blocker.bulkShares),
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.titleDark else Typography.titleLight,
            )
        }
        BlockerCell(30f) {
            Text(
                stringResource(R.string.daily_shares_left, blocker.dailyShares),
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight,
            )
        }
        BlockerCell(32f) {
            val onUpgrade = remember(blocker) { BulkUpgradeAction(blocker) }
            ActionButton(
                stringResource(R.string.blocker_upgrade),
                textStyle = Typography.button,
                contentPadding = PaddingValues(35.dp, 10.dp, 35.dp, 10.dp),
            ) { onUpgrade.invoke() }
        }
        BlockerCell(30f, 20f) {
            // The secondary style is used only in the light theme; the dark theme reuses the
            // button style.
            val onContinue = remember(blocker) { BulkContinueAction(blocker) }
            Text(
                stringResource(R.string.blocker_close),
                Modifier.fillMaxWidth().padding(horizontal = 20.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onContinue.invoke() },
                textAlign = TextAlign.Center,
                style = if (!isDarkTheme) Typography.secondaryLight else Typography.button,
            )
        }
    }
}

@Composable
fun renderDailySharesBlocker(blocker: KeyboardBlocker.DailySharesFinishedBlocker, isDarkTheme: Boolean) {
    // The state is seeded from blocker.secondsLeft only once. A later blocker with another
    // secondsLeft does not reset the running count.
    var secondsLeft by remember { mutableStateOf(blocker.secondsLeft) }
    // counts the remaining seconds down once per second until it drops below zero
    LaunchedEffect(Unit) {
        while (secondsLeft >= 0) {
            // Starting from 2, the value becomes 1, 0 and then -1 at one-second steps, and the
            // loop exits after that.
            delay(1000L)
            secondsLeft -= 1
        }
    }
    @Suppress("UNCHECKED_CAST")
    val onClose = remember(blocker) { DispatchAction(blocker, 1) as () -> Unit }
    CloseRow(isDarkTheme, onClose)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The vertical gaps here are 20 above the title, 30 above the body, 22 above the countdown
        // and 30 above the upgrade button.
        BlockerCell(20f) {
            Text(
                stringResource(R.string.daily_shares_title),
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.titleDark else Typography.titleLight,
            )
        }
        BlockerCell(30f) {
            Text(
                stringResource(R.string.daily_shares_body, blocker.dailyShares),
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = if (isDarkTheme) Typography.bodyDark else Typography.bodyLight,
            )
        }
        // renderCountdown is handed a plain Int, so each new second arrives as a changed argument.
        BlockerCell(22f) { renderCountdown(secondsLeft) }
        BlockerCell(30f) {
            val onUpgrade = remember(blocker) { UpgradeClickAction(blocker) }
            ActionButton(
                stringResource(R.string.blocker_upgrade),
                textStyle = Typography.button,
                contentPadding = PaddingValues(35.dp, 10.dp, 35.dp, 10.dp),
            ) { onUpgrade.invoke() }
        }
    }
}

@Composable
fun renderBlocker(blocker: KeyboardBlocker?) {
    // A null blocker draws nothing, not even the dimmed overlay.
    if (blocker == null) return
    // The theme is read once and passed to every child screen so they all agree.
    val isDarkTheme = isSystemInDarkTheme()
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(if (isDarkTheme) 0xE6000000 else 0xE6FFFFFF), RectangleShape)
            // the full-size overlay takes the taps itself
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            when (blocker) {
                is KeyboardBlocker.BulkSharesFinishedBlocker -> renderBlockerOptions(blocker, isDarkTheme)
                is KeyboardBlocker.DailySharesFinishedBlocker -> renderDailySharesBlocker(blocker, isDarkTheme)
                is KeyboardBlocker.BoardsLimitsBlocker -> renderBlockerPrompt(blocker, isDarkTheme)
            }
        }
    }
}

@Composable
fun renderCloseButton(isDarkTheme: Boolean, onClose: () -> Unit) {
    // The close icon follows the theme: accent in dark mode, neutral in light mode.
    val color = if (isDarkTheme) ColorTokens.accent else ColorTokens.neutral
    // "Close" is the content description that accessibility services read for the icon.
    Image(
        painterResource(R.drawable.ic_close_button),
        "Close",
        Modifier
            .padding(top = 20.dp, end = 20.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClose),
        colorFilter = ColorFilter.tint(color, BlendMode.SrcIn),
    )
}

@Composable
fun renderTwoDigitNumber(number: Int) {
    // Each cell is a fixed 34 by 34 square, whatever the width of its text.
    Box(
        Modifier.size(34.dp, 34.dp).background(ColorTokens.accent, RoundedCornerShape(6)),
        contentAlignment = Alignment.Center,
    ) {
        // "%02d" pads to at least two digits: 7 becomes "07" and 0 becomes "00". Values of 100 or
        // more keep every digit, so 123 stays "123".
        Text(String.format("%02d", number), Modifier.padding(horizontal = 4.dp), style = Typography.digit)
    }
}

@Composable
fun renderCountdown(totalSeconds: Int) {
    // The hours, minutes and seconds are drawn in order, with a 10-wide spacer between
    // neighbours. The row content is therefore 3 × 34 + 2 × 10 = 122 wide.
    val split = totalSeconds.timeParts()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        renderTwoDigitNumber(split.hours)
        renderSpacer(Modifier.padding(start = 10.dp))
        renderTwoDigitNumber(split.minutes)
        renderSpacer(Modifier.padding(start = 10.dp))
        renderTwoDigitNumber(split.seconds)
    }
}

@Composable
fun renderSpacer(modifier: Modifier) {
    Spacer(modifier)
}
