/*
 * Builds a clickable modifier inside a composed block. It keeps one MutableInteractionSource per
 * composition slot and attaches a DismissDialogAction, which clears focus and then sets
 * clickedState. The FocusManager and MutableState are captured at construction and handed to every
 * click handler it creates.
 */
package checkout;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function3;

public final class ClickableModifierFactory implements Function3 {
    public final FocusManager manager;
    public final MutableState clickedState;

    public ClickableModifierFactory(FocusManager manager, MutableState clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        // The two endReplaceGroup calls below must stay balanced with the start calls above.
        // Removing or reordering any of them unbalances the composer's group stack.
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // A new interaction source is made only when composer.rememberedValue() returns Composer.Companion.getEmpty(); otherwise
        // the remembered one is reused.
        if (remembered == Composer.Companion.getEmpty()) {
            // This runs only on first composition of the slot. Later calls get the same source
            // back, so press and hover state survive recomposition.
            remembered = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        // A new DismissDialogAction is built on each call, but it holds the same manager and
        // state, so clicks behave the same across recompositions.
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new DismissDialogAction(this.manager, this.clickedState));
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
