package app.root;

import app.ui.uploadvideo.AwarenessDialog;
import app.ui.uploadvideo.DialogType;

import checkout.CheckoutFormAction;

import co.selnenia.blisskeyboard.ui.RootActivity;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RootContent implements Function2 {
    public final RootActivity activity;

    public RootContent(RootActivity rootActivity) {
        this.activity = rootActivity;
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
        DialogType dialogType = DialogType.Awareness;
        composer.J(-1998165759);
        RootActivity rootActivity = this.activity;
        // The callback is rebuilt only when the activity changed or no value is remembered yet, so
        // the dialog gets a stable action across recompositions.
        boolean changed = composer.x(rootActivity);
        Object rememberedValue = composer.v();
        if (changed || rememberedValue == n_2.a_2.a) {
            rememberedValue = new CheckoutFormAction(rootActivity, 1);
            composer.o(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // This must pair with J above, or the group structure breaks.
        composer.D();
        AwarenessDialog.showAwarenessDialog(function0, composer, 6);
        return Unit.a;
    }
}
