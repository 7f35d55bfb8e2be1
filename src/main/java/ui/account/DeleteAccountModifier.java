package ui.account;

import W.w0_2;

import app.timing.ComposeHelpersKt;

/**
 * Builds a clickable modifier whose click runs a DeleteAccountClick over the same two states and
 * fragment.
 */
public final class DeleteAccountModifier implements Pf.n_2 {
    public final w0_2 dialogVisible;
    public final w0_2 sheetState;
    public final SettingsFragment fragment;

    public DeleteAccountModifier(w0_2 mutableState, w0_2 mutableState2, SettingsFragment settingsFragment) {
        this.dialogVisible = mutableState;
        this.sheetState = mutableState2;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.d_2 thisElement = (androidx.compose.ui.d_2) obj;
        W.n_2 composer = (W.n_2) obj2;
        // The key passed here is the same one the other clickable modifiers in this package use.
        ComposeHelpersKt.applyModifierTag((Number) obj3, thisElement, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object v = composer.v();
        // Create and remember the interaction source on first composition
        if (v == W.n_2.a_2.a) {
            v = y.x_2.a(composer);
        }
        C.k_2 modifierState = (C.k_2) v;
        // Two D calls follow the one J in this method; keep their number and order unchanged when
        // editing.
        composer.D();
        w0_2 component1 = this.dialogVisible;
        w0_2 component2 = this.sheetState;
        SettingsFragment component3 = this.fragment;
        // A new DeleteAccountClick is made on every invocation, so it always holds the current
        // states.
        androidx.compose.ui.d_2 clickableModifier = androidx.compose.foundation.b_2.b(thisElement, modifierState, null, false, null, new DeleteAccountClick(component1, component2, component3), 28);
        composer.D();
        return clickableModifier;
    }
}
