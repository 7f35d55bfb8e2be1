package app.telrilix.ui;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Holds all eleven arguments for a later TelrilixForm call, so the form can be drawn from just a
 * composer and a change value.
 */
public final class ScreenContent implements Function2 {
    public final int width;
    public final int height;
    public final int padding;
    public final List items;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final AddMembersUiState state;
    public final Function1 onDismiss;

    public ScreenContent(int width, int height, int padding, List items, boolean enabled, Function0 onClick, Function1 onLongClick, Function0 onRetry, Function1 onSelect, AddMembersUiState state, Function1 onDismiss, int i) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    /**
     * changedArg must be a non-null Integer; its value is never read, and the change value is
     * always built from 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // Order must match TelrilixForm: width, height and padding are all ints, and onLongClick,
        // onSelect and onDismiss are all Function1, so swaps still compile.
        TelrilixScreensKt.TelrilixForm(this.width, this.height, this.padding, this.items, this.enabled, this.onClick, this.onLongClick, this.onRetry, this.onSelect, this.state, this.onDismiss, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
