/*
 * Draws a header for the page type: an image above a rounded card that holds a tinted close icon
 * in its top-end corner and a column with a page-type icon, a title and body text. The caller's
 * modifier applies only to the outer column. Tapping the close icon calls onCloseClicked, and
 * nothing else in the layout is clickable.
 */
@file:JvmName("PagesCloseHeader")

package fenralia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens
import unnamed.Typography

/**
 * The caller's modifier comes first in the chain, and fillMaxWidth is added after it.
 */
@Composable
fun PagesHeader(modifier: Modifier, onCloseClicked:()->Unit){
    Column(modifier = modifier.fillMaxWidth()) {
        // Sits above the card, aligned to the column's end edge and held 100 dp in from that edge
        // by end padding.
        Image(
            painter = painterResource(R.drawable.close_board),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 100.dp),
        )
        // The Box lets the close icon float in the card's corner over the text column's area
        // instead of taking a row of its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorTokens.cardBackground, RoundedCornerShape(13.dp))) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .composed {
                        // Because clickable comes after the padding in the chain, taps on the 12
                        // dp padding around the icon do not reach onCloseClicked.
                        Modifier.clickable {
                            onCloseClicked()
                        }
                    },
                colorFilter = ColorFilter.tint(ColorTokens.closeIconTint),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
            ) {
                // The 12 dp top padding sits outside the fixed 36 by 28 dp size, inside the
                // column's 20 dp padding.
                Image(
                    painter = painterResource(R.drawable.ic_page_type),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(top = 12.dp)
                        .size(36.dp, 28.dp)
                )
                // Each text sits 12 dp below the element above it; the body adds 16 dp below
                // itself before the column padding.
                Text(
                    text = stringResource(id = R.string.cb_type_page_title),
                    modifier = Modifier.padding(top = 12.dp),
                    style = Typography.pageTitle
                )
                Text(
                    text = stringResource(R.string.cb_type_page_body),
                    modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
                    style = Typography.pageBody
                )
            }
        }
    }
}
