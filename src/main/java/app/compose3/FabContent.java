package app.compose3;

import L.g_2;
import L.h_2;

import R.R3_2;

import W.n_2;

import androidx.compose.ui.Modifier;

import e0.b_2;

import p0.I0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabContent implements Function2 {
    public final boolean dismissOnBack;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;

    /**
     * The arguments arrive as confirm, cancel, flag; swapping the two callbacks swaps the button
     * actions.
     */
    public FabContent(Function0 function0, Function0 function02, boolean z) {
        this.onConfirm = function0;
        this.onCancel = function02;
        this.dismissOnBack = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // When the low two flag bits are 2 and the composer allows, the body is skipped.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.i()) {
                composer.C();
                return Unit.a;
            }
        }
        Modifier.a_2 companion = Modifier.a_2.a;
        float f = 36;
        QuestionContent questionContent = new QuestionContent(this.onConfirm, this.onCancel, this.dismissOnBack);
        g_2 shape = h_2.c(19);
        // The layout modifier gets 36 as its first size and 0 as its second.
        R3_2.a(androidx.compose.foundation.layout.f_2.i(companion, f, 0.0f, 2), shape, I0_2.d, 0L, null, 0.0f, b_2.c(-1554128215, questionContent, composer), composer, 1573254, 56);
        return Unit.a;
    }
}
