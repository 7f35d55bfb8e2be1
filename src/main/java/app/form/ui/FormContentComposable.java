/*
 * Captures every argument for one FormFieldRow call so the row can be composed later as a
 * two-argument composable body. invoke casts the first argument to Composer, unboxes the second,
 * and forwards the twelve stored values in constructor order, followed by two flag ints.
 */
package app.form.ui;

import fields.FormField;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;
import ui.compose.ActionCallback;
import ui.compose.DialogState;

public final class FormContentComposable implements Function2 {

    public final String title;
    public final int itemIndex;
    public final FormField pageItem;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onItemSelected;
    public final Function1 onItemLongPress;
    public final ActionCallback navigator;
    public final DialogState state;
    public final boolean isExpanded;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    /**
     * Holds the constructor's changedFlags1 and is passed as FormFieldRow's last argument.
     */
    public final int changedFlags;

    public FormContentComposable(
            String title,
            int index,
            FormField formField,
            boolean enabled,
            boolean visible,
            Function1 onItemSelected,
            Function1 onItemLongPress,
            ActionCallback formActionHandler,
            DialogState dialogStateHolder,
            boolean expandedState,
            Function1 expandCallback,
            Function0 onExpandedChanged,
            int changedFlags0,
            int changedFlags1
    ) {
        // Parameter names differ from field names: formActionHandler is stored as navigator,
        // dialogStateHolder as state, expandedState as isExpanded, expandCallback as onToggle and
        // onExpandedChanged as onDismiss.
        this.title = title;
        this.itemIndex = index;
        this.pageItem = formField;
        this.enabled = enabled;
        this.visible = visible;
        this.onItemSelected = onItemSelected;
        this.onItemLongPress = onItemLongPress;
        this.navigator = formActionHandler;
        this.state = dialogStateHolder;
        this.isExpanded = expandedState;
        this.onToggle = expandCallback;
        this.onDismiss = onExpandedChanged;
        this.changedFlags = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object int0) {
        Composer c = (Composer) composer;
        ((Number) int0).intValue();
        // The first flags argument is computed from the constant 7 on each call, while the second
        // is the stored changedFlags without updateChangedFlags. A non-Number second invoke
        // argument throws during the unboxing above.
        FormFieldRowKt.FormFieldRow(this.title, this.itemIndex, this.pageItem, this.enabled, this.visible, this.onItemSelected, this.onItemLongPress, this.navigator, this.state, this.isExpanded, this.onToggle, this.onDismiss, c, ChangedFlagsUtil.updateChangedFlags(7), this.changedFlags);
        return Unit.INSTANCE;
    }
}
