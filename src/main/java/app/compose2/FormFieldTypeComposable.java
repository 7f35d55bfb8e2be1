/*
 * A composable lambda that renders FormScreens.TextField using a name, a FormFieldType and an id
 * captured at construction.
 */
package app.compose2;

import co.selnenia.blisskeyboard.data.models.content.FormFieldType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class FormFieldTypeComposable implements Function2 {
    public final String name;
    public final FormFieldType type;
    public final long id;
    public final int flags;

    public FormFieldTypeComposable(String str, FormFieldType t, long j, int i) {
        this.name = str;
        this.type = t;
        this.id = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object $composer, Object changedFlags) {
        Composer composer = (Composer) $composer;
        ((Integer) changedFlags).intValue();
        // changedFlags is only unboxed, which throws on null or a non-Integer value. The mask
        // forwarded is flags with bit 1 set, so 4 becomes 5 and 5 stays 5.
        int b = RectHelper.updateChangedFlags(this.flags | 1);
        FormScreens.TextField(this.name, this.type, this.id, composer, b);
        return Unit.INSTANCE;
    }
}
