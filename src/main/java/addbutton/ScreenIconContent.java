/*
 * Recomposition callback that calls SectionTitle again with the captured int sectionTitle and the
 * given Composer, using changed flags derived from the fixed value 1.
 */
package addbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenIconContent implements Function2 {
    public final int sectionTitle;

    public ScreenIconContent(int sectionTitle, int i) {
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PageButtonsScreenKt.SectionTitle(sectionTitle, composer, changed);
        return Unit.INSTANCE;
    }
}
