/*
 * Shows the support prompt in a chat bubble as a plain sentence followed by a semibold
 * link-coloured phrase. The text is built as an AnnotatedString and drawn with ClickableText,
 * which reports the tapped character offset to a SupportClickHandler.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.chatbot.SupportClickHandler
import unnamed.ColorTokens
import unnamed.Typography

@Composable
fun SupportMessageContent(viewModel: SimulatorFragment) {
    Box(
        modifier = Modifier.background(ColorTokens.chatBubbleBackground, RoundedCornerShape(20))
    ) {
        val builder = AnnotatedString.Builder()
        // The trailing space keeps the sentence apart from the link phrase.
        builder.append("${stringResource(R.string.share_for_support)} ")
        // The SUPPORT annotation, with an empty item, covers only the text appended before pop, so
        // its range marks exactly the link phrase.
        builder.pushStringAnnotation("SUPPORT", "")
        builder.withStyle(SpanStyle(color = ColorTokens.chatLink, fontWeight = FontWeight.SemiBold)) {
            append(stringResource(R.string.open_support))
        }
        // This closes the SUPPORT annotation; withStyle already pops its own span style.
        builder.pop()

        val support = builder.toAnnotatedString()
        // The handler receives the same finished string that is displayed, so reported offsets
        // line up with the annotation ranges.
        ClickableText(
            text = support,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            style = Typography.chatMessageText,
            onClick = SupportClickHandler(0, support, viewModel) as (Int) -> Unit
        )
    }
}
