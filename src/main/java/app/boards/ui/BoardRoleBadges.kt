/*
 * Draws a board header: the title on one line, cut with an ellipsis, above a row of role and
 * status badges. renderBoardHeader decides whether the member count appears and passes the model's
 * fields to renderRoleBadges. That row places the role label, a bullet and the member count (both
 * governed by one flag), a share icon and a sponsored badge from left to right. renderBoardHeader
 * can only be called inside a Row, because it uses weight.
 */
package app.boards.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import unnamed.AppColors
import unnamed.AppTypography

@Composable
fun RowScope.renderBoardHeader(model: BoardInfoUiModel) {
    // weight(1f) gives this column the width that is left in the enclosing Row once its siblings
    // are measured, and the ellipsis on the title depends on that bounded width.
    Column(
        modifier =
            Modifier
                .weight(1f)
                .padding(start = 14.dp),
    ) {
        Text(
            text = model.title,
            modifier = Modifier.automationTag("title"),
            style = AppTypography.titleLargeStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The count is hidden when the formatted text is empty or exactly "0". For example, "12"
        // shows the bullet and the count, while "0" hides both.
        val showMemberCount = model.formattedMemberCount.isNotEmpty() && model.formattedMemberCount != "0"

        renderRoleBadges(
            roleStringResource = model.userRoleStringResource,
            isShared = model.isShared,
            formattedMemberCount = model.formattedMemberCount,
            isSponsored = model.isSponsored,
            showMemberCount = showMemberCount,
        )
    }
}

@Composable
fun renderRoleBadges(
    roleStringResource: Int,
    isShared: Boolean,
    formattedMemberCount: String,
    isSponsored: Boolean,
    showMemberCount: Boolean,
) {
    // Items are aligned to the top, so the different top paddings below (2 to 5 dp) are what line
    // each item up vertically.
    Row(verticalAlignment = Alignment.Top) {
        // The label has no maxLines, so it can wrap, and the ellipsis only takes effect when its
        // height is constrained.
        Text(
            text = stringResource(id = roleStringResource),
            modifier = Modifier
                .padding(top = 4.dp)
                .automationTag("user_role"),
            style = AppTypography.labelSmallStyle,
            overflow = TextOverflow.Ellipsis,
        )
        // The bullet comes before the share icon, so a shared board with members reads role,
        // bullet, icon, count.
        if (showMemberCount) {
            Text(
                text = "•",
                modifier = Modifier.padding(
                    start = 5.dp,
                    top = 5.dp,
                    end = 5.dp,
                ),
                style = AppTypography.labelSmallStyle,
                overflow = TextOverflow.Ellipsis,
            )
        }

        if (isShared) {
            Image(
                painter = painterResource(R.drawable.ic_share_small),
                contentDescription = "Shared board",
                modifier = Modifier.padding(top = 2.dp),
            )
        }

        if (showMemberCount) {
            Text(
                text = formattedMemberCount,
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .automationTag("member_count"),
                style = AppTypography.labelSmallStyle,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The first padding sits outside the background and acts as a margin. The second sits
        // inside it. RoundedCornerShape(12) rounds each corner by 12 percent of the shorter side.
        // Swapping the modifiers would move the margin inside the badge.
        if (isSponsored) {
            Text(
                text = stringResource(R.string.is_sponsored),
                // Rounded badge background with inner horizontal and vertical padding
                modifier = Modifier
                    .padding(start = 5.dp, top = 3.dp)
                    .background(AppColors.sponsoredBadgeBackground, RoundedCornerShape(12))
                    .padding(horizontal = 7.dp, vertical = 2.dp)
                    .automationTag("is_sponsored"),
                style = AppTypography.overlineStyle,
                maxLines = 1,
            )
        }
    }
}
