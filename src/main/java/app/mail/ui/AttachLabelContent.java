package app.mail.ui;

import R.U4_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Typography;

/**
 * Label content for the attach action, shared through AttachComposables.attachLabelLambda.
 */
public final class AttachLabelContent implements Function2 {
    public static final AttachLabelContent INSTANCE = new AttachLabelContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        W.n_2 composer = (W.n_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.g_2.v(androidx.compose.foundation.layout.g_2.b(Modifier.Companion, 1.0f), i0.b_2.a_2.k, 2);
            // The text comes from a string resource and is styled with Typography.labelSmallStyle.
            U4_2.b(M0.i_2.b(composer, 2131952781), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.labelSmallStyle, composer, 48, 0, 65532);
        }
        return Unit.INSTANCE;
    }
}
