/*
 * Shows a message's text as a clickable block whose web and email addresses are underlined in the
 * theme's primary colour and annotated with their targets. COLLAPSED cuts the text to maxLines
 * lines, HALF_EXPANDED to 30, measured at the box's width, and ends it with an ellipsis plus a
 * show more or show less label. FULL_EXPANDED shows everything. Taps go to a
 * SheetLinkClickListener built from the same annotated text.
 */
package app.mail.ui

import co.selnenia.blisskeyboard.R
import app.messages2.ExpandState

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import app.messages2.MessagePresentationModel

class LinkifiedMessageContent(val message: MessagePresentationModel,
                                   val onClick: () -> Unit,
                                   val onUrlClick : (String) -> Unit,
                                    val onMessageClick : ( MessagePresentationModel)->Unit,
                                   val expandState: MutableState<ExpandState>,
                                   val maxLines : Int,
                                   val textMeasurer: TextMeasurer): @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(boxscope: BoxWithConstraintsScope) {
        // Whole pixels, so the measuring below uses the same width that the full-width text is
        // laid out in.
        val maxWidthPx = with(LocalDensity.current) { boxscope.maxWidth.toPx() }.toInt()
        val text = message.messageText
        // Apply Linkify to the text
        val linkStyle = SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)
        // The builder and the spannable start from the same text, so the span offsets that Linkify
        // finds index the annotated string directly.
        val annotatedStringBuilder = AnnotatedString.Builder(text)
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            annotatedStringBuilder.addStyle(linkStyle, start, end)
            // Each link range also carries its URLSpan target under this tag, and that target can
            // differ from the visible text. SheetLinkClickListener receives this annotated text.
            annotatedStringBuilder.addStringAnnotation(tag = "url_string_annotation_tag", urlSpan.url, start, end)
        }
        val data = annotatedStringBuilder.toAnnotatedString()

        // Determine the hidden text part
        val endText = when (expandState.value) {
           ExpandState.COLLAPSED -> " "+stringResource(R.string.show_more)
            ExpandState.HALF_EXPANDED -> " "+stringResource(R.string.show_less)
            ExpandState.FULL_EXPANDED -> ""
        }
        // Recomputed only when the text, state or width changes. remember compares keys with
        // equals, so a rebuilt but equal AnnotatedString keeps the cached result.
        val textToShow = remember(data, expandState.value, maxWidthPx) {
            if (expandState.value == ExpandState.FULL_EXPANDED) {
               buildAnnotatedString { append(data) }
            } else {
                val initialLines = when (expandState.value) {
                    ExpandState.COLLAPSED -> maxLines
                    ExpandState.HALF_EXPANDED -> 30
                    // Not reached, because FULL_EXPANDED is handled above; the when must still
                    // cover every state.
                    ExpandState.FULL_EXPANDED -> Integer.MAX_VALUE
                }
                // Measure the text limited to initialLines
                val layoutResult = textMeasurer.measure(
                    data,
                    MessageTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = initialLines,
                    constraints = Constraints(maxWidth = maxWidthPx)
                )
                val visibleText = if (layoutResult.hasVisualOverflow) {
                    // Shorten the last visible line so the ellipsis and the hidden part fit on it
                    val lastLine = initialLines - 1
                    val lineStart = layoutResult.getLineStart(lastLine)
                    val lineEnd = layoutResult.getLineEnd(lastLine, visibleEnd = true)
                    val lastLineText = data.subSequence(lineStart, lineEnd).text
                    val suffix = "\u2026" + endText
                    // Measures the suffix placed before the last line's text at one line's width,
                    // to learn how many of the combined characters fit on a single line.
                    val fittedEnd = textMeasurer.measure(
                        suffix + lastLineText,
                        MessageTextStyle,
                        constraints = Constraints(maxWidth = maxWidthPx)
                    ).getLineEnd(0, visibleEnd = true)
                    val overflowCount = lastLineText.length - fittedEnd
                    // suffix.length + overflowCount equals the combined length minus fittedEnd,
                    // which is the number of characters that spilled off that line. Example: a
                    // 40-character last line and an 11-character suffix, with 42 characters
                    // fitting, give overflowCount -2, so the cut falls 9 characters before
                    // lineEnd.
                    var cutIndex = lineEnd - (suffix.length + overflowCount)
                    // A short text whose spill exceeds lineEnd would give a negative cut, so the
                    // cut is clamped to the start.
                    if (cutIndex < 0) {
                        cutIndex = 0
                    }
                    require(cutIndex >= 0) { "Requested character count $cutIndex is less than zero." }
                    data.subSequence(0, cutIndex.coerceAtMost(data.length))
                } else {
                    // The text fits its limit, so the state is set to FULL_EXPANDED. This also
                    // happens from HALF_EXPANDED, and the next composition shows the text without
                    // a label.
                    expandState.value = ExpandState.FULL_EXPANDED
                    data
                }
                // subSequence keeps the link styles and annotations inside the kept range. The
                // label gets its own span style on top of MessageTextStyle.
                buildAnnotatedString {
                    append(visibleText)
                    if (layoutResult.hasVisualOverflow) {
                        append("\u2026")
                        withStyle(
                            SpanStyle(
                                color = ExpandTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily
                            )
                        ) {
                            append(endText)
                        }
                    }
                }
            }
        }
        // Rebuilt only when one of the keyed inputs changes. expandState is handed over as the
        // state holder itself.
        val onTextClick = remember(onClick, data, onUrlClick, onMessageClick, message) {
            SheetLinkClickListener(onClick, data, onMessageClick, message, expandState, onUrlClick)
        }
        // animateContentSize animates the height change when the cut-off point moves between
        // states.
        ClickableText(text = textToShow, modifier = Modifier.fillMaxWidth().animateContentSize(),
            style = MessageTextStyle, onClick = onTextClick)

    }

}
