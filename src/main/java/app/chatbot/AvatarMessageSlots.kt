/*
 * Defines message-bubble slots that drive the Composer directly. Each slot is a
 * composableLambdaInstance called with a Composer and a changed mask. It builds an AnnotatedString
 * from string resources with bold or resized spans, then draws it on a rounded background. Two
 * inline slots supply the images that switcherSlot and messengerSlot place into their text,
 * matched by a marker key and InlineTextContent. Library composables and stringResource are
 * reached through render, which calls a composable lambda with the current composer, and through
 * string, which uses render to read a resource. Every startReplaceGroup is paired with an
 * endReplaceGroup, inner groups first.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R
import kotlin.Pair
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each slot is a val of an object, so its lambda instance is built once, when the object is first
 * initialized, and shared by every caller.
 */
object AvatarMessageSlots {
    /**
     * Inline image for the "swicherIcon" marker in switcherSlot. It fills the placeholder box,
     * which switcherSlot sizes at 25 by 19 sp.
     */
    val iconSlot = inlineSlot(-1286785264) { title: String, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skips only when changed has bit 0x10 set, bit 0x01 clear and the composer reports
            // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so it can skip, while
            // changed = 17 gives 17 and draws again.
            composer.skipToGroupEnd()
        } else {
            composer.render { Image(painterResource(R.drawable.ic_keyboard_switcher), "icon", Modifier.fillMaxSize(1.0f)) }
        }
    }
    /**
     * A full-width card: a sentence with iconSlot embedded inline and two semibold runs, with an
     * illustration stretched to the card width below it.
     */
    val switcherSlot = rowSlot(-491183450) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // RoundedCornerShape(20) with an Int is a percentage, so each corner radius is 20
            // percent of the card's shorter side; the same shape is used by every card here.
            val boxBorder = modifier.background(ColorTokens.messageBackground, RoundedCornerShape(20))
            val outerChange = boxBorder.fillMaxWidth(1.0f)
            // This composer.J is closed by the last composer.D before TextKt.c. Each inner
            // composer.J is closed by the composer.D right after its finally block.
            composer.startReplaceGroup(50863037)
            val builder = AnnotatedString.Builder()
            // appendInlineContent writes a placeholder under this id, and Text finds the content
            // for it by this exact string in linkSpecs, so the two uses must stay identical.
            val str = "swicherIcon"
            // Separating spaces are appended by hand around each resource string, so the resources
            // themselves need no leading or trailing spaces.
            builder.append(composer.string(R.string.chatbot_tap_prefix) + " ")
            builder.appendInlineContent(str)
            builder.append(" " + composer.string(R.string.chatbot_tap_middle) + " ")
            composer.startReplaceGroup(50871817)
            val i = FontWeight.SemiBold
            // pushStyle returns the style's index. pop with that index closes this span and any
            // pushed after it, and the finally block closes it even if reading the resource
            // throws.
            val spanStart = builder.pushStyle(SpanStyle(fontWeight = i))
            try {
                builder.append(composer.string(R.string.chatbot_hold_prefix) + " ")
            } finally {
                builder.pop(spanStart)
            }
            composer.endReplaceGroup()
            // The same variable is reassigned below to hold the bold ending with its leading
            // space.
            var annotatedText = composer.string(R.string.chatbot_switch_keyboard)
            builder.append(annotatedText)
            composer.startReplaceGroup(50880937)
            val boldEndStart = builder.pushStyle(SpanStyle(fontWeight = i))
            try {
                val boldEndText = composer.string(R.string.chatbot_bold_end)
                annotatedText = " " + boldEndText
                builder.append(annotatedText)
            } finally {
                builder.pop(boldEndStart)
            }
            composer.endReplaceGroup()
            // All pushed styles have been popped by now, so no span runs open to the end of the
            // text.
            val text = builder.toAnnotatedString()
            composer.endReplaceGroup()
            // iconSlot is wrapped with Placeholder built from 25 and 19, and linkSpecs maps the marker
            // key to this content.
            val switcherContent = InlineTextContent(Placeholder(25.sp, 19.sp, PlaceholderVerticalAlign.TextCenter), iconSlot)
            val linkSpecs = mapOf(Pair(str, switcherContent))
            // The text has 10 dp padding at the bottom, and the image has 0 dp at the top and 10
            // dp at the bottom, so there is a 10 dp gap between sentence and illustration and 10
            // dp below the image.
            composer.render {
                Column(outerChange, Arrangement.Top, Alignment.Start) {
                    Text(text, Modifier.padding(12.dp, 10.dp), textAlign = TextAlign.Start, inlineContent = linkSpecs, style = Typography.labelMediumStyle)
                    Image(painterResource(R.drawable.ic_switch_keyboard_illustration), "illustration", Modifier.fillMaxWidth(1.0f).padding(12.dp, 0.dp, 12.dp, 10.dp), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
    /**
     * A card with a semibold lead-in, plain text after it and an illustration below. It has no
     * inline content, and no fillMaxWidth on its own modifier.
     */
    val illustrationTextSlot = rowSlot(1898263769) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val circleBackground = modifier.background(ColorTokens.messageBackground, RoundedCornerShape(20))
            composer.startReplaceGroup(1012555693)
            val builder = AnnotatedString.Builder()
            // This inner group wraps only the semibold span and is closed before the outer group
            // that wraps the whole text building.
            composer.startReplaceGroup(1012556930)
            val i = FontWeight.SemiBold
            val spanStart = builder.pushStyle(SpanStyle(fontWeight = i))
            try {
                builder.append(composer.string(R.string.chatbot_choose_prefix) + " ")
            } finally {
                builder.pop(spanStart)
            }
            composer.endReplaceGroup()
            val annotatedText = composer.string(R.string.chatbot_choose_keyboard)
            builder.append(annotatedText)
            val text = builder.toAnnotatedString()
            composer.endReplaceGroup()
            composer.render {
                Column(circleBackground, Arrangement.Top, Alignment.Start) {
                    Text(text, Modifier.padding(12.dp, 10.dp), textAlign = TextAlign.Start, style = Typography.labelMediumStyle)
                    // The bottom padding is 16 dp here, against 10 dp in switcherSlot, so this
                    // illustration sits further from the card edge.
                    Image(painterResource(R.drawable.ic_choose_keyboard_illustration), "illustration", Modifier.fillMaxWidth(1.0f).padding(12.dp, 0.dp, 12.dp, 16.dp), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
    /**
     * Inline image for the "messengerIcons" marker. It fills the 180 by 22 sp placeholder that
     * messengerSlot gives it.
     */
    val illustrationSlot = inlineSlot(873502682) { title: String, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.render { Image(painterResource(R.drawable.ic_messenger_icons), "illustration", Modifier.fillMaxSize(1.0f)) }
        }
    }
    /**
     * A card with a hint line, then a short spacer line, then a strip of icons inserted as inline
     * content on the last line.
     */
    val messengerSlot = rowSlot(-806858624) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = modifier.background(ColorTokens.messageBackground, RoundedCornerShape(20))
            composer.startReplaceGroup(-1359137618)
            val builder = AnnotatedString.Builder()
            val annotatedText = composer.string(R.string.chatbot_globe_hint)
            builder.append(annotatedText)
            builder.append("\n")
            // Only the second newline carries the 10 sp size, so the empty line between the hint
            // and the icon strip is sized by that span rather than by the label style.
            val spanStart = builder.pushStyle(SpanStyle(fontSize = 10.sp))
            try {
                builder.append("\n")
            } finally {
                builder.pop(spanStart)
            }
            val linkStyles = "messengerIcons"
            builder.appendInlineContent(linkStyles)
            val text = builder.toAnnotatedString()
            composer.endReplaceGroup()
            // The placeholder is measured in sp, so the icon strip scales with the user's font
            // scale. 180 by 22 keeps a width-to-height ratio of about 8.2, and Center aligns it on
            // the line's middle.
            val messengerContent = InlineTextContent(Placeholder(180.sp, 22.sp, PlaceholderVerticalAlign.Center), illustrationSlot)
            val linkSpecs = mapOf(Pair(linkStyles, messengerContent))
            val alignment = Alignment.CenterStart
            composer.render {
                Box(boxBorder, Alignment.TopStart) {
                    // align belongs to the Box content scope here. CenterStart on this child
                    // overrides the box's TopStart default for the text alone.
                    Text(text, modifier.align(alignment).padding(12.dp, 10.dp), inlineContent = linkSpecs, style = Typography.labelMediumStyle)
                }
            }
        }
    }
    /**
     * A card with plain text, then a semibold run, then plain text again, and no image.
     */
    val textSlot = rowSlot(1713186528) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = modifier.background(ColorTokens.messageBackground, RoundedCornerShape(20))
            composer.startReplaceGroup(-397471100)
            val builder = AnnotatedString.Builder()
            builder.append(composer.string(R.string.chatbot_open_prefix) + " ")
            composer.startReplaceGroup(-397467259)
            val boldStart = builder.pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
            try {
                val boldText = composer.string(R.string.chatbot_open_bold)
                // The space after the bold word is appended inside the span, so the semibold run
                // includes it and the following text needs no leading space.
                builder.append(boldText + " ")
            } finally {
                builder.pop(boldStart)
            }
            composer.endReplaceGroup()
            val annotatedText = composer.string(R.string.chatbot_open_rest)
            builder.append(annotatedText)
            val text = builder.toAnnotatedString()
            composer.endReplaceGroup()
            val alignment = Alignment.CenterStart
            composer.render {
                Box(boxBorder, Alignment.TopStart) {
                    Text(text, modifier.align(alignment).padding(12.dp, 10.dp), style = Typography.labelMediumStyle)
                }
            }
        }
    }
    /**
     * A card with plain text followed by a semibold run that ends the sentence. Here the
     * separating space is on the plain part.
     */
    val textOnlySlot = rowSlot(61973674) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = modifier.background(ColorTokens.messageBackground, RoundedCornerShape(20))
            composer.startReplaceGroup(564178513)
            val builder = AnnotatedString.Builder()
            val regularText = composer.string(R.string.chatbot_regular_text)
            builder.append(regularText + " ")
            composer.startReplaceGroup(564182432)
            val boldStart = builder.pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
            try {
                val boldText = composer.string(R.string.chatbot_bold_text)
                builder.append(boldText)
            } finally {
                builder.pop(boldStart)
            }
            composer.endReplaceGroup()
            // The semibold span is popped before this point, so toAnnotatedString returns the
            // complete text with one closed bold range.
            val text = builder.toAnnotatedString()
            composer.endReplaceGroup()
            val alignment = Alignment.CenterStart
            composer.render {
                Box(boxBorder, Alignment.TopStart) {
                    Text(text, modifier.align(alignment).padding(12.dp, 10.dp), style = Typography.labelMediumStyle)
                }
            }
        }
    }
}

/** A lowered slot with a row scope, typed as the composable lambda its callers take. */
@Suppress("UNCHECKED_CAST")
private fun rowSlot(key: Int, block: (RowScope, Composer, Int) -> Unit): @Composable RowScope.() -> Unit =
    composable(composableLambdaInstance(key, false, block))

/** A lowered inline-text slot (InlineTextContent's children), typed as a composable lambda. */
@Suppress("UNCHECKED_CAST")
private fun inlineSlot(key: Int, block: (String, Composer, Int) -> Unit): @Composable (String) -> Unit =
    composable(composableLambdaInstance(key, false, block))

/**
 * The lambda under the composable type its callers take. A cast to a function type checks the
 * arity, which a ComposableLambda (every FunctionN at once) reports as 2; this cast does not.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> composable(lambda: Any): T = lambda as T

/** Runs [content] with this composer, for the library composables these lowered slots call. */
private fun Composer.render(content: @Composable () -> Unit) {
    // A composable lambda of type () -> Unit is called at run time as a function of Composer and
    // changed flags. Passing 0 as changed gives the content no stability information, so it is
    // never treated as unchanged.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Any?)(this, 0)
}

/** stringResource, read with this composer. */
private fun Composer.string(id: Int): String {
    var text = ""
    // render runs the lambda synchronously, so the text is set when render returns and can be
    // returned as is.
    render { text = stringResource(id) }
    return text
}
