/*
 * A composable lambda that renders FormScreens.MultipleChoiceField from a boolean, a string and a
 * FormField captured at construction.
 */
package app.compose2;

import co.selnenia.blisskeyboard.data.models.content.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class FormFieldComposable implements Function2 {

    /**
     * The names differ from the constructor's: field holds isSelectable, label holds fieldType and
     * type holds fieldViewType.
     */
    public final boolean field;
    public final String label;
    public final FormField type;
    public final int flags;

    public FormFieldComposable(boolean isSelectable, String fieldType, FormField fieldViewType, int i) {
        this.field = isSelectable;
        this.label = fieldType;
        this.type = fieldViewType;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        Composer $composer = (Composer) p_1;
        ((Integer) p_2).getClass();

        // Bit 1 is ORed into flags before updateChangedFlags, so flags 0 yields 1 and flags 6
        // yields 7.
        FormScreens.MultipleChoiceField(this.field, this.label, this.type, $composer, RectHelper.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
