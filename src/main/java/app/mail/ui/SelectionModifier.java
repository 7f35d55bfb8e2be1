package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.reactions.Reaction;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

/**
 * Composed modifier that sets SelectionCallback as the click handler and reuses one interaction
 * source across passes.
 */
public final class SelectionModifier implements Function3 {
    public final x0.a_2 feedback;
    public final Reaction selectedReaction;
    public final Function1 onSelect;
    public final Function1 onDefault;
    public final Reaction defaultReaction;

    public SelectionModifier(x0.a_2 feedback, Reaction selectedReaction, Function1 onSelect, Function1 onDefault, Reaction defaultReaction) {
        this.feedback = feedback;
        this.selectedReaction = selectedReaction;
        this.onSelect = onSelect;
        this.onDefault = onDefault;
        this.defaultReaction = defaultReaction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The interaction source is created only when the slot holds the marker, so later passes
        // reuse the instance already read.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.a(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        // A new SelectionCallback is built on each pass, so it always uses the selection and
        // default captured by this modifier.
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null,
                new SelectionCallback(this.feedback, this.selectedReaction, this.onSelect, this.onDefault, this.defaultReaction), 28);
        composer.D();
        return clickable;
    }
}
