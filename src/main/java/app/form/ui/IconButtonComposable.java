package app.form.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class IconButtonComposable implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor order differs from ConnectPaypalButton's argument order, so check each position
     * when adding parameters.
     */
    public IconButtonComposable(int changedFlags, Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORs 1 into the stored flags before updating them; enabled is the button's error state.
        FormSettingsScreenKt.ConnectPaypalButton(this.modifier, this.enabled, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
