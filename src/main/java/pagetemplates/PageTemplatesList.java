/*
 * Restart lambda that reruns categorySelector with the captured categories, clipboard keys text
 * and click handler.
 */
package pagetemplates;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageTemplatesList implements Function2 {
    public final List $categories;
    public final String $clipboardKeys;
    public final Function1 $onCategoryClick;
    public final int $$changed;

    public PageTemplatesList(List categories, String clipboardKeys, Function1 onCategoryClick, int changed) {
        this.$categories = categories;
        this.$clipboardKeys = clipboardKeys;
        this.$onCategoryClick = onCategoryClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // The stored changed value has its lowest bit set before updateChangedFlags; e.g. 6
        // (binary 110) becomes 7 (111), and a value that is already odd stays unchanged.
        PageTemplateMainScreenKt.categorySelector(this.$categories, this.$clipboardKeys, this.$onCategoryClick, composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
