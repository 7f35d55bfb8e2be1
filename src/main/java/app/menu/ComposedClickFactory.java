package app.menu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import app.ui.focus.ModifierState;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;

public final class ComposedClickFactory implements Function3 {

    public final Function0 onClick;

    public ComposedClickFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changed) {
        Modifier $this$composed = (Modifier) receiver;
        Composer composer = (Composer) composerObject;
        ComposeHelpersKt.startComposedGroup((Number) changed, $this$composed, "$this$composed", composer,
                1578974820);

        // The remembered ModifierState lives inside its own replace group.
        composer.startReplaceGroup(2104373238);
        Object key = composer.rememberedValue();
        // A new holder is created only when the slot holds the empty marker.
        if (key == Composer.ComposerEmpty.key) {
            key = RememberContentHolder.remember(composer);
        }
        ModifierState modifierState = (ModifierState) key;
        composer.endReplaceGroup();

        // Type 0 wraps onClick, so its result is dropped and Unit is returned.
        Modifier result = ClickableKt.clickable($this$composed,
                modifierState, null, false, null,
                new ScopeResolverLambda(onClick, 0),
                28);

        // Two endReplaceGroup calls follow one startReplaceGroup in this method. Keep both.
        composer.endReplaceGroup();
        return result;
    }
}
