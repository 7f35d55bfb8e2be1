package ui.account

import android.content.res.Configuration
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.Locale
import kotlin.math.min

fun showLogOutDialog(
    email: String,
    onDismiss: () -> Unit,
    onLogOutClick: () -> Unit,
    composer: W.n_2,
    changed: Int,
) {
    var c = composer.h(-1282275667)
    // Skips the body only when the masked change flags equal 146 and c.i() allows skipping;
    // otherwise the dialog is rebuilt.
    if ((changed or (if (c.I(email)) 4 else 2) or (if (c.x(onLogOutClick)) 256 else 128)) and 0x93 == 146 && c.i()) {
        c.C()
    } else {
        val ca = AndroidCompositionLocals_androidKt.a_5
        // For a 360dp screen, w is 60, so the upper bound is 300; wide screens are capped at 560.
        val w = (c.K(ca) as Configuration).screenWidthDp / 6
        val modifier = g_2.o(
            g_2.e(d_2.a_2.a, 0.92F), 280, min(((c.K(ca) as Configuration).screenWidthDp - w).toFloat(), 560f)
        )
        val properties = app.ui.layout2.G_2(false, 3)
        c.J(1573837170)
        // Created only on first composition, so the same dismissRequest instance is reused by
        // later recompositions.
        var remembered = c.v()
        if (remembered === W.n_2.a_2.a) {
            remembered = LogOutDialogDismissRequest()
            c.o(remembered)
        }
        val dismissRequest = remembered as () -> Unit
        c.T(false)
        R.x_2.a(dismissRequest, e0.b_2.c(-1795144971, { 
            inner: W.n_2, changed2: Int ->
            if (changed2 and 3 == 2 && inner.i()) {
                inner.C()
            } else {
                val m = f_2.j(g_2.e(d_2.a_2.a, 1.0F), 20, 8, 16, 18);
                val g = D.X_2.a(D.b_2.b, i0.b_2.a_2.j, inner, 6)
                val i = inner.E(); val n = inner.m(); val mod = c_2.d(inner, m)
                val s = H0.g_2.a_2.b
                // A null inner.j() ends composition with a NullPointerException.
                if (inner.j() == null) { W.k_2.c(); throw NullPointerException() }; inner.A()
                if (inner.f()) inner.B(s) else inner.n()
                W.M1_2.a(inner, g, H0.g_2.a_2.e_4)
                W.M1_2.a(inner, n, H0.g_2.a_2.d_4)
                val fn = H0.g_2.a_2.f_4
                if (inner.f() || inner.v() != i) D.d0_2.b(i, inner, i, fn)
                W.M1_2.a(inner, mod, H0.g_2.a_2.c)
                
                // Locale.ROOT keeps the uppercase label the same whatever the device locale is.
                val s1 = M0.i_2.b(inner, 2131951670).uppercase(Locale.ROOT)
                val dismissStyle = unnamed.Typography.dialogButtonText; val bld = Ob.X0_2.c(0.1); val dismissSp = Ob.X0_2.d(16)
                val cm = c_2.a(d_2.a_2.a, I0.b1_2.a_5, ActionModifier(onDismiss))
                R.U4_2.b(s1, cm, 0L, 0L, null, bld, null, dismissSp, 0, false, 0, 0, null, dismissStyle, inner, 12582912, 6, 64380)

                D.e0_2.a(inner, g_2.t(d_2.a_2.a, 24))

                val s2 = M0.i_2.b(inner, 2131951704).uppercase(Locale.ROOT)
                val cr = unnamed.Typography.dialogActionText; val labelm = Ob.X0_2.d(14); val bld2 = Ob.X0_2.c(0.1); val labelc = Ob.X0_2.d(16)
                val cm2 = c_2.a(d_2.a_2.a, I0.b1_2.a_5, LogOutClickAction(onLogOutClick))
                R.U4_2.b(s2, cm2, 0L, labelm, null, bld2, null, labelc, 0, false, 0, 0, null, cr, inner, 12585984, 6, 64372)
                inner.p()
            }
        }, c), modifier, AccountComposables2.contentLambda, e0.b_2.c(1682513464, { inner2: W.n_2, ch3: Int ->
            if (ch3 and 3 == 2 && inner2.i()) {
                inner2.C()
            } else {
                // email is passed as the format argument for the body text.
                val s1 = M0.i_2.a(2131952407, arrayOf(email), inner2)
                val bodyStyle = unnamed.Typography.dialogBodyText
                R.U4_2.b(s1, null, p0.K0_2.e(0.6F), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, inner2, 384, 0, 65530)
            }
        }, c), null, 0L, 0L, properties, c, 100690998, 224)
    }
    // If a restart scope exists, it gets the same arguments so the dialog can be composed again.
    val endRestartGroup = c.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = LogOutDialogRestart(changed, email, onDismiss, onLogOutClick)
    }
}
