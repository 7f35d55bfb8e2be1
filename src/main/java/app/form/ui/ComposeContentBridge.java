/*
 * Stores a form settings model and a Function1 so the form header can be composed again when a
 * Composer and an Integer are supplied later. The Integer is checked for its type but its value is
 * never used.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.form.presentation.FormSettingsPresentationModel;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Re-invokes FormHeader with the captured settings and callback. The constructor int is
 * dropped, and the flags are rebuilt from 1.
 */
public final class ComposeContentBridge implements Function2 {
    public final FormSettingsPresentationModel formSettings;
    public final Function1 callback;

    public ComposeContentBridge(FormSettingsPresentationModel formSettingsPresentationModel, Function1 function1, int i) {
        this.formSettings = formSettingsPresentationModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        // The settings model goes first and the callback second, followed by the Composer and the
        // rebuilt flags.
        FormSettingsScreenKt.FormHeader(this.formSettings, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
