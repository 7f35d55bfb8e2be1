/*
 * Composed-modifier body that makes a template element clickable: on each composition it fetches
 * or reuses a remembered interaction source, then attaches a click that reports the category,
 * template and selection flag to the three-argument handler.
 */
package pagetemplates;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;

import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel;
import kotlin.jvm.functions.Function3;

public final class TemplateClickableModifier implements Function3 {
    public final Function3 $onTemplateClick;
    public final PageCategoryUiModel $category;
    public final PageTemplateUiModel $template;
    public final boolean $isSelected;

    /**
     * All four values are kept as given and handed unchanged to each new TemplateClickAction.
     */
    public TemplateClickableModifier(Function3 onTemplateClick, PageCategoryUiModel category, PageTemplateUiModel template, boolean isSelected) {
        this.$onTemplateClick = onTemplateClick;
        this.$category = category;
        this.$template = template;
        this.$isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changed) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        // startComposedGroup receives the changed flags cast to Number, along with the modifier
        // and composer, and runs before the inner group opens so that group nests inside it.
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        // An empty slot means nothing is remembered yet; only then is
        // RememberContentHolder.remember called, otherwise the stored source is cast and reused.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceableGroup();
        // 28 is the default-argument mask
        Modifier modifierClickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new TemplateClickAction(this.$onTemplateClick, this.$category, this.$template, this.$isSelected));
        // Balances the group from startComposedGroup; the modifier is returned only after both
        // groups are closed.
        composer.endReplaceableGroup();
        return modifierClickable;
    }
}
