/*
 * Composable lambda that redraws PageFragment.showActionButton with the resource id, four strings,
 * three callbacks and two change masks captured at creation, passing the given Composer on each
 * call.
 */
package app.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class PagesContentRecomposer implements Function2 {
    public final String $actionLabel;
    public final String $caption;
    public final int $changed;
    public final int $changed1;
    public final PageFragment $this_showActionButton;
    public final String $titleSecondary;
    public final String $type;
    public final int $typeRes;
    public final Function0 onBack;
    public final Function0 onPublish;
    public final Function0 onSave;

    /**
     * Four String and three Function0 parameters sit side by side, so a swapped argument at the
     * call site compiles and shows the wrong text or callback.
     */
    public PagesContentRecomposer(PageFragment pagesFragment, int i2, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Function0 function03, int i3, int i4) {
        this.$this_showActionButton = pagesFragment;
        this.$typeRes = i2;
        this.$type = str;
        this.$titleSecondary = str2;
        this.$actionLabel = str3;
        this.$caption = str4;
        this.onBack = function0;
        this.onPublish = function02;
        this.onSave = function03;
        this.$changed = i3;
        this.$changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // Bit 0 is forced on before the value goes through updateChangedFlags; for example a
        // $changed of 4 becomes 5, and 5 stays 5.
        int iWUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$changed | 1);
        PageFragment pagesFragment = this.$this_showActionButton;
        int i2 = this.$typeRes;
        String str = this.$type;
        String str2 = this.$titleSecondary;
        String str3 = this.$actionLabel;
        String str4 = this.$caption;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onPublish;
        Function0 function03 = this.onSave;
        // $changed1 goes through unchanged as the last argument.
        pagesFragment.showActionButton(i2, str, str2, str3, str4, function0, function02, function03, composer, iWUpdateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
