/*
 * Restart lambda that shows the title again by passing the captured subtitle to showTitle.
 */
package pagetemplates;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageTemplatesTitle implements Function2 {
    public final String $subtitle;

    public PageTemplatesTitle(String subtitle, int changed) {
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Flags are always updateChangedFlags(1); neither the constructor's changed nor invoke's
        // changed is used.
        PageTemplateMainScreenKt.showTitle(this.$subtitle, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
