/*
 * Composed-modifier body that makes an element clickable for one category: it keeps a remembered
 * interaction source across recompositions and attaches a click that forwards the category to the
 * handler.
 */
package pagetemplates;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;

import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CategoryClickableModifier implements Function3 {
    public final Function1 $onCategoryClick;
    public final PageCategoryUiModel $category;

    public CategoryClickableModifier(Function1 onCategoryClick, PageCategoryUiModel category) {
        this.$onCategoryClick = onCategoryClick;
        this.$category = category;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changed) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        // Opens the composed group first; every later start and end call must stay nested inside
        // it.
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        // Composer.Empty marks an unfilled slot, as on first composition; only then does
        // RememberContentHolder.remember supply a source, and later passes reuse the stored one.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceableGroup();
        // 28 is the default-argument mask
        Modifier modifierClickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new CategoryClickAction(this.$onCategoryClick, this.$category));
        // This end has no matching start in this method; it pairs with the group that
        // startComposedGroup opens, so removing it unbalances the composer.
        composer.endReplaceableGroup();
        return modifierClickable;
    }
}
