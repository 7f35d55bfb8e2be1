package app.chatbot

import R.U4_2
import W.M1_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.c_2
import kotlin.Pair
import unnamed.ColorTokens
import unnamed.Typography

object AvatarMessageSlots {
    val iconSlot = e0.a_2(-1286785264, false) { title: String, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            y.d0_2.a(M0.d_2.a(2131231409, composer, 0), "icon", g_2.c(androidx.compose.ui.d_2.a_2.a, 1.0f), null, null, 0.0f, null, composer, 432, 120)
        }
    }
    /**
     * This builds one annotated string with the "swicherIcon" marker between plain and styled
     * pieces. It then draws that text with an illustration under it.
     */
    val switcherSlot = e0.a_2(-491183450, false) { scope: D.a0_2, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val boxBorder = androidx.compose.foundation.a_2.b(modifier, ColorTokens.messageBackground, L.h_2.c(20))
            val outerChange = g_2.e(boxBorder, 1.0f)
            val end = i0.b_2.a_2.m
            val start = D.n_2.a(D.b_2.c, end, composer, 0)
            val componentHashCode = composer.E()
            val switcherState = composer.m()
            val reUseLocal = c_2.d(composer, outerChange)
            val behavior = H0.g_2.a_2.b
            // If composer.j() returns null, W.k_2.c() runs and a NullPointerException is always
            // thrown, so nothing below ever runs in that case.
            if (composer.j() == null) {
                W.k_2.c()
                throw NullPointerException()
            }
            composer.A()
            // Exactly one of composer.B(behavior) or composer.n() is called, chosen by
            // composer.f().
            if (composer.f()) {
                composer.B(behavior)
            } else {
                composer.n()
            }
            M1_2.a(composer, start, H0.g_2.a_2.e_4)
            M1_2.a(composer, switcherState, H0.g_2.a_2.d_4)
            val depth = H0.g_2.a_2.f_4
            // D.d0_2.b runs when composer.f() is true or when composer.v() differs from the value
            // read from composer.E() at the top of this slot.
            if (composer.f() || composer.v() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            M1_2.a(composer, reUseLocal, H0.g_2.a_2.c)
            // This composer.J is closed by the last composer.D before U4_2.c. Each inner
            // composer.J is closed by the composer.D right after its finally block.
            composer.J(50863037)
            val builder = Q0.b_2.a_2()
            val str = "swicherIcon"
            // Spaces sit at every boundary so the pieces come out one space apart, as in "A " +
            // marker + " B " + "C " + "D" + " E".
            builder.c(M0.i_2.b(composer, 2131952289) + " ")
            // The same str value is the key in linkSpecs, so the marker and its entry cannot
            // diverge.
            M.H0_2.a(builder, str)
            builder.c(" " + M0.i_2.b(composer, 2131952290) + " ")
            composer.J(50871817)
            val i = V0.E_2.o
            // The value returned by builder.g always goes back to builder.e in finally, even if
            // fetching or appending the text throws.
            val spanStart = builder.g(Q0.z_2(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                builder.c(M0.i_2.b(composer, 2131952291) + " ")
            } finally {
                builder.e(spanStart)
            }
            composer.D()
            var annotatedText = M0.i_2.b(composer, 2131952292)
            builder.c(annotatedText)
            composer.J(50880937)
            val boldEndStart = builder.g(Q0.z_2(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldEndText = M0.i_2.b(composer, 2131952293)
                // The leading space separates this piece from the plain text just before it, which
                // was appended without a trailing space.
                annotatedText = " " + boldEndText
                builder.c(annotatedText)
            } finally {
                builder.e(boldEndStart)
            }
            composer.D()
            val text = builder.h()
            composer.D()
            // iconSlot is wrapped with Q0.t_2 built from 25 and 19, and linkSpecs maps the marker
            // key to this content.
            val switcherContent = M.G0_2(Q0.t_2(Ob.X0_2.d(25), Ob.X0_2.d(19), 7), iconSlot)
            val linkSpecs = Df.U_2.b(Pair(str, switcherContent))
            U4_2.c(text, f_2.h(modifier, 12.0f, 10.0f), 0L, 0L, 0L, b1.h_2(5), 0L, 0, false, 0, 0, linkSpecs, null, Typography.labelMediumStyle, composer, 48, 0, 97788)
            y.d0_2.a(M0.d_2.a(2131230875, composer, 0), "illustration", f_2.k(g_2.e(modifier, 1.0f), 12.0f, 0.0f, 12.0f, 10.0f, 2), null, F0.j_2.a_2.d, 0.0f, null, composer, 25008, 104)
            composer.p()
        }
    }
    /**
     * This slot uses the same setup as switcherSlot but has no marker, and null is passed where
     * linkSpecs went. The text is one styled piece with a trailing space, followed by plain text.
     */
    val illustrationTextSlot = e0.a_2(1898263769, false) { scope: D.a0_2, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val circleBackground = androidx.compose.foundation.a_2.b(modifier, ColorTokens.messageBackground, L.h_2.c(20))
            val end = i0.b_2.a_2.m
            val start = D.n_2.a(D.b_2.c, end, composer, 0)
            val componentHashCode = composer.E()
            val switcherState = composer.m()
            val illustrationRes = c_2.d(composer, circleBackground)
            val behavior = H0.g_2.a_2.b
            if (composer.j() == null) {
                W.k_2.c()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.B(behavior)
            } else {
                composer.n()
            }
            M1_2.a(composer, start, H0.g_2.a_2.e_4)
            M1_2.a(composer, switcherState, H0.g_2.a_2.d_4)
            val depth = H0.g_2.a_2.f_4
            if (composer.f() || composer.v() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            M1_2.a(composer, illustrationRes, H0.g_2.a_2.c)
            composer.J(1012555693)
            val builder = Q0.b_2.a_2()
            composer.J(1012556930)
            val i = V0.E_2.o
            // spanStart is always handed back to builder.e in finally, so the plain text appended
            // afterwards falls outside it.
            val spanStart = builder.g(Q0.z_2(0L, 0L, i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                builder.c(M0.i_2.b(composer, 2131952295) + " ")
            } finally {
                builder.e(spanStart)
            }
            composer.D()
            val annotatedText = M0.i_2.b(composer, 2131952296)
            builder.c(annotatedText)
            val text = builder.h()
            composer.D()
            U4_2.c(text, f_2.h(modifier, 12.0f, 10.0f), 0L, 0L, 0L, b1.h_2(5), 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 48, 0, 130556)
            y.d0_2.a(M0.d_2.a(2131230874, composer, 0), "illustration", f_2.k(g_2.e(modifier, 1.0f), 12.0f, 0.0f, 12.0f, 16.0f, 2), null, F0.j_2.a_2.d, 0.0f, null, composer, 25008, 104)
            composer.p()
        }
    }
    /**
     * This is the content bound to the "messengerIcons" key in messengerSlot.
     */
    val illustrationSlot = e0.a_2(873502682, false) { title: String, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            y.d0_2.a(M0.d_2.a(2131231606, composer, 0), "illustration", g_2.c(androidx.compose.ui.d_2.a_2.a, 1.0f), null, null, 0.0f, null, composer, 432, 120)
        }
    }
    val messengerSlot = e0.a_2(-806858624, false) { scope: D.a0_2, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val boxBorder = androidx.compose.foundation.a_2.b(modifier, ColorTokens.messageBackground, L.h_2.c(20))
            val end = i0.b_2.a_2.a
            val start = D.f_2.e(end, false)
            val componentHashCode = composer.E()
            val switcherState = composer.m()
            val illustrationRes = c_2.d(composer, boxBorder)
            val behavior = H0.g_2.a_2.b
            if (composer.j() == null) {
                W.k_2.c()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.B(behavior)
            } else {
                composer.n()
            }
            M1_2.a(composer, start, H0.g_2.a_2.e_4)
            M1_2.a(composer, switcherState, H0.g_2.a_2.d_4)
            val depth = H0.g_2.a_2.f_4
            if (composer.f() || composer.v() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            M1_2.a(composer, illustrationRes, H0.g_2.a_2.c)
            composer.J(-1359137618)
            val builder = Q0.b_2.a_2()
            val annotatedText = M0.i_2.b(composer, 2131952309)
            builder.c(annotatedText)
            // The first "\n" ends the message text. Only the second "\n" is inside the span, so
            // that style touches that line break alone and the marker starts on the line after it.
            builder.c("\n")
            val spanStart = builder.g(Q0.z_2(0L, Ob.X0_2.d(10), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533))
            try {
                builder.c("\n")
            } finally {
                builder.e(spanStart)
            }
            val linkStyles = "messengerIcons"
            // linkStyles serves both as the marker here and as the linkSpecs key, so the two
            // cannot diverge.
            M.H0_2.a(builder, linkStyles)
            val text = builder.h()
            composer.D()
            val messengerContent = M.G0_2(Q0.t_2(Ob.X0_2.d(180), Ob.X0_2.d(22), 4), illustrationSlot)
            val linkSpecs = Df.U_2.b(Pair(linkStyles, messengerContent))
            val alignment = i0.b_2.a_2.d
            val boxScope = androidx.compose.foundation.layout.b_2.a
            U4_2.c(text, f_2.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, linkSpecs, null, Typography.labelMediumStyle, composer, 0, 0, 98300)
            composer.p()
        }
    }
    /**
     * The text is plain, then styled with a trailing space, then plain. There is no marker, so
     * null is passed where linkSpecs went.
     */
    val textSlot = e0.a_2(1713186528, false) { scope: D.a0_2, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val boxBorder = androidx.compose.foundation.a_2.b(modifier, ColorTokens.messageBackground, L.h_2.c(20))
            val end = i0.b_2.a_2.a
            val start = D.f_2.e(end, false)
            val componentHashCode = composer.E()
            val switcherState = composer.m()
            val illustrationRes = c_2.d(composer, boxBorder)
            val behavior = H0.g_2.a_2.b
            if (composer.j() == null) {
                W.k_2.c()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.B(behavior)
            } else {
                composer.n()
            }
            M1_2.a(composer, start, H0.g_2.a_2.e_4)
            M1_2.a(composer, switcherState, H0.g_2.a_2.d_4)
            val depth = H0.g_2.a_2.f_4
            if (composer.f() || composer.v() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            M1_2.a(composer, illustrationRes, H0.g_2.a_2.c)
            composer.J(-397471100)
            val builder = Q0.b_2.a_2()
            builder.c(M0.i_2.b(composer, 2131952297) + " ")
            composer.J(-397467259)
            val boldStart = builder.g(Q0.z_2(0L, 0L, V0.E_2.o, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldText = M0.i_2.b(composer, 2131952298)
                builder.c(boldText + " ")
            } finally {
                builder.e(boldStart)
            }
            composer.D()
            val annotatedText = M0.i_2.b(composer, 2131952299)
            builder.c(annotatedText)
            val text = builder.h()
            composer.D()
            val alignment = i0.b_2.a_2.d
            val boxScope = androidx.compose.foundation.layout.b_2.a
            U4_2.c(text, f_2.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 0, 0, 131068)
            composer.p()
        }
    }
    /**
     * The text is plain, one space, then styled. Nothing follows the styled piece, so it has no
     * trailing space.
     */
    val textOnlySlot = e0.a_2(61973674, false) { scope: D.a0_2, composer: W.n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val boxBorder = androidx.compose.foundation.a_2.b(modifier, ColorTokens.messageBackground, L.h_2.c(20))
            val end = i0.b_2.a_2.a
            val start = D.f_2.e(end, false)
            val componentHashCode = composer.E()
            val switcherState = composer.m()
            val illustrationRes = c_2.d(composer, boxBorder)
            val behavior = H0.g_2.a_2.b
            if (composer.j() == null) {
                W.k_2.c()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.B(behavior)
            } else {
                composer.n()
            }
            M1_2.a(composer, start, H0.g_2.a_2.e_4)
            M1_2.a(composer, switcherState, H0.g_2.a_2.d_4)
            val depth = H0.g_2.a_2.f_4
            if (composer.f() || composer.v() != componentHashCode) {
                D.d0_2.b(componentHashCode, composer, componentHashCode, depth)
            }
            M1_2.a(composer, illustrationRes, H0.g_2.a_2.c)
            composer.J(564178513)
            val builder = Q0.b_2.a_2()
            val regularText = M0.i_2.b(composer, 2131952301)
            builder.c(regularText + " ")
            composer.J(564182432)
            val boldStart = builder.g(Q0.z_2(0L, 0L, V0.E_2.o, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
            try {
                val boldText = M0.i_2.b(composer, 2131952302)
                builder.c(boldText)
            } finally {
                builder.e(boldStart)
            }
            composer.D()
            val text = builder.h()
            composer.D()
            val alignment = i0.b_2.a_2.d
            val boxScope = androidx.compose.foundation.layout.b_2.a
            U4_2.c(text, f_2.h(boxScope.a(modifier, alignment), 12.0f, 10.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, Typography.labelMediumStyle, composer, 0, 0, 131068)
            composer.p()
        }
    }
}
