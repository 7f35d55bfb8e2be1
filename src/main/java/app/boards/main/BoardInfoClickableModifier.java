/*
 * Composed-modifier body that makes a board row clickable. It looks up one
 * MutableInteractionSource in the composer's slot table and asks RememberContentHolder for one
 * when the slot is empty. It then wraps the incoming modifier with a click that sends the board's
 * uid to the edit callback through BoardInfoClickAction. The returned modifier is the result.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.timing.ComposeHelpersKt;

public final class BoardInfoClickableModifier implements Function3 {
    public final BoardInfoUiModel $boardInfo;
    public final Function1 $onEdit;

    public BoardInfoClickableModifier(Function1 function1, BoardInfoUiModel boardInfoUiModel) {
        this.$onEdit = function1;
        this.$boardInfo = boardInfoUiModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        ComposeHelpersKt.startComposedGroup((Number) o2, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        Object obj = Composer.Companion.getEmpty();
        // Composer.Companion.getEmpty() is Compose's marker for a slot with nothing stored, so
        // this branch runs only when no value is remembered yet.
        if (rememberedValue == obj) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        final MutableInteractionSource modifierState = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // The third argument is null. A new BoardInfoClickAction is built on every run, so the
        // click always uses the callback and board captured by this modifier.
        Modifier b = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new BoardInfoClickAction(this.$onEdit, this.$boardInfo));
        composer.endReplaceGroup();
        return b;
    }
}
