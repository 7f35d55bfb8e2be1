/*
 * Holds four texts so that the composer can rerun the confirmation dialog call later with the same
 * strings.
 */
package app.plan.ui;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class StringArgsContent implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final String ctaText;
    public final String footerText;
    public StringArgsContent(int changed, String primaryText, String secondaryText, String ctaText, String footerText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.ctaText = ctaText;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $force = (Composer) p0;
        // The texts are passed in their stored order, and the trailing 0 is passed through
        // unchanged. The flags come from updateChangedFlags(1), not from the constructor's changed
        // value.
        PlanDialogsKt.showConfirmation(primaryText, secondaryText, ctaText, footerText, $force, ChangedFlagsUtil.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
