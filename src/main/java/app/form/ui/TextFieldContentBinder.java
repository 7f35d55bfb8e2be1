/*
 * Composable slot that draws one form field item of a given FieldType. It keeps the label, type,
 * flags, weight, list state and handlers as final fields and passes them, with the composer, to
 * FormFieldItemKt.FormFieldItem each time invoke runs.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import org.burnoutcrew.reorderable.ReorderableLazyListState;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards all ten captured values to FormFieldItem in this order. The three
 * Function1 callbacks share a type, so swapping them would compile silently. The trailing
 * constructor int is not stored.
 */
public final class TextFieldContentBinder implements Function2 {
    public final String label;
    /**
     * This is one of the FieldType singletons, such as TextType; equality there is by class, not
     * identity.
     */
    public final FieldType type;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * weight is forwarded as is; no range is checked here.
     */
    public final float weight;
    public final ReorderableLazyListState colors;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function1 onClick;
    public final Function0 onTrailingClick;

    public TextFieldContentBinder(String label, FieldType type, boolean enabled, boolean readOnly, float weight, ReorderableLazyListState colors, Function1 onValueChange, Function1 onFocus, Function1 onClick, Function0 onTrailingClick, int i) {
        this.label = label;
        this.type = type;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.weight = weight;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onTrailingClick = onTrailingClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i;
        Composer composer = (Composer) composerArg;
        // changed is not read; the flags always come from updateChangedFlags(1).
        i = ChangedFlagsUtil.updateChangedFlags(1);
        // enabled and readOnly are both boolean and sit side by side, so they could also be
        // swapped without a compile error.
        FormFieldItemKt.FormFieldItem(this.label, this.type, this.enabled, this.readOnly, this.weight, this.colors, this.onValueChange, this.onFocus, this.onClick, this.onTrailingClick, composer, i);
        return Unit.INSTANCE;
    }
}
