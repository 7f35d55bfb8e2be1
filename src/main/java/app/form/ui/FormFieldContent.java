/*
 * Composable slot that renders one multiple-choice form field by passing fifteen captured values
 * to FormOptionComposables.MultipleChoiceField. All of its state lives in final fields set once by
 * the constructor. invoke reads them in a fixed order and adds the composer, a flags value from
 * ChangedFlagsUtil.updateChangedFlags(1) and a trailing 0.
 */
package app.form.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.form.presentation.FormStyle;
import org.burnoutcrew.reorderable.ReorderableLazyListState;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean isRequired;
    public final float weight;
    public final FormStyle style;
    public final List options;
    public final ReorderableLazyListState colors;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function1 onItemClick;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onDone;
    public final Function2 content;
    public final Function1 onAction;

    /**
     * The trailing int is not stored. Five parameters share the Function1 type and two share
     * Function0, so swapping onFocus and onItemClick, for example, still compiles but wires the
     * wrong handler.
     */
    public FormFieldContent(String label, boolean enabled, boolean isRequired, float weight, FormStyle style, List options, ReorderableLazyListState colors, Function1 onValueChange, Function1 onFocus, Function1 onItemClick, Function0 onClick, Function1 onSelect, Function0 onDone, Function2 content, Function1 onAction, int i) {
        this.label = label;
        this.enabled = enabled;
        this.isRequired = isRequired;
        this.weight = weight;
        this.style = style;
        this.options = options;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onItemClick = onItemClick;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDone = onDone;
        this.content = content;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i;
        Composer composer = (Composer) composerArg;
        // The changed argument is not read; the flags always come from updateChangedFlags(1).
        i = ChangedFlagsUtil.updateChangedFlags(1);
        // The argument order must match MultipleChoiceField's parameter list exactly, because the
        // type checker cannot tell same-typed callbacks apart.
        FormOptionComposables.MultipleChoiceField(this.label, this.enabled, this.isRequired, this.weight, this.style, this.options, this.colors, this.onValueChange, this.onFocus, this.onItemClick, this.onClick, this.onSelect, this.onDone, this.content, this.onAction, composer, i, 0);
        return Unit.INSTANCE;
    }
}
