package app.video

import android.util.Patterns
import java.util.Locale

fun String.getFirstSegment(): String = try {
    split("-")[0]
} catch (e: Exception) {
    ""
}

fun String.getSecondSegment(): String = try {
    split("-")[1]
} catch (e: Exception) {
    ""
}

/**
 * Strips ".pdf" at the end regardless of case; other text is returned unchanged.
 */
fun String.stripPdfPrefix(): String =
    if (takeLast(4).lowercase(Locale.getDefault()) == ".pdf") dropLast(4) else this

fun isEmailAddress(value: String?): Boolean =
    value != null && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()

/**
 * The part after the first "-" must equal the pages key built from the part before it; null gives
 * false.
 */
fun isKeyMatch(value: String?): Boolean =
    value?.getSecondSegment() == CacheKeys.buildPagesKey(value?.getFirstSegment() ?: "")

/** A board key's owner part, under the name the voice screen's share handlers use. */
fun String.extractName(): String = getFirstSegment()

/** A board key's board part, under the name the voice screen's share handlers use. */
fun String.extractId(): String = getSecondSegment()
