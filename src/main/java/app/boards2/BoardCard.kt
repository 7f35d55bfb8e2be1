/*
 * Renders a board as a card with rounded top corners and a shadow, whose content depends on
 * isCompact. Full mode shows the emoji and title, a subtitle and a view action; compact mode shows
 * only a select action. The caller's modifier gets the shadow added to it, and each tap on the
 * action is forwarded to onClick.
 */
package app.boards2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.FormPanel
import util.coloredShadow
import unnamed.AppColors.cardText as cardTextColor
import unnamed.createStyle as textStyle

@Composable
fun BoardCard(
    modifier: Modifier,
    boardEmoji: String,
    boardTitle: String,
    isSelected: Boolean,
    isCompact: Boolean,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier.coloredShadow(Color(0x20000000), 30.dp),
        shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The emoji and title are joined with one space, so an empty emoji still leaves a
            // leading space in the title.
            if (!isCompact) {
                Text(
                    text = "$boardEmoji $boardTitle",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 25.dp),
                    textAlign = TextAlign.Center,
                    style = textStyle(18, cardTextColor, FontWeight.Bold)
                )
            }
            // This second isCompact check matches the title's check, so the subtitle always
            // disappears together with the title in compact mode.
            if (!isCompact) {
                Text(
                    text = stringResource(R.string.list_delete_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    textAlign = TextAlign.Center,
                    style = textStyle(14, cardTextColor, FontWeight.Medium)
                )
            }
            // The label and icon switch with isCompact. In compact mode the texts above are
            // hidden, so this top padding alone separates the action from the card edge.
            FormPanel(
                text = stringResource(if (isCompact) R.string.select else R.string.view),
                modifier = Modifier.padding(top = 15.dp, bottom = 25.dp),
                fontSize = 19.dp,
                iconRes = if (isCompact) {
                    // In compact mode a selected card passes 0 instead of the check drawable, so
                    // the check resource is supplied only while the card is unselected.
                    if (isSelected) 0 else R.drawable.ic_check_24
                } else {
                    R.drawable.ic_eye_24
                },
                style = textStyle(16, Color.White, FontWeight.Bold),
                contentPadding = PaddingValues(25.dp, 12.dp, 25.dp, 12.dp),
                onClick = { onClick() }
            )
        }
    }
}
