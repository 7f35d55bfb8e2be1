package app.alrolin;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

/**
 * Composed modifier that makes the receiver clickable. Each click runs DismissAction kind 0.
 */
public final class ComposedClickModifier implements Pf.n_2 {
    public final AlroLinViewModel viewModel;
    public final Function0 onDismiss;

    public ComposedClickModifier(AlroLinViewModel alroLinViewModel, Function0 function0) {
        this.viewModel = alroLinViewModel;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier $this$composed = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, $this$composed, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        // The interaction source is read from the composer slot. Only when the slot holds the
        // W.n_2.a_2.a marker does y.x_2.a(composer) supply one.
        Object remembered = composer.v();
        C.k_2 source = (C.k_2) (remembered == W.n_2.a_2.a ? y.x_2.a(composer) : remembered);
        composer.D();
        Modifier clickable = androidx.compose.foundation.b_2.b($this$composed, source, null, false, null, new DismissAction(this.viewModel, this.onDismiss), 28);
        composer.D();
        return clickable;
    }
}
