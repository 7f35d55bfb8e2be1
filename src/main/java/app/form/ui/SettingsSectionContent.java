/*
 * Captures three booleans, a payment settings model, five alternating Function1 and Function2
 * callbacks and two actions, so the payment settings section can be composed again from a
 * Composer. The Integer argument is checked only for its type, and its value is never read.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.state.PaymentSettingsPresentationModel;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Re-invokes PaymentSettingsSection with the three flags, payment settings and callbacks captured here.
 */
public final class SettingsSectionContent implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final PaymentSettingsPresentationModel paymentSettings;
    public final Function1 firstCallback;
    public final Function2 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 fourthCallback;
    public final Function1 fifthCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Stored last and passed last among the data arguments, just before the Composer.
     */
    public final boolean thirdFlag;

    /**
     * The trailing int is not stored. The call always uses ChangedFlagsUtil.updateChangedFlags(1), never the caller's flags.
     */
    public SettingsSectionContent(boolean z, boolean z2, PaymentSettingsPresentationModel paymentSettingsPresentationModel, Function1 function1, Function2 function2, Function1 function12, Function2 function22, Function1 function13, Function0 function0, Function0 function02, boolean z3, int i) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.paymentSettings = paymentSettingsPresentationModel;
        this.firstCallback = function1;
        this.secondCallback = function2;
        this.thirdCallback = function12;
        this.fourthCallback = function22;
        this.fifthCallback = function13;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdFlag = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        // Fields go in declaration order: the first two flags, the settings, the callbacks, the
        // two actions and the third flag. They are followed by the Composer, the flags rebuilt
        // from 1 and a fixed 0. The callbacks alternate between Function1 and Function2, so a
        // reordered call would still compile only if same-typed positions were swapped.
        FormSettingsScreenKt.PaymentSettingsSection(this.firstFlag, this.secondFlag, this.paymentSettings, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.firstAction, this.secondAction, this.thirdFlag, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
