/*
 * Shows text in a TextView with tappable links whose placeholders appear filled or raw, and
 * highlighted. LinkDetector.parseTextParts splits the text first, and each link is rebuilt piece
 * by piece while highlight offsets are recorded. Each link then gets a ClickableUrlSpan, and the
 * colour spans go on last, on a SpannableString made from the builder. Taps pass the displayed
 * URL, not the raw link, to onUrlClick.
 */
package app.video

import analytics2.CrashLogger2
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.setTextWithLinks(
    fullText: String,                    // full original text
    linkColor: Int,
    userParams: HashMap<String, String>,
    onUrlClick: ((String) -> Unit)?
) {
    val parts = LinkDetector.parseTextParts(fullText, userParams)


    // Build SpannableStringBuilder
    val builder = SpannableStringBuilder()
    val highlightRanges = mutableListOf<Pair<Int, Int>>()          // Parameter ranges to highlight


    for (part in parts) {
        val url = part.link
        if (url == null) {
            builder.append(part.text)
            continue
        }

        val linkParts = part.linkParts
        val displayUrl = if (linkParts.isNullOrEmpty()) {
            url
        } else {
            buildString {


                for (linkPart in linkParts) {
                    val urlSegment   = linkPart.urlPart        // null = it's a param name
                    val paramValue   = linkPart.paramValue
                    val paramName    = linkPart.paramName

                    when {
                        // Plain URL segment (no user param)
                        urlSegment != null -> {
                            append(urlSegment)
                        }
                        // User-filled param → colour it
                        !paramValue.isNullOrEmpty() -> {
                            // Offsets are absolute: builder.length counts the text already emitted
                            // and this.length the part of this URL built so far, because
                            // displayUrl joins builder only after the loop. For example, after 6
                            // characters of prior text and "a.com/", the value "42" spans 12..14.
                            val start = builder.length + this.length
                            val end = builder.length + this.length + paramValue.length
                            highlightRanges.add(Pair(start, end))
                            append(paramValue)
                        }
                        // Unfilled param → show the placeholder itself, coloured as well
                        paramName != null -> {
                            val start = builder.length + this.length
                            val end = builder.length + this.length + paramName.length
                            highlightRanges.add(Pair(start, end))
                            append(paramName)
                        }
                    }
                }
            }
        }

        // Append clickable span with the full (highlighted) URL string
        val span = ClickableUrlSpan(displayUrl, onUrlClick)
        val start = builder.length
        builder.append(displayUrl)
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the link's start join the span, but not
        // text inserted at its end.
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // Apply background and text colour to highlighted param regions
    val spannable = SpannableString.valueOf(builder)
    for ((start, end) in highlightRanges) {
        // A bad range makes setSpan throw; the failure is logged and the remaining ranges are
        // still applied.
        try {
            spannable.setSpan(BackgroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        } catch (e: Exception) {
            CrashLogger2.logMessage("SPAN issue @ setTextWithLinksAndUserParametersSupport start = ${start}")
        }
    }

    // LinkMovementMethod routes taps on the URL spans to their onClick.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}

/**
 * Reports taps to the callback instead of opening the URL; with a null callback a tap does
 * nothing.
 */
class ClickableUrlSpan(private val url: String, private val onUrlClick: ((String) -> Unit)?) :
    URLSpan(url) {
    override fun onClick(view: View) {
        onUrlClick?.invoke(url)
    }
}
