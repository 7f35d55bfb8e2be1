/*
 * Composable slot that renders one option text field by handing six captured values, in order, to
 * FormOptionComposables.OptionTextField.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String label;
    public final int maxLines;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public TextFieldContent(String label, int maxLines, boolean enabled, boolean readOnly, Function1 onValueChange, Function0 onClick, int i) {
        this.label = label;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i;
        Composer composer = (Composer) composerArg;
        // The incoming changed value is ignored; updateChangedFlags(1) supplies the flags every
        // time.
        i = ChangedFlagsUtil.updateChangedFlags(1);
        // label, maxLines, enabled, readOnly, onValueChange and onClick must keep this order;
        // enabled and readOnly are both boolean, so swapping them still compiles.
        FormOptionComposables.OptionTextField(this.label, this.maxLines, this.enabled, this.readOnly, this.onValueChange, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
