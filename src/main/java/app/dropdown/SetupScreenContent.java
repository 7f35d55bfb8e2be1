/*
 * A composable lambda that holds the inputs of ItemActionBarWithStates and replays them when the
 * composer calls it. The inputs are four ParcelableQuotaStatus values, a modifier, three booleans,
 * a MutableState and eight callbacks. Both stored flag words pass through updateChangedFlags
 * before the call, and only the first is ORed with 1. A literal 0 goes last, and the int given to
 * invoke is not read.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import app.quota.ParcelableQuotaStatus;

import androidx.compose.runtime.MutableState;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupScreenContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final Function0 $onBack;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onHelp;
    public final Function0 $onNext;
    public final Function0 $onRetry;
    public final Function0 $onSkip;
    public final ParcelableQuotaStatus $primaryColor;
    public final ParcelableQuotaStatus $secondaryColor;
    public final boolean $selected;
    public final MutableState $state;
    public final ParcelableQuotaStatus $surfaceColor;
    public final ParcelableQuotaStatus $tertiaryColor;
    public final boolean $visible;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters map to fields in order: the four status values, the modifier, enabled, selected,
     * visible and the state. Then come onClick, onBack, onNext, onSkip, onHelp, onRetry, onDismiss
     * and onConfirm, followed by the two flag words. Because eight parameters share the type
     * Function0, a call site that swaps two of them still compiles.
     */
    public SetupScreenContent(ParcelableQuotaStatus parcelableQuotaStatus, ParcelableQuotaStatus parcelableQuotaStatus2, ParcelableQuotaStatus parcelableQuotaStatus3, ParcelableQuotaStatus parcelableQuotaStatus4, Modifier modifier, boolean z, boolean z2, boolean z3, MutableState mutableState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i, int i2) {
        this.$primaryColor = parcelableQuotaStatus;
        this.$secondaryColor = parcelableQuotaStatus2;
        this.$tertiaryColor = parcelableQuotaStatus3;
        this.$surfaceColor = parcelableQuotaStatus4;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$selected = z2;
        this.$visible = z3;
        this.$state = mutableState;
        this.$onClick = function0;
        this.$onBack = function02;
        this.$onNext = function03;
        this.$onSkip = function04;
        this.$onHelp = function05;
        this.$onRetry = function06;
        this.$onDismiss = function07;
        this.$onConfirm = function08;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    public final void content(Composer $composer, int $changed) {
        // The first flag word is ORed with 1 and updated. The second is updated as well,
        // as in ThemedSettingsContent.
        ToolbarActions.ItemActionBarWithStates(this.$primaryColor, this.$secondaryColor, this.$tertiaryColor, this.$surfaceColor, this.$modifier, this.$enabled, this.$selected, this.$visible, this.$state, this.$onClick, this.$onBack, this.$onNext, this.$onSkip, this.$onHelp, this.$onRetry, this.$onDismiss, this.$onConfirm, $composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1), ChangedFlagsUtil.updateChangedFlags(this.$$changed1), 0);
    }

    /**
     * invoke unboxes the Integer and delegates to content, which ignores it, so any number passed
     * here produces the same ItemActionBarWithStates call.
     */
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
