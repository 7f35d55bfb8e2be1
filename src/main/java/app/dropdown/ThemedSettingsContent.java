/*
 * A composable lambda that replays ItemActionBar with four ParcelableQuotaStatus values, a label
 * string and six callbacks captured at construction. It sends two flag words: the first stored
 * word ORed with 1, and the second with its bits unchanged, each passed through
 * updateChangedFlags. Unlike SetupScreenContent, no literal 0 follows the flag words.
 */
package app.dropdown;

import app.quota.ParcelableQuotaStatus;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedSettingsContent implements Function2<Composer, Integer, Unit> {
    public final String $label;
    public final Function0 $onCancel;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onHelp;
    public final Function0 $onRetry;
    public final ParcelableQuotaStatus $primaryColor;
    public final ParcelableQuotaStatus $secondaryColor;
    public final ParcelableQuotaStatus $surfaceColor;
    public final ParcelableQuotaStatus $tertiaryColor;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Callbacks are stored in the order onClick, onDismiss, onConfirm, onCancel, onRetry, onHelp,
     * and content passes them on in that same order. All six share the type Function0, so the
     * compiler cannot catch a swap.
     */
    public ThemedSettingsContent(ParcelableQuotaStatus parcelableQuotaStatus, ParcelableQuotaStatus parcelableQuotaStatus2, ParcelableQuotaStatus parcelableQuotaStatus3, ParcelableQuotaStatus parcelableQuotaStatus4, String str, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i, int i2) {
        this.$primaryColor = parcelableQuotaStatus;
        this.$secondaryColor = parcelableQuotaStatus2;
        this.$tertiaryColor = parcelableQuotaStatus3;
        this.$surfaceColor = parcelableQuotaStatus4;
        this.$label = str;
        this.$onClick = function0;
        this.$onDismiss = function02;
        this.$onConfirm = function03;
        this.$onCancel = function04;
        this.$onRetry = function05;
        this.$onHelp = function06;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    public final void content(Composer $composer, int $changed) {
        // Example: stored words 0x30 and 0x2 go out as updateChangedFlags(0x31) and
        // updateChangedFlags(0x2).
        ToolbarActions.ItemActionBar(this.$primaryColor, this.$secondaryColor, this.$tertiaryColor, this.$surfaceColor, this.$label, this.$onClick, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$onRetry, this.$onHelp, $composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1), ChangedFlagsUtil.updateChangedFlags(this.$$changed1));
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
