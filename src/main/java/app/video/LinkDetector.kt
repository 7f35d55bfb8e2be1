/*
 * Finds URLs in free text with a loose regex and splits each one into literal pieces and {name}
 * placeholders, which are filled from a user map. parseTextParts is the shared step: it emits
 * plain-text and link parts in input order, and joined together they rebuild the text.
 * replaceParams and setTextWithLinks build on it.
 */
package app.video

import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import co.selnenia.blisskeyboard.BoardsApp
import java.net.URL
import java.util.regex.Pattern

object LinkDetector {

    // Matches http/https URLs, www. URLs, and bare domains with a 2 to 12 letter TLD followed by optional path
    val URL_PATTERN: Pattern = Pattern.compile(
        "((http|https)://)?(www\\.)?[a-zA-Z0-9.@+-]+\\.[a-z]{2,12}(/\\S*)?"
    )
    /**
     * Matches a whole brace token such as {user_id}; braces that hold other characters, like
     * {a-b}, do not match.
     */
    val PLACEHOLDER_PATTERN: Pattern = Pattern.compile("(\\{[_A-Za-z0-9]+?\\})")

    val PLACEHOLDER_REGEX = Regex("(\\{[_A-Za-z0-9]+?\\})")
    val EMAIL_DOMAIN_REGEX = Regex("(?<=@)[^.]+(?=\\.)")



    /**
     * Any parse failure, including a null or scheme-less link, yields null rather than throwing.
     */
    fun extractHost(link: String?): String? = try {
        URL(link).host
    } catch (e: Throwable) {
        null
    }

    fun getClipboardLink(): String? {
        val context = BoardsApp.appContext
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = if (clipboard?.hasPrimaryClip() == true) {
            val mime = clipboard.primaryClip?.description
            if (mime?.hasMimeType(MIMETYPE_TEXT_PLAIN) == true
                || mime?.hasMimeType(MIMETYPE_TEXT_HTML) == true
            ) {
                val entry = clipboard.primaryClip?.getItemAt(0)
                // A null entry or text becomes the string "null", which then fails isLink.
                entry?.text.toString()
            } else null
        } else null
        return clip?.takeIf { isLink(it) }
    }

    fun findLinks(text: String): ArrayList<String> {
        val result = arrayListOf<String>()
        val matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            if (matcher.start() >= 0) result.add(text.substring(matcher.start(), matcher.end()))
        }
        return result
    }

    fun isLink(text: String?): Boolean =
        text != null && URL_PATTERN.matcher(text).matches()


    /**
     * Rebuilds the text from parseTextParts and fills each link's placeholders through
     * PlaceholderFunction; a placeholder with no value or an empty one keeps its braces, and plain
     * text is copied unchanged.
     */
    fun replaceParams(text: String, userParams: HashMap<String, String>): String {
        val parts = parseTextParts(text, userParams)
        return buildString {
            parts.forEachIndexed { i, part ->
                if (part.link != null) {
                    val replaced = PLACEHOLDER_REGEX.replace( part.link, PlaceholderFunction(userParams,0) as (MatchResult) -> CharSequence )
                    parts[i] = part.copy(text = null, link = replaced, linkParts = null)
                    append(parts[i].link)
                } else append(parts[i].text)
            }
        }
    }

    fun parseTextParts(text: String, userParams: HashMap<String, String>): ArrayList<TextPart> {
        val result = arrayListOf<TextPart>()
        val matcher = URL_PATTERN.matcher(text)
        // urlStart marks the end of the previous match, so each plain part covers the gap before
        // the next link and is empty when links touch.
        var urlStart = 0
        while (matcher.find()) {
            result.add(TextPart(text = text.substring(urlStart, matcher.start()), link = null, linkParts = null))
            val link = matcher.group()
            val linkParts = arrayListOf<LinkChunk>()
            val paramMatcher = PLACEHOLDER_PATTERN.matcher(link)
            var paramStart = 0
            while (paramMatcher.find()) {
                linkParts.add(LinkChunk(urlPart = link.substring(paramStart, paramMatcher.start()), paramName = null, paramValue = null))
                val key = paramMatcher.group()

                // The lookup uses the name without braces, so {id} reads userParams["id"]; a
                // missing key leaves paramValue null while paramName keeps the braces.
                val value = userParams[key.removeSurrounding("{", "}")]
                linkParts.add(LinkChunk(urlPart = null, paramName = key, paramValue = value))

                paramStart = paramMatcher.end()
            }
            val remaining = link.substring(paramStart)
            // Literal text after the last placeholder is added only when non-empty; for example,
            // "a.com/{id}" yields the chunks "a.com/" and {id}.
            if (remaining.isNotEmpty()) linkParts.add(LinkChunk(urlPart = remaining, paramName = null, paramValue = null))
            result.add(TextPart(text = null, link = link, linkParts = linkParts))
            urlStart = matcher.end()
        }
        val remaining = text.substring(urlStart)
        if (remaining.isNotEmpty()) result.add(TextPart(text = remaining, link = null, linkParts = null))
        return result
    }

    fun hasPlaceholder(text: String): Boolean =
        findLinks(text).any { link ->
            PLACEHOLDER_REGEX.find(link) != null
        }

    fun hasMissingParam(text: String, userParams: HashMap<String, String>): Boolean =
        findLinks(text).any { link ->
            PLACEHOLDER_REGEX.findAll(link).any { matchResult ->
                val key = matchResult.value.removeSurrounding("{", "}")
                userParams[key].isNullOrEmpty()
            }
        }

    fun withHttps(link: String?): String {
        val url = link?.trim() ?: return ""
        return when {
            url.startsWith("https://", ignoreCase = true) ->
                url.replaceRange(0, 5, "https")
            url.startsWith("http://", ignoreCase = true) ->
                url.replaceRange(0, 4, "http")
            else -> "https://$url"
        }
    }

}
