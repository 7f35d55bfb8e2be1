/*
 * A composable lambda that renders FormScreens.ProductField for one FormField, passing the stored
 * id, the field and its string.
 */
package app.compose2;

import co.selnenia.blisskeyboard.data.models.content.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class FormFieldAction implements Function2 {

    /**
     * Despite the names, label holds the FormField and field holds the string.
     */
    public final FormField label;
    public final String field;
    public final long id;

    public FormFieldAction(int i, long j, FormField l, String str) {
        this.label = l;
        this.field = str;
        this.id = j;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ProductField takes the changed mask first and the composer third, which is a different
        // order from the other FormScreens calls here.
        FormScreens.ProductField(RectHelper.updateChangedFlags(0x1), this.id, $composer, this.label, this.field);
        return Unit.INSTANCE;
    }
}
