/*
 * Two board-screen controls: a copy text button in the accent colour, and a banner with an
 * activate button that shows only while the board is not active.
 */
package app.ui.expand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effects.BoardActivationStatus
import co.selnenia.blisskeyboard.R
import unnamed.AppColors
import unnamed.ColorTokens

/** The copy button shown under the bar of a view-only board. */
@Composable
fun ExpandToggleButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.copy), color = AppColors.accent)
    }
}

/** The banner of an inactive board: how many boards can still be active, and the activate button. */
@Composable
fun ExpandToggleBanner(data: BoardActivationStatus, onBannerClick: () -> Unit) {
    // An active board shows no banner at all, so callers can place the banner without checking
    // first.
    if (data.isActive) return
    // The outer padding sets the margin around the rounded background; the inner 12.dp padding
    // spaces the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(ColorTokens.newBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reaching the limit, or a count of Int.MAX_VALUE, shows the generic inactive text.
        // Otherwise the count is formatted in; for example, 2 with the limit not reached gives
        // board2_active_left with 2.
        Text(
            text = if (data.isActiveBoardsLimitReached || data.activeBoardsAvailableCount == Int.MAX_VALUE) stringResource(R.string.board2_inactive_board)
            else stringResource(R.string.board2_active_left, data.activeBoardsAvailableCount),
            modifier = Modifier.weight(1f),
        )
        TextButton(onClick = onBannerClick) { Text(stringResource(R.string.board2_activate)) }
    }
}
