/*
 * Turns a form into Compose content. The constructor captures the form, its enabled and selected
 * flags, a modifier and a click callback, and invoke renders them through FormLayouts.renderForm
 * with the supplied Composer. The second argument is only cast to Integer, and renderForm always
 * receives ChangedFlagsUtil.updateChangedFlags(1) as its flags.
 */
package app.pageeditor;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.Form;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final Form form;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;

    public FormContent(Form form, boolean enabled, boolean selected, Modifier modifier, Function0 onClick, int changed) {
        this.form = form;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        FormLayouts.renderForm(form, this.enabled, selected, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
