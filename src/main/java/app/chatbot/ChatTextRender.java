/*
 * Holds the arguments of one editable-text call so that the composer can rerun it later with the
 * same screen, modifier, label, selection state and callback.
 */
package app.chatbot;



import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ChatTextRender implements Function2 {
    public final SimulatorFragment screen;
    public final Modifier modifier;
    public final String label;
    public final boolean selected;
    public final Function0 onSelect;
    public ChatTextRender(SimulatorFragment screen, Modifier modifier, String label, boolean selected, Function0 onSelect, int changed) {
        this.screen = screen;
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositeKeyHash = (Composer) p0;
        // Arguments are reordered here, so onSelect comes before selected. The flags come from the
        // constant 7 run through updateChangedFlags, not from any stored value.
        screen.showEditableText(modifier, label, onSelect, selected, compositeKeyHash, ChangedFlagsUtil.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
