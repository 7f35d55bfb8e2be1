/*
 * Composes the awareness dialog for a RootActivity. It passes the dialog a CheckoutFormAction
 * bound to that activity and kept in the composer's slot. When the change flags show no new input
 * and the composer is skipping, the body is skipped.
 */
package app.root;

import app.ui.uploadvideo.AwarenessDialog;

import checkout.CheckoutFormAction;

import co.selnenia.blisskeyboard.ui.RootActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RootContent implements Function2 {
    public final RootActivity activity;

    public RootContent(RootActivity rootActivity) {
        this.activity = rootActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        composer.startReplaceGroup(-1998165759);
        RootActivity rootActivity = this.activity;
        boolean changed = composer.changedInstance(rootActivity);
        Object rememberedValue = composer.rememberedValue();
        // changedInstance reports whether the activity differs from the one seen last time. Either
        // that or an empty slot builds a new action and stores it with updateRememberedValue.
        // Otherwise the stored action is reused, so recomposition keeps the same callback.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CheckoutFormAction(rootActivity, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // The awareness dialog receives the remembered action as its callback, with the fixed flag
        // value 6.
        AwarenessDialog.INSTANCE.showAwarenessDialog(function0, composer, 6);
        return Unit.INSTANCE;
    }
}
