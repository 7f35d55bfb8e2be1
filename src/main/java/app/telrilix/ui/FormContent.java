/*
 * Bundles all twenty-two arguments of CoEditorsComposables.CoEditorsSheet so the sheet can be
 * drawn later as a composable lambda from just a composer and a change value. The constructor only
 * stores values and invoke only forwards them, so no field is read, checked or changed in between.
 */
package app.telrilix.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;


public final class FormContent implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final boolean isSingleLine;
    public final boolean hasFocus;
    public final boolean isVisible;
    public final boolean isRequired;
    public final boolean isFocused;
    public final boolean isLoading;
    /**
     * The only boxed flag, so unlike its neighbours it can be null and is forwarded as is.
     */
    public final Boolean isValid;
    public final boolean isChecked;
    public final boolean isExpanded;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onSubmit;
    /**
     * The one callback taking an argument; the other eight are Function0.
     */
    public final Function1 onTextChanged;
    public final Function0 onFocusChanged;
    public final Function0 onClear;
    public final Function0 onAction;
    public final Function0 onBack;

    /**
     * Takes arguments in the same order as the fields and CoEditorsSheet, so the two call sites
     * can be compared position by position.
     */
    public FormContent(Modifier modifier, List items, boolean isEnabled, boolean isReadOnly, boolean isSingleLine, boolean hasFocus, boolean isVisible, boolean isRequired, boolean isFocused, boolean isLoading, Boolean isValid, boolean isChecked, boolean isExpanded, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, Function0 onSubmit, Function1 onTextChanged, Function0 onFocusChanged, Function0 onClear, Function0 onAction, Function0 onBack, int i) {
        this.modifier = modifier;
        this.items = items;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.isSingleLine = isSingleLine;
        this.hasFocus = hasFocus;
        this.isVisible = isVisible;
        this.isRequired = isRequired;
        this.isFocused = isFocused;
        this.isLoading = isLoading;
        this.isValid = isValid;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onTextChanged = onTextChanged;
        this.onFocusChanged = onFocusChanged;
        this.onClear = onClear;
        this.onAction = onAction;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The passed change value is discarded after the null check above; CoEditorsSheet always
        // gets updateChangedFlags(1).
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // Order must match CoEditorsSheet exactly: the eleven flags and eight Function0 callbacks
        // sit side by side, so a swap still compiles. The three trailing arguments are passed as 0
        // on every call.
        CoEditorsComposables.CoEditorsSheet(this.modifier, this.items, this.isEnabled, this.isReadOnly, this.isSingleLine, this.hasFocus, this.isVisible, this.isRequired, this.isFocused, this.isLoading, this.isValid, this.isChecked, this.isExpanded, this.onCancel, this.onConfirm, this.onDismiss, this.onSubmit, this.onTextChanged, this.onFocusChanged, this.onClear, this.onAction, this.onBack, composer, changed, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
