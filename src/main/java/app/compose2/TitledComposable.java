/*
 * A composable lambda that renders DocumentCardKt.DocumentCard from a stored modifier, title,
 * subtitle and click callback, passing on the composer it receives.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class TitledComposable implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    public TitledComposable(Modifier modifier, String title, String subtitle, Function0 onClick, int i) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask comes from ChangedFlagsUtil on the fixed 0x7. changedArg is only cast to
        // Integer, so null or a value of another type throws.
        int changed = ChangedFlagsUtil.updateChangedFlags(0x7);

        DocumentCardKt.DocumentCard(modifier, this.title, this.subtitle, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
