package app.root;

import R.m1_2;

import W.n_2;

import co.selnenia.blisskeyboard.ui.RootActivity;

import e0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootScreen implements Function2 {
    public final RootActivity activity;

    public RootScreen(RootActivity rootActivity) {
        this.activity = rootActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.i()) {
                composer.C();
                return Unit.a;
            }
        }
        // RootContent is wrapped in a keyed lambda and rebuilt with the current activity on each
        // pass.
        m1_2.a(null, null, null, b_2.c(517258593, new RootContent(this.activity), composer), composer, 3072, 7);
        return Unit.a;
    }
}
