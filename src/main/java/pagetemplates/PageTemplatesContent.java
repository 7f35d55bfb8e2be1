/*
 * Restart lambda for the page template main screen: it captures the screen's nine arguments once
 * and passes them back into pageTemplateMainScreen whenever composition calls invoke with a
 * composer.
 */
package pagetemplates;

import recompose.ChangedFlagsUtil;

import passwordentry.EnterPasswordViewModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PageTemplatesContent implements Function2 {
    public final List $templates;
    public final boolean $showHeader;
    public final boolean $isEditable;
    public final String $title;
    public final Function0 $onBack;
    public final Function0 $onDismiss;
    public final Function3 $onCategorySelect;
    public final Function1 $onSelect;
    public final EnterPasswordViewModel $onAction;

    /**
     * Only the constructor's changed value is dropped; the other nine are kept in final fields, so
     * each replay uses these exact values.
     */
    public PageTemplatesContent(List templates, boolean showHeader, boolean isEditable, String title, Function0 onBack, Function0 onDismiss, Function3 onCategorySelect, Function1 onSelect, EnterPasswordViewModel onAction, int changed) {
        this.$templates = templates;
        this.$showHeader = showHeader;
        this.$isEditable = isEditable;
        this.$title = title;
        this.$onBack = onBack;
        this.$onDismiss = onDismiss;
        this.$onCategorySelect = onCategorySelect;
        this.$onSelect = onSelect;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Order must match pageTemplateMainScreen's parameter list, since neighbours such as
        // onBack and onDismiss share the type Function0 and a swap would not be caught at compile
        // time; flags come from updateChangedFlags(1) and the changed argument here is unused.
        PageTemplateMainScreenKt.pageTemplateMainScreen(this.$templates, this.$showHeader, this.$isEditable, this.$title, this.$onBack, this.$onDismiss, this.$onCategorySelect, this.$onSelect, this.$onAction, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
