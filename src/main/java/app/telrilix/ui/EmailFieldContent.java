package app.telrilix.ui;

import java.util.List;

import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Holds every argument for a later TelriLixPanel call, so the panel can be drawn from just a
 * composer and a change value.
 */
public final class EmailFieldContent implements Function2 {
    public final Modifier modifier;
    public final int imeAction;
    public final boolean enabled;
    public final Function0 onClick;
    public final List suggestions;
    public final Function2 onValueChange;
    public final Function0 onFocus;
    public final String label;
    public final Function1 trailingIcon;
    public final Function0 onDone;

    public EmailFieldContent(Modifier modifier, int imeAction, boolean enabled, Function0 onClick, List suggestions, Function2 onValueChange, Function0 onFocus, String label, Function1 trailingIcon, Function0 onDone, int i) {
        this.modifier = modifier;
        this.imeAction = imeAction;
        this.enabled = enabled;
        this.onClick = onClick;
        this.suggestions = suggestions;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.onDone = onDone;
    }

    /**
     * changedArg must be a non-null Integer, or the cast or getClass call throws; its value is
     * never read.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always built from 1, whatever changedArg or the constructor's trailing int held.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // Argument order must match TelriLixPanel exactly; onClick, onFocus and onDone are all
        // Function0, so a swap still compiles.
        TelriLixComposables.TelriLixPanel(this.modifier, this.imeAction, this.enabled, this.onClick, this.suggestions, this.onValueChange, this.onFocus, this.label, this.trailingIcon, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
