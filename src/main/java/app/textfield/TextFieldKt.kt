/*
 * Builds text-field composables, plus a label and a clear icon, by following Compose's
 * restart-group protocol directly. Each composable opens a restart group, folds r.changed results
 * for its parameters into three-bit slots of Int flag words, and skips to the group end when the
 * masked words show no change and the composer is skipping. Otherwise it substitutes default
 * arguments, reads per-call objects such as callbacks, interaction sources and FocusRequesters
 * from remembered slots, and forwards everything with a content lambda to a lower-level field. The
 * text fields add their FocusRequester to the modifier chain and hand the same requester to their
 * decoration or trailing-icon lambda. Each composable that opens a restart group ends by storing a
 * restart object that replays it with the resolved values.
 */
@file:JvmName("TextFieldKt")

package app.textfield

import M.P0_2
import M.Q0_2
import M.U1_2
import R.K4_2
import R.q0_2
import R.u4_2
import W.I_2
import W0.X_2
import androidx.compose.ui.Modifier
import kotlin.Unit
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.FocusInteractionKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.focus.FocusRequester

/**
 * Lays out a label by passing modifier1 and a TextLabelContent lambda, keyed 1456792625, to
 * D.l_2.a. Bits of flags2 mark arguments left at their defaults: 2 for modifier, 16 for
 * letterSpacing, 32 for lineHeight, 2048 for spacing, 8192 for minLines and 65536 for maxLines. A
 * set bit marks that slot without calling r.changed and lets the defaults pass below replace the
 * value. For example, flags2 = 2 turns modifier into Modifier on that pass, while letterSpacing
 * keeps the caller's value.
 */
fun TextLabel(text: String, modifier: Modifier, alpha: Float, fontSize: Long, letterSpacing: Long, lineHeight: Long, baselineOffset: Long, spacing: Int, onClick: Long, minLines: Int, onValueChange: (Unit) -> Unit, style: TextStyle, maxLines: Int, n: Composer, changedFlags: Int, defaultFlags: Int, flags2: Int) {
    var modifier1 = modifier
    var alpha1 = alpha
    var letterSpacing1 = letterSpacing
    var lineHeight1 = lineHeight
    var baselineOffset1 = baselineOffset
    var spacing1 = spacing
    var onClick1 = onClick
    var maxLines1 = maxLines
    var minLines1 = minLines
    val r = n.startRestartGroup(-1583206585)
    var i6: Int
    // The text slot sits in bits 1 to 3. When changedFlags leaves it empty, r.changed(text)
    // decides: 4 for a changed value and 2 for the same one, so unchanged text with changedFlags =
    // 0 gives i6 = 2. A caller that already filled the slot keeps its own bits.
    if ((changedFlags and 6) == 0) {
        i6 = 2
        if (r.changed(text)) {
            i6 = 4
        }
        i6 = i6 or changedFlags
    } else {
        i6 = changedFlags
    }
    val i7 = flags2 and 2
    if (i7 != 0) {
        i6 = i6 or 48
    } else if ((changedFlags and 48) == 0) {
        i6 = i6 or (if (r.changed(modifier)) 32 else 16)
    }
    // The 384 slot is marked without calling r.changed, and fontSize is compared through r.d only
    // when changedFlags leaves bits 10 and 11 clear.
    var i8 = i6 or 384
    if ((changedFlags and 3072) == 0) {
        i8 = i8 or (if (r.d(fontSize)) 2048 else 1024)
    }
    val i9 = flags2 and 16
    if (i9 != 0) {
        i8 = i8 or 24576
    } else if ((changedFlags and 24576) == 0) {
        i8 = i8 or (if (r.d(letterSpacing)) 16384 else 8192)
    }
    val i10 = flags2 and 32
    if (i10 != 0) {
        i8 = i8 or 196608
    } else if ((changedFlags and 196608) == 0) {
        i8 = i8 or (if (r.d(lineHeight)) 131072 else 65536)
    }
    // 920125440 fills the higher slots of the first word without any comparison, and each of those
    // slots has its middle-low bit set. Whether this word fails the skip test therefore depends
    // only on text, modifier, fontSize, letterSpacing, lineHeight and the low bit of changedFlags.
    val i12 = i8 or 920125440
    val i13 = defaultFlags or 6
    // spacing is compared only when flags2 bit 2048 is clear. A defaulted spacing reads 16, the
    // same value as an unchanged one.
    val i14 = if (((flags2 and 2048) == 0) && r.changed(spacing)) 32 else 16
    val i15 = i13 or i14
    var i16 = i15 or 384
    val i17 = flags2 and 8192
    if (i17 != 0) {
        i16 = i15 or 3456
    } else if ((defaultFlags and 3072) == 0) {
        i16 = i16 or (if (r.changed(minLines)) 2048 else 1024)
    }
    // style is always checked, whatever the flags say: 131072 when r.changed(style) holds, 65536
    // otherwise.
    val i18 = i16 or 24576 or (if (!r.changed(style)) 65536 else 131072)
    val i19 = flags2 and 65536
    var i18b = i18
    if (i19 != 0) {
        i18b = i18b or 1572864
    } else if ((defaultFlags and 1572864) == 0) {
        i18b = i18b or (if (r.changed(maxLines)) 1048576 else 524288)
    }
    var function1: (Unit) -> Unit
    // Nothing changed: skip this recomposition
    if (((i12 and 306783379) == 306783378) && (((i18b and 599187) == 599186) && r.skipping)) {
        r.skipToGroupEnd()
        function1 = onValueChange
    } else {
        r.r0()
        // Defaults are filled when the low bit of changedFlags is clear or r.c0() holds. Otherwise
        // the group is skipped and the caller's onValueChange is kept as function1.
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            if (i7 != 0) {
                modifier1 = Modifier
            }
            alpha1 = 5f
            if (i9 != 0) {
                letterSpacing1 = 8.sp
            }
            if (i10 != 0) {
                lineHeight1 = Color.h
            }
            baselineOffset1 = e1.p_2.c
            if (((flags2 and 2048) != 0)) {
                spacing1 = 5
            }
            if (i17 != 0) {
                minLines1 = Int.MAX_VALUE
            }
            r.startReplaceGroup(1091914700)
            // The callback is created only while the slot holds Composer.Empty. After that the stored
            // instance comes back, so function1 is the same object on every pass.
            var o: Any? = r.rememberedValue()
            if (o == Composer.Empty) {
                o = DefaultTextLabelCallback()
                r.updateRememberedValue(o)
            }
            function1 = o as (Unit) -> Unit
            r.endReplaceGroup()
            if (i19 != 0) {
                maxLines1 = 1
            }
            onClick1 = baselineOffset1
        } else {
            r.skipToGroupEnd()
            function1 = onValueChange
        }
        r.U()
        val i20 = spacing1
        // (i12 shr 3) and 14 moves the modifier slot from bits 4 to 6 down to bits 1 to 3. An
        // unchanged modifier holds 16 there, which becomes 2 after the shift.
        D.l_2.a(modifier1, null, ComposableLambdaKt.c(1456792625, TextLabelContent(fontSize, alpha1, text, lineHeight1, baselineOffset1, i20, onClick1, maxLines1, minLines1, function1, style, letterSpacing1), r), r, (((i12 shr 3) and 14) or 3072))
        spacing1 = i20
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        // The restart object captures the resolved values, such as modifier1 and function1,
        // together with the original flag words, so a replay starts from the values this pass
        // settled on.
        r0.d = TextLabelRestart(text, modifier1, alpha1, fontSize, letterSpacing1, lineHeight1, baselineOffset1, spacing1, onClick1, minLines1, function1, style, maxLines1, changedFlags, defaultFlags, flags2)
    }
}

/**
 * Forwards a TextFieldValue field to BasicTextFieldKt.a with an OutlinedTextFieldDecoration lambda
 * keyed 526763226. defaultFlags bit 64 replaces colors with Q0_2.e, and bit 128 replaces
 * decorationBox with P0_2.b. On any defaults pass, whatever the caller passed, minLines follows
 * singleLine, maxLines becomes 1, enabled becomes true and visualTransformation becomes X_2.a_2.a.
 */
fun OutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle, colors: Q0_2, decorationBox: P0_2, singleLine: Boolean, minLines: Int, maxLines: Int, visualTransformation: X_2, label: (Unit) -> Unit, interactionSource: MutableInteractionSource, shape: SolidColor, border: ComposableLambdaImpl, b: FocusRequester, colorsOverride: q0_2, n: Composer, changedFlags: Int, defaultFlags: Int) {
    var enabled1 = enabled
    var colors1 = colors
    var decorationBox1 = decorationBox
    var minLines1 = minLines
    var maxLines1 = maxLines
    val r = n.startRestartGroup(113345565)
    // value, modifier and textStyle are compared on every call, while 27648 marks two slots as
    // unchanged without a check. changedFlags is or-ed in first, so a caller's own marks survive.
    val i4 = changedFlags or (if (r.changed(value)) 4 else 2) or (if (r.changed(modifier)) 256 else 128) or 27648 or (if (r.changed(textStyle)) 131072 else 65536)
    val i5 = defaultFlags and 64
    // With bit 64 set, the colors slot is marked 1572864 and r.changed(colors) is not called. For
    // example, defaultFlags = 64 gives i6 = i4 or 1572864.
    var i6 = if (i5 != 0) i4 or 1572864 else i4 or (if (r.changed(colors)) 1048576 else 524288)
    val i7 = defaultFlags and 128
    val i8 = if (i7 != 0) i6 or 12582912 else i6 or (if (r.changed(decorationBox)) 8388608 else 4194304)
    val i9 = i8 or 268435456
    val i10 = (if (r.changed(shape)) 16384 else 8192) or 5967286
    var visualTransformation1: X_2
    var label1: (Unit) -> Unit
    var interactionSource1: MutableInteractionSource
    var b1: FocusRequester
    var colorsOverride1: q0_2
    // Nothing changed: skip this recomposition
    if (((306783379 and i9) == 306783378) && (((4793491 and i10) == 4793490) && r.skipping)) {
        r.skipToGroupEnd()
        visualTransformation1 = visualTransformation
        label1 = label
        interactionSource1 = interactionSource
        b1 = b
        colorsOverride1 = colorsOverride
    } else {
        r.r0()
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            colors1 = if (i5 != 0) Q0_2.e else colors1
            decorationBox1 = if (i7 != 0) P0_2.b else decorationBox1
            minLines1 = if (singleLine) 1 else Int.MAX_VALUE
            // Bits 28 to 30 of i9 are cleared before i9 is forwarded, so the 268435456 mark forced
            // above never reaches BasicTextFieldKt.a.
            val i11 = i9 and 1879048192.inv()
            r.startReplaceGroup(57011712)
            var o: Any? = r.rememberedValue()
            val a1 = Composer.Empty
            if (o == a1) {
                o = OutlinedTextFieldDefaultCallback()
                r.updateRememberedValue(o)
            }
            label1 = o as (Unit) -> Unit
            // The interaction source and focus requester come from the next remembered slots of
            // the same replace group. The value from U1_2.a(r) or M.M_2.b(r) is used only when a
            // slot still reads Composer.Empty; otherwise the stored object is cast and reused.
            val o1 = ComposeGroups.nextRememberedValue(r, false, 57013477)
            interactionSource1 = (if (o1 == a1) U1_2.a(r) else o1) as MutableInteractionSource
            val o2 = ComposeGroups.nextRememberedValue(r, false, 57022107)
            b1 = (if (o2 == a1) M.M_2.b(r) else o2) as FocusRequester
            r.endReplaceGroup()
            colorsOverride1 = createTextFieldColors(r)
            visualTransformation1 = X_2.a_2.a
            val i12 = i10 and 29360128.inv()
            maxLines1 = 1
            enabled1 = true
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            // b1 is added to the caller's modifier and also passed to OutlinedTextFieldDecoration,
            // together with w0, the value FocusInteractionKt.a derives from interactionSource1.
            BasicTextFieldKt.a(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled1, textStyle, colors1, decorationBox1, singleLine, minLines1, maxLines1, visualTransformation1, label1, interactionSource1, shape, ComposableLambdaKt.c(526763226, OutlinedTextFieldDecoration(value, colorsOverride1, border, onValueChange, b1, w0), r), r, (i11 and 2147482750) or 0, (((i12 and 57344) or 200118) or 0) or 0, 0)
        } else {
            // On this path the caller's arguments pass through unchanged and the same
            // BasicTextFieldKt.a call is made. The two branches differ only in the default
            // substitutions.
            r.skipToGroupEnd()
            visualTransformation1 = visualTransformation
            label1 = label
            b1 = b
            interactionSource1 = interactionSource
            colorsOverride1 = colorsOverride
            val i11 = i9 and 1879048192.inv()
            val i12 = i10 and 29360128.inv()
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            BasicTextFieldKt.a(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled1, textStyle, colors1, decorationBox1, singleLine, minLines1, maxLines1, visualTransformation1, label1, interactionSource1, shape, ComposableLambdaKt.c(526763226, OutlinedTextFieldDecoration(value, colorsOverride1, border, onValueChange, b1, w0), r), r, (i11 and 2147482750) or 0, (((i12 and 57344) or 200118) or 0) or 0, 0)
        }
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        r0.d = OutlinedTextFieldRestart(value, onValueChange, modifier, enabled1, textStyle, colors1, decorationBox1, singleLine, minLines1, maxLines1, visualTransformation1, label1, interactionSource1, shape, border, b1, colorsOverride1, changedFlags, defaultFlags)
    }
}

/**
 * Follows the same pattern as OutlinedTextField for a String, forwarding to BasicTextFieldKt.b
 * with a StringTextFieldDecoration lambda keyed 1972472013. There are no default-flag bits, so
 * colors, decorationBox and minLines always come from the caller. A defaults pass replaces only
 * label, interactionSource, b, colorsOverride, visualTransformation, maxLines and enabled.
 */
fun StringTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle, colors: Q0_2, decorationBox: P0_2, singleLine: Boolean, minLines: Int, maxLines: Int, visualTransformation: X_2, label: (Unit) -> Unit, interactionSource: MutableInteractionSource, shape: SolidColor, border: ComposableLambdaImpl, b: FocusRequester, colorsOverride: q0_2, n: Composer, changedFlags: Int) {
    var enabled1 = enabled
    var maxLines1 = maxLines
    val r = n.startRestartGroup(2111191824)
    val i3 = changedFlags or (if (r.changed(value)) 4 else 2) or (if (r.changed(modifier)) 256 else 128) or 27648 or (if (r.changed(textStyle)) 131072 else 65536) or (if (r.changed(decorationBox)) 8388608 else 4194304)
    val i4 = (if (r.changed(shape)) 16384 else 8192) or 5967286
    var visualTransformation1: X_2
    var label1: (Unit) -> Unit
    var interactionSource1: MutableInteractionSource
    var b1: FocusRequester
    var colorsOverride1: q0_2
    // Nothing changed: skip this recomposition
    if (((306783379 and i3) == 306783378) && (((4793491 and i4) == 4793490) && r.skipping)) {
        r.skipToGroupEnd()
        visualTransformation1 = visualTransformation
        label1 = label
        interactionSource1 = interactionSource
        b1 = b
        colorsOverride1 = colorsOverride
    } else {
        r.r0()
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            r.startReplaceGroup(56929984)
            var o: Any? = r.rememberedValue()
            val a1 = Composer.Empty
            if (o == a1) {
                o = StringTextFieldDefaultCallback()
                r.updateRememberedValue(o)
            }
            label1 = o as (Unit) -> Unit
            val o1 = ComposeGroups.nextRememberedValue(r, false, 56931749)
            interactionSource1 = (if (o1 == a1) U1_2.a(r) else o1) as MutableInteractionSource
            val o2 = ComposeGroups.nextRememberedValue(r, false, 56940379)
            b1 = (if (o2 == a1) M.M_2.b(r) else o2) as FocusRequester
            r.endReplaceGroup()
            colorsOverride1 = createTextFieldColors(r)
            visualTransformation1 = X_2.a_2.a
            maxLines1 = 1
            enabled1 = true
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            BasicTextFieldKt.b(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled1, textStyle, colors, decorationBox, singleLine, minLines, maxLines1, visualTransformation1, label1, interactionSource1, shape, ComposableLambdaKt.c(1972472013, StringTextFieldDecoration(value, colorsOverride1, border, onValueChange, b1, w0), r), r, (i3 and 2147482750) or 0, (((i4 and 57344) or 200118) or 0) or 0, 0)
        } else {
            r.skipToGroupEnd()
            visualTransformation1 = visualTransformation
            label1 = label
            interactionSource1 = interactionSource
            b1 = b
            colorsOverride1 = colorsOverride
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            BasicTextFieldKt.b(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled1, textStyle, colors, decorationBox, singleLine, minLines, maxLines1, visualTransformation1, label1, interactionSource1, shape, ComposableLambdaKt.c(1972472013, StringTextFieldDecoration(value, colorsOverride1, border, onValueChange, b1, w0), r), r, (i3 and 2147482750) or 0, (((i4 and 57344) or 200118) or 0) or 0, 0)
        }
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        r0.d = StringTextFieldRestart(value, onValueChange, modifier, enabled1, textStyle, colors, decorationBox, singleLine, minLines, maxLines1, visualTransformation1, label1, interactionSource1, shape, border, b1, colorsOverride1, changedFlags)
    }
}

/**
 * Forwards a TextFieldValue to K4_2.a with a BasicTextFieldTrailingIcon lambda keyed 864773109,
 * built from value, onValueChange, the focus requester and w0. On a defaults pass, textStyle comes
 * from r.K(TextKt.a_5), colors from Q0_2.e and shape from a new P0_2(63, null); minLines follows
 * singleLine and maxLines becomes 1. enabled and colorsOverride are always the caller's.
 */
fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle, decorationBox: Function2<*, *, *>, visualTransformation: X_2, colors: Q0_2, shape: P0_2, singleLine: Boolean, minLines: Int, maxLines: Int, interactionSource: MutableInteractionSource, keyboardActions: Shape, b: FocusRequester, colorsOverride: q0_2, n: Composer, changedFlags: Int) {
    var minLines1 = minLines
    var maxLines1 = maxLines
    val r = n.startRestartGroup(77288014)
    // onValueChange is compared by instance and enabled by value. 907632640 marks further slots of
    // the first word without a check.
    val i3 = changedFlags or (if (r.changed(value)) 4 else 2) or (if (r.changedInstance(onValueChange)) 32 else 16) or (if (r.changed(modifier)) 256 else 128) or (if (r.changed(enabled)) 2048 else 1024) or 907632640
    val i4 = (if (r.changed(keyboardActions)) 8388608 else 4194304) or 102444214 or (if (r.changed(colorsOverride)) 536870912 else 268435456)
    var textStyle1: TextStyle
    var visualTransformation1: X_2
    var colors1: Q0_2
    var shape1: P0_2
    var interactionSource1: MutableInteractionSource
    var b1: FocusRequester
    // Nothing changed: skip this recomposition
    if (((306783379 and i3) == 306783378) && (((306783379 and i4) == 306783378) && r.skipping)) {
        r.skipToGroupEnd()
        textStyle1 = textStyle
        visualTransformation1 = visualTransformation
        colors1 = colors
        shape1 = shape
        interactionSource1 = interactionSource
        b1 = b
    } else {
        r.r0()
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            textStyle1 = r.K(TextKt.a_5) as TextStyle
            // i5 is i3 with bits 16 to 18 cleared before those flags are forwarded.
            val i5 = i3 and 458752.inv()
            colors1 = Q0_2.e
            shape1 = P0_2(63, null)
            minLines1 = if (singleLine) 1 else Int.MAX_VALUE
            val i6 = i4 and 58240.inv()
            r.startReplaceGroup(-860229067)
            val o = r.rememberedValue()
            val a1 = Composer.Empty
            // The first slot is read directly with r.rememberedValue(), the second through the helper. Both stay
            // inside the J/T(false) group.
            interactionSource1 = (if (o == a1) U1_2.a(r) else o) as MutableInteractionSource
            val o1 = ComposeGroups.nextRememberedValue(r, false, -860222357)
            b1 = (if (o1 == a1) M.M_2.b(r) else o1) as FocusRequester
            r.endReplaceGroup()
            visualTransformation1 = X_2.a_2.a
            maxLines1 = 1
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            // (i6 shl 3) and 234881024 moves bits 22 to 24 of i6 up to bits 25 to 27 in the second
            // flag word given to K4_2.a.
            K4_2.a(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled, textStyle1, decorationBox, ComposableLambdaKt.c(864773109, BasicTextFieldTrailingIcon(value, onValueChange, b1, w0), r), visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, colorsOverride, r, ((i5 and 14) or 805306368 or (i5 and 112) or (i5 and 7168) or 114843648) or 0, (((i6 shl 3) and 234881024) or 14180790 or (i6 and 1879048192)) or 0)
        } else {
            r.skipToGroupEnd()
            textStyle1 = textStyle
            visualTransformation1 = visualTransformation
            colors1 = colors
            shape1 = shape
            interactionSource1 = interactionSource
            val i5 = i3 and 458752.inv()
            val i6 = i4 and 58240.inv()
            b1 = b
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            K4_2.a(value, onValueChange, modifier.then(FocusRequesterModifierKt.a(Modifier, b1)), enabled, textStyle1, decorationBox, ComposableLambdaKt.c(864773109, BasicTextFieldTrailingIcon(value, onValueChange, b1, w0), r), visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, colorsOverride, r, ((i5 and 14) or 805306368 or (i5 and 112) or (i5 and 7168) or 114843648) or 0, (((i6 shl 3) and 234881024) or 14180790 or (i6 and 1879048192)) or 0)
        }
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        r0.d = BasicTextFieldRestart(value, onValueChange, modifier, enabled, textStyle1, decorationBox, visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, b1, colorsOverride, changedFlags)
    }
}

/**
 * Follows the same flow as BasicTextField for a String, forwarding to K4_2.b with a
 * BasicStringFieldTrailingIcon lambda keyed -693955160. Unlike BasicTextField, it consults
 * changedFlags before each comparison and forces enabled to true on a defaults pass.
 */
fun BasicStringField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle, decorationBox: Function2<*, *, *>, visualTransformation: X_2, colors: Q0_2, shape: P0_2, singleLine: Boolean, minLines: Int, maxLines: Int, interactionSource: MutableInteractionSource, keyboardActions: Shape, b: FocusRequester, colorsOverride: q0_2, n: Composer, changedFlags: Int) {
    var enabled1 = enabled
    var minLines1 = minLines
    var maxLines1 = maxLines
    val r = n.startRestartGroup(640642305)
    var i3 = changedFlags
    // Each check runs only when the caller left that slot empty. For instance, changedFlags = 6
    // skips r.changed(value) and keeps 6 in the value slot, which passes the skip mask.
    if ((changedFlags and 6) == 0) {
        i3 = changedFlags or (if (r.changed(value)) 4 else 2)
    }
    if ((changedFlags and 48) == 0) {
        i3 = i3 or (if (r.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changedFlags and 384) == 0) {
        i3 = i3 or (if (r.changed(modifier)) 256 else 128)
    }
    // 93184 is 27648 plus 65536. When changedFlags leaves the 196608 slot empty, that slot is
    // filled with 65536, the unchanged mark, alongside the two slots that 27648 always marks.
    var i4 = i3 or (if ((196608 and changedFlags) == 0) 93184 else 27648) or 1572864
    val i5 = (if ((12582912 and changedFlags) == 0) {
        i4 or (if (r.changedInstance(decorationBox)) 8388608 else 4194304)
    } else {
        i4
    }) or 905969664
    val i6 = (if (r.changed(keyboardActions)) 8388608 else 4194304) or 102444214 or (if (r.changed(colorsOverride)) 536870912 else 268435456)
    var textStyle1: TextStyle
    var visualTransformation1: X_2
    var colors1: Q0_2
    var shape1: P0_2
    var interactionSource1: MutableInteractionSource
    var b1: FocusRequester
    // Nothing changed: skip this recomposition
    if (((306783379 and i5) == 306783378) && (((306783379 and i6) == 306783378) && r.skipping)) {
        r.skipToGroupEnd()
        textStyle1 = textStyle
        visualTransformation1 = visualTransformation
        colors1 = colors
        shape1 = shape
        interactionSource1 = interactionSource
        b1 = b
    } else {
        r.r0()
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            textStyle1 = r.K(TextKt.a_5) as TextStyle
            val i7 = i5 and 458752.inv()
            colors1 = Q0_2.e
            shape1 = P0_2(63, null)
            minLines1 = if (singleLine) 1 else Int.MAX_VALUE
            val i8 = i6 and 58240.inv()
            r.startReplaceGroup(-860292619)
            val o = r.rememberedValue()
            val a1 = Composer.Empty
            interactionSource1 = (if (o == a1) U1_2.a(r) else o) as MutableInteractionSource
            val o1 = ComposeGroups.nextRememberedValue(r, false, -860285909)
            b1 = (if (o1 == a1) M.M_2.b(r) else o1) as FocusRequester
            r.endReplaceGroup()
            visualTransformation1 = X_2.a_2.a
            enabled1 = true
            maxLines1 = 1
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            val modifier1 = modifier.then(FocusRequesterModifierKt.a(Modifier, b1))
            // (i7 shr 27) and 14 brings bits 28 to 30 of i7 down to bits 1 to 3, the first slot of
            // the second flag word. The remaining terms copy single slots of i7 across unchanged.
            K4_2.b(value, onValueChange, modifier1, enabled1, textStyle1, decorationBox, ComposableLambdaKt.c(-693955160, BasicStringFieldTrailingIcon(value, onValueChange, b1, w0), r), visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, colorsOverride, r, (((i7 and 7168) or ((i7 and 14) or 805306368 or (i7 and 112))) or (i7 and 57344) or (i7 and 3670016) or (i7 and 29360128) or (i7 and 234881024)) or 0, ((((i7 shr 27) and 14) or 14180784) or (((i8 shl 3) and 234881024) or (i8 and 1879048192))) or 0, 0)
        } else {
            // Here enabled1 keeps the caller's value, while the defaults path forces it to true.
            // Otherwise the forwarded call is the same.
            r.skipToGroupEnd()
            textStyle1 = textStyle
            colors1 = colors
            shape1 = shape
            interactionSource1 = interactionSource
            b1 = b
            val i7 = i5 and 458752.inv()
            val i8 = i6 and 58240.inv()
            visualTransformation1 = visualTransformation
            r.U()
            val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
            val modifier1 = modifier.then(FocusRequesterModifierKt.a(Modifier, b1))
            K4_2.b(value, onValueChange, modifier1, enabled1, textStyle1, decorationBox, ComposableLambdaKt.c(-693955160, BasicStringFieldTrailingIcon(value, onValueChange, b1, w0), r), visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, colorsOverride, r, (((i7 and 7168) or ((i7 and 14) or 805306368 or (i7 and 112))) or (i7 and 57344) or (i7 and 3670016) or (i7 and 29360128) or (i7 and 234881024)) or 0, ((((i7 shr 27) and 14) or 14180784) or (((i8 shl 3) and 234881024) or (i8 and 1879048192))) or 0, 0)
        }
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        r0.d = BasicStringFieldRestart(value, onValueChange, modifier, enabled1, textStyle1, decorationBox, visualTransformation1, colors1, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, b1, colorsOverride, changedFlags)
    }
}

/**
 * Builds its own modifier chain before calling BasicTextFieldKt.a, in this order: BackgroundKt.b
 * with a color from colorsOverride.a(r) and keyboardActions as the Shape, then u4_2.e with
 * enabled1, interactionSource1 and colorsOverride, then SizeKt.a with u4_2.c and u4_2.b, then the
 * focus requester. The four border widths are passed to the OutlinedTextFieldWithBorderDecoration
 * lambda keyed -1815005937.
 */
fun OutlinedTextFieldWithBorder(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle, visualTransformation: X_2, colors: Q0_2, shape: P0_2, singleLine: Boolean, minLines: Int, maxLines: Int, interactionSource: MutableInteractionSource, keyboardActions: Shape, focusedBorderWidth: Float, unfocusedBorderWidth: Float, disabledBorderWidth: Float, errorBorderWidth: Float, b: FocusRequester, colorsOverride: q0_2, n: Composer, changedFlags: Int) {
    var enabled1 = enabled
    var minLines1 = minLines
    var maxLines1 = maxLines
    var focusedBorderWidth1 = focusedBorderWidth
    var unfocusedBorderWidth1 = unfocusedBorderWidth
    var disabledBorderWidth1 = disabledBorderWidth
    var errorBorderWidth1 = errorBorderWidth
    val r = n.startRestartGroup(-1570924180)
    // The arguments compared here are value, onValueChange, modifier, textStyle, keyboardActions
    // and colorsOverride. 920125440, 907750582 and 438 mark other slots without a check.
    val i3 = changedFlags or (if (r.changed(value)) 4 else 2) or (if (r.changedInstance(onValueChange)) 32 else 16) or (if (r.changed(modifier)) 256 else 128) or 27648 or (if (r.changed(textStyle)) 131072 else 65536) or 920125440
    val i4 = (if (r.changed(keyboardActions)) 8388608 else 4194304) or 907750582
    val i5 = (if (r.changed(colorsOverride)) 2048 else 1024) or 438
    var visualTransformation1: X_2
    var shape1: P0_2
    var interactionSource1: MutableInteractionSource
    var b1: FocusRequester
    // Nothing changed: skip this recomposition
    if (((306783379 and i3) == 306783378) && (((306783379 and i4) == 306783378) && ((i5 and 1171) == 1170) && r.skipping)) {
        r.skipToGroupEnd()
        visualTransformation1 = visualTransformation
        shape1 = shape
        interactionSource1 = interactionSource
        b1 = b
    } else {
        r.r0()
        if (((changedFlags and 1) == 0) || r.c0()) {
            // Default arguments
            shape1 = P0_2(63, null)
            minLines1 = if (singleLine) 1 else Int.MAX_VALUE
            // Each remembered object sits in its own replace group, -758657677 for the interaction
            // source and -758648919 for the focus requester. The other fields read both inside one
            // group.
            r.startReplaceGroup(-758657677)
            val o = r.rememberedValue()
            val a1 = Composer.Empty
            interactionSource1 = (if (o == a1) U1_2.a(r) else o) as MutableInteractionSource
            r.endReplaceGroup()
            unfocusedBorderWidth1 = 0.0f
            errorBorderWidth1 = 0.0f
            r.startReplaceGroup(-758648919)
            val o1 = r.rememberedValue()
            b1 = (if (o1 == a1) M.M_2.b(r) else o1) as FocusRequester
            r.endReplaceGroup()
            visualTransformation1 = X_2.a_2.a
            enabled1 = true
            maxLines1 = 1
        } else {
            r.skipToGroupEnd()
            visualTransformation1 = visualTransformation
            shape1 = shape
            interactionSource1 = interactionSource
            b1 = b
        }
        r.U()
        r.startReplaceGroup(-758644730)
        // An unspecified text color falls back to the colors' text color
        var b = textStyle.b()
        if (b == 16L) {
            b = (colorsOverride.d(enabled1, r).value as Color).a
        }
        r.endReplaceGroup()
        // p's first argument is the resolved color b and its other arguments are zero or null.
        // textStyle.d(p) yields textStyle1, which is what the field receives.
        val p = TextStyle(b, 0L, null, null, 0L, null, 0, 0L, 16777214)
        val textStyle1 = textStyle.d(p)
        val w0 = FocusInteractionKt.a(interactionSource1, r, 6)
        var modifier1 = BackgroundKt.b(modifier, (colorsOverride.a(r).value as Color).a, keyboardActions)
        modifier1 = u4_2.e(modifier1, enabled1, interactionSource1, colorsOverride)
        modifier1 = SizeKt.a(modifier1, u4_2.c, u4_2.b)
        modifier1 = FocusRequesterModifierKt.a(modifier1, b1)
        // n1 wraps the color from colorsOverride.b(r) in a SolidColor and is passed where the
        // other fields pass their SolidColor argument.
        val n1 = SolidColor((colorsOverride.b(r).value as Color).a)
        val a = ComposableLambdaKt.c(-1815005937, OutlinedTextFieldWithBorderDecoration(value, focusedBorderWidth1, unfocusedBorderWidth1, disabledBorderWidth1, errorBorderWidth1, enabled1, singleLine, visualTransformation1, interactionSource1, colorsOverride, onValueChange, b1, w0), r)
        // The label callback is passed as null. The focus requester already ends modifier1, so no
        // further modifier is appended here, and 4096 is the third flag word.
        BasicTextFieldKt.a(value, onValueChange, modifier1, enabled1, textStyle1, colors, shape1, singleLine, minLines1, maxLines1, visualTransformation1, null, interactionSource1, n1, a, r, ((i3 and 64638) or 0) or 102236160, (199734) or 0, 4096)
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        // The restart object takes the caller's textStyle and colors rather than textStyle1, so a
        // replay rebuilds the color fallback from the start.
        r0.d = OutlinedTextFieldWithBorderRestart(value, onValueChange, modifier, enabled1, textStyle, visualTransformation1, colors, shape1, singleLine, minLines1, maxLines1, interactionSource1, keyboardActions, focusedBorderWidth1, unfocusedBorderWidth1, disabledBorderWidth1, errorBorderWidth1, b1, colorsOverride, changedFlags)
    }
}

/**
 * Shows a clickable image while enabled is true and emits nothing inside the group when it is
 * false. A coroutine scope is read from the remembered slot, or built from
 * EffectsKt.g(EmptyCoroutineContext, r) when the slot is empty. A ClickAndLaunch callback built
 * from onClick, value, that scope and b is stored in the next slot.
 */
fun <T> TrailingClearIcon(enabled: Boolean, onClick: (T) -> Unit, value: T, b: FocusRequester, n: Composer, changedFlags: Int) {
    val r = n.startRestartGroup(367115570)
    // Slot values are 4 or 2 for enabled, 32 or 16 for onClick, 256 or 128 for value (checked only
    // if changedFlags leaves that slot empty), and 2048 or 1024 for b.
    val i1 = changedFlags or (if (r.changed(enabled)) 4 else 2) or (if (r.changedInstance(onClick)) 32 else 16)
    val i2 = (if ((changedFlags and 384) == 0) {
        i1 or (if (r.changed(value)) 256 else 128)
    } else {
        i1
    }) or (if (r.changed(b)) 2048 else 1024)
    // Nothing changed: skip this recomposition
    if (((i2 and 1171) == 1170) && r.skipping) {
        r.skipToGroupEnd()
    } else if (enabled) {
        val o1 = r.rememberedValue()
        val a1 = Composer.Empty
        val scope = ((if (o1 == a1) x.q0_2.a(EffectsKt.g(EmptyCoroutineContext, r), r) else o1) as I_2).a
        r.startReplaceGroup(-578369733)
        // The callback is rebuilt when onClick reads 32, value reads 256, b reads 2048 or the
        // scope instance has changed. Otherwise the stored ClickAndLaunch is reused, so click
        // handling keeps one instance across passes.
        val z1 = (((i2 and 112) == 32) or ((i2 and 896) == 256)) or r.changedInstance(scope) or ((i2 and 7168) == 2048)
        var o2 = r.rememberedValue()
        if (z1 || o2 == a1) {
            o2 = ClickAndLaunch(onClick, value, scope, b)
            r.updateRememberedValue(o2)
        }
        val function1 = o2 as () -> Unit
        r.endReplaceGroup()
        // ClickableKt.c builds a click modifier from function1, and m0.f_2.a combines it with
        // RoundedCornerShapeKt.a. BackgroundKt.b then adds unnamed.a_2.d with RectangleShapeKt.a
        // before the image receives the chain.
        val d = m0.f_2.a(ClickableKt.c(7, Modifier, null, function1, false), RoundedCornerShapeKt.a)
        // The painter comes from a fixed drawable resource id, read through
        // PainterResources_androidKt.a.
        val id = PainterResources_androidKt.a(2131231354, r, 0)
        val d1 = BackgroundKt.b(d, unnamed.a_2.d, RectangleShapeKt.a)
        // 48 and 120 are the flag words passed to ImageKt.a.
        ImageKt.a(id, null, d1, null, null, 0.0f, null, r, 48, 120)
    }
    // Restart scope for recomposition
    val r0 = r.endRestartGroup()
    if (r0 != null) {
        r0.d = TrailingClearIconRestart(enabled, onClick, value, b, changedFlags)
    }
}

/**
 * Only the third color is set, to Color.Transparent. The other colors pass 0L.
 */
fun createTextFieldColors(n: Composer): q0_2 {
    // The replace group keyed -1755173572 brackets only the u4_2.f call and is closed before q is
    // returned, so callers see a balanced group around the colors.
    n.startReplaceGroup(-1755173572)
    val a1 = u4_2.a
    val q = u4_2.f(0L, 0L, Color.Transparent, 0L, 0L, 0L, 0L, n, 2097147)
    n.endReplaceGroup()
    return q
}
