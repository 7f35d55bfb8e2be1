/*
 * Holds a form, its modifier, an actions flag and submit and cancel callbacks. On invoke it
 * renders FormScreens.FormContent with them and the given composer.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.Form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class FormComposable implements Function2 {
    public final Form form;
    public final Modifier modifier;
    /**
     * Passed unchanged as FormContent's third argument; what it changes is decided there.
     */
    public final boolean actions;
    public final Function0 onSubmit;
    public final Function0 onCancel;

    public FormComposable(Form form, Modifier modifier, boolean actions, Function0 onSubmit, Function0 onCancel, int i) {
        this.form = form;
        this.modifier = modifier;
        this.actions = actions;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        Composer $composer = (Composer) p_1;
        ((Integer) p_2).getClass();
        // The changed mask comes only from the fixed 0x1b1. p_2 is just cast to Integer and throws
        // on null or a non-Integer value.
        FormScreens.FormContent(this.form, this.modifier, this.actions, this.onSubmit, this.onCancel, $composer, RectHelper.updateChangedFlags(0x1b1));
        return Unit.INSTANCE;
    }
}
