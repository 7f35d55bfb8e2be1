/*
 * A composable lambda that renders FormScreens.SelectField for one FormField, together with its
 * string and an id.
 */
package app.compose2;

import co.selnenia.blisskeyboard.data.models.content.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class FormFieldValueAction implements Function2 {
    public final long id;
    public final String field;
    public final FormField label;

    /**
     * j is stored as id, l as label and str as field.
     */
    public FormFieldValueAction(int i, long j, FormField l, String str) {
        this.id = j;
        this.field = str;
        this.label = l;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The mask comes from the fixed 0x1 only. The argument order matches ProductField's: mask,
        // id, composer, FormField, string.
        FormScreens.SelectField(RectHelper.updateChangedFlags(0x1), this.id, $composer, this.label, this.field);
        return Unit.INSTANCE;
    }
}
