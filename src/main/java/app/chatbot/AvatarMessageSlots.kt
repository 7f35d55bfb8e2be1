package app.chatbot

import kotlin.Pair
import unnamed.ColorTokens
import unnamed.Typography
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.InlineTextContentKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlin.collections.MapsKt

object AvatarMessageSlots {
    val iconSlot = ComposableLambdaImpl(-1286785264, false) { title: String, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImageKt.a(PainterResources_androidKt.a(2131231409, composer, 0), "icon", SizeKt.c(Modifier, 1.0f), null, null, 0.0f, null, composer, 432, 120)
        }
    }
    /**
     * This builds one annotated string with the "swicherIcon" marker between plain and styled
     * pieces. It then draws that text with an illustration under it.
     */
    val switcherSlot = ComposableLambdaImpl(-491183450, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = BackgroundKt.b(modifier, ColorTokens.messageBackground, RoundedCornerShapeKt.c(20))
            val outerChange = SizeKt.e(boxBorder, 1.0f)
            val end = Alignment.a_2.m
            val start = RowKt.a(Arrangement.c, end, composer, 0)
            val componentHashCode = composer.compoundKeyHash
            val switcherState = composer.currentCompositionLocalMap
            val reUseLocal = ComposedModifierKt.d(composer, outerChange)
            val behavior = ComposeUiNode.Constructor
            // If composer.applier returns null, invalidApplier() runs and a NullPointerException is always
            // thrown, so nothing below ever runs in that case.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Exactly one of composer.createNode(behavior) or composer.useNode() is called, chosen by
            // composer.inserting.
            if (composer.inserting) {
                composer.createNode(behavior)
            } else {
                composer.useNode()
            }
            Updater.a(composer, start, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, switcherState, ComposeUiNode.SetResolvedCompositionLocals)
            val depth = ComposeUiNode.SetCompositeKeyHash
            // D.d0_2.b runs when composer.inserting is true or when composer.rememberedValue() differs from the value
            // read from composer.compoundKeyHash at the top of this slot.
            if (composer.inserting || composer.rememberedValue() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            Updater.a(composer, reUseLocal, ComposeUiNode.SetModifier)
            // This composer.J is closed by the last composer.D before TextKt.c. Each inner
            // composer.J is closed by the composer.D right after its finally block.
            composer.startReplaceGroup(50863037)
            val builder = AnnotatedString.a_2()
            val str = "swicherIcon"
            // Spaces sit at every boundary so the pieces come out one space apart, as in "A " +
            // marker + " B " + "C " + "D" + " E".
            builder.c(StringResources_androidKt.b(composer, 2131952289) + " ")
            // The same str value is the key in linkSpecs, so the marker and its entry cannot
            // diverge.
            InlineTextContentKt.a(builder, str)
            builder.c(" " + StringResources_androidKt.b(composer, 2131952290) + " ")
            composer.startReplaceGroup(50871817)
            val i = FontWeight.o
            // The value returned by builder.g always goes back to builder.e in finally, even if
            // fetching or appending the text throws.
            val spanStart = builder.g(SpanStyle(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                builder.c(StringResources_androidKt.b(composer, 2131952291) + " ")
            } finally {
                builder.e(spanStart)
            }
            composer.endReplaceGroup()
            var annotatedText = StringResources_androidKt.b(composer, 2131952292)
            builder.c(annotatedText)
            composer.startReplaceGroup(50880937)
            val boldEndStart = builder.g(SpanStyle(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldEndText = StringResources_androidKt.b(composer, 2131952293)
                // The leading space separates this piece from the plain text just before it, which
                // was appended without a trailing space.
                annotatedText = " " + boldEndText
                builder.c(annotatedText)
            } finally {
                builder.e(boldEndStart)
            }
            composer.endReplaceGroup()
            val text = builder.h()
            composer.endReplaceGroup()
            // iconSlot is wrapped with Placeholder built from 25 and 19, and linkSpecs maps the marker
            // key to this content.
            val switcherContent = InlineTextContent(Placeholder(25.sp, 19.sp, 7), iconSlot)
            val linkSpecs = MapsKt.b(Pair(str, switcherContent))
            TextKt.c(text, PaddingKt.h(modifier, 12.0f, 10.0f), 0L, 0L, 0L, TextAlign(5), 0L, 0, false, 0, 0, linkSpecs, null, Typography.labelMediumStyle, composer, 48, 0, 97788)
            ImageKt.a(PainterResources_androidKt.a(2131230875, composer, 0), "illustration", PaddingKt.k(SizeKt.e(modifier, 1.0f), 12.0f, 0.0f, 12.0f, 10.0f, 2), null, ContentScale.a_2.d, 0.0f, null, composer, 25008, 104)
            composer.endNode()
        }
    }
    /**
     * This slot uses the same setup as switcherSlot but has no marker, and null is passed where
     * linkSpecs went. The text is one styled piece with a trailing space, followed by plain text.
     */
    val illustrationTextSlot = ComposableLambdaImpl(1898263769, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val circleBackground = BackgroundKt.b(modifier, ColorTokens.messageBackground, RoundedCornerShapeKt.c(20))
            val end = Alignment.a_2.m
            val start = RowKt.a(Arrangement.c, end, composer, 0)
            val componentHashCode = composer.compoundKeyHash
            val switcherState = composer.currentCompositionLocalMap
            val illustrationRes = ComposedModifierKt.d(composer, circleBackground)
            val behavior = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(behavior)
            } else {
                composer.useNode()
            }
            Updater.a(composer, start, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, switcherState, ComposeUiNode.SetResolvedCompositionLocals)
            val depth = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            Updater.a(composer, illustrationRes, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(1012555693)
            val builder = AnnotatedString.a_2()
            composer.startReplaceGroup(1012556930)
            val i = FontWeight.o
            // spanStart is always handed back to builder.e in finally, so the plain text appended
            // afterwards falls outside it.
            val spanStart = builder.g(SpanStyle(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                builder.c(StringResources_androidKt.b(composer, 2131952295) + " ")
            } finally {
                builder.e(spanStart)
            }
            composer.endReplaceGroup()
            val annotatedText = StringResources_androidKt.b(composer, 2131952296)
            builder.c(annotatedText)
            val text = builder.h()
            composer.endReplaceGroup()
            TextKt.c(text, PaddingKt.h(modifier, 12.0f, 10.0f), 0L, 0L, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 48, 0, 130556)
            ImageKt.a(PainterResources_androidKt.a(2131230874, composer, 0), "illustration", PaddingKt.k(SizeKt.e(modifier, 1.0f), 12.0f, 0.0f, 12.0f, 16.0f, 2), null, ContentScale.a_2.d, 0.0f, null, composer, 25008, 104)
            composer.endNode()
        }
    }
    /**
     * This is the content bound to the "messengerIcons" key in messengerSlot.
     */
    val illustrationSlot = ComposableLambdaImpl(873502682, false) { title: String, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImageKt.a(PainterResources_androidKt.a(2131231606, composer, 0), "illustration", SizeKt.c(Modifier, 1.0f), null, null, 0.0f, null, composer, 432, 120)
        }
    }
    val messengerSlot = ComposableLambdaImpl(-806858624, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = BackgroundKt.b(modifier, ColorTokens.messageBackground, RoundedCornerShapeKt.c(20))
            val end = Alignment.a_2.a
            val start = BoxKt.e(end, false)
            val componentHashCode = composer.compoundKeyHash
            val switcherState = composer.currentCompositionLocalMap
            val illustrationRes = ComposedModifierKt.d(composer, boxBorder)
            val behavior = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(behavior)
            } else {
                composer.useNode()
            }
            Updater.a(composer, start, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, switcherState, ComposeUiNode.SetResolvedCompositionLocals)
            val depth = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            Updater.a(composer, illustrationRes, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1359137618)
            val builder = AnnotatedString.a_2()
            val annotatedText = StringResources_androidKt.b(composer, 2131952309)
            builder.c(annotatedText)
            // The first "\n" ends the message text. Only the second "\n" is inside the span, so
            // that style touches that line break alone and the marker starts on the line after it.
            builder.c("\n")
            val spanStart = builder.g(SpanStyle(0L, 10.sp, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533))
            try {
                builder.c("\n")
            } finally {
                builder.e(spanStart)
            }
            val linkStyles = "messengerIcons"
            // linkStyles serves both as the marker here and as the linkSpecs key, so the two
            // cannot diverge.
            InlineTextContentKt.a(builder, linkStyles)
            val text = builder.h()
            composer.endReplaceGroup()
            val messengerContent = InlineTextContent(Placeholder(180.sp, 22.sp, 4), illustrationSlot)
            val linkSpecs = MapsKt.b(Pair(linkStyles, messengerContent))
            val alignment = Alignment.a_2.d
            val boxScope = BoxScopeInstance.a
            TextKt.c(text, PaddingKt.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, linkSpecs, null, Typography.labelMediumStyle, composer, 0, 0, 98300)
            composer.endNode()
        }
    }
    /**
     * The text is plain, then styled with a trailing space, then plain. There is no marker, so
     * null is passed where linkSpecs went.
     */
    val textSlot = ComposableLambdaImpl(1713186528, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = BackgroundKt.b(modifier, ColorTokens.messageBackground, RoundedCornerShapeKt.c(20))
            val end = Alignment.a_2.a
            val start = BoxKt.e(end, false)
            val componentHashCode = composer.compoundKeyHash
            val switcherState = composer.currentCompositionLocalMap
            val illustrationRes = ComposedModifierKt.d(composer, boxBorder)
            val behavior = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(behavior)
            } else {
                composer.useNode()
            }
            Updater.a(composer, start, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, switcherState, ComposeUiNode.SetResolvedCompositionLocals)
            val depth = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            Updater.a(composer, illustrationRes, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-397471100)
            val builder = AnnotatedString.a_2()
            builder.c(StringResources_androidKt.b(composer, 2131952297) + " ")
            composer.startReplaceGroup(-397467259)
            val boldStart = builder.g(SpanStyle(0L, 0L, FontWeight.o, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldText = StringResources_androidKt.b(composer, 2131952298)
                builder.c(boldText + " ")
            } finally {
                builder.e(boldStart)
            }
            composer.endReplaceGroup()
            val annotatedText = StringResources_androidKt.b(composer, 2131952299)
            builder.c(annotatedText)
            val text = builder.h()
            composer.endReplaceGroup()
            val alignment = Alignment.a_2.d
            val boxScope = BoxScopeInstance.a
            TextKt.c(text, PaddingKt.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 0, 0, 131068)
            composer.endNode()
        }
    }
    /**
     * The text is plain, one space, then styled. Nothing follows the styled piece, so it has no
     * trailing space.
     */
    val textOnlySlot = ComposableLambdaImpl(61973674, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxBorder = BackgroundKt.b(modifier, ColorTokens.messageBackground, RoundedCornerShapeKt.c(20))
            val end = Alignment.a_2.a
            val start = BoxKt.e(end, false)
            val componentHashCode = composer.compoundKeyHash
            val switcherState = composer.currentCompositionLocalMap
            val illustrationRes = ComposedModifierKt.d(composer, boxBorder)
            val behavior = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(behavior)
            } else {
                composer.useNode()
            }
            Updater.a(composer, start, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, switcherState, ComposeUiNode.SetResolvedCompositionLocals)
            val depth = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            Updater.a(composer, illustrationRes, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(564178513)
            val builder = AnnotatedString.a_2()
            val regularText = StringResources_androidKt.b(composer, 2131952301)
            builder.c(regularText + " ")
            composer.startReplaceGroup(564182432)
            val boldStart = builder.g(SpanStyle(0L, 0L, FontWeight.o, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldText = StringResources_androidKt.b(composer, 2131952302)
                builder.c(boldText)
            } finally {
                builder.e(boldStart)
            }
            composer.endReplaceGroup()
            val text = builder.h()
            composer.endReplaceGroup()
            val alignment = Alignment.a_2.d
            val boxScope = BoxScopeInstance.a
            TextKt.c(text, PaddingKt.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 0, 0, 131068)
            composer.endNode()
        }
    }
}
