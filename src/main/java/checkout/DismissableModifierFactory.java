/*
 * Builds a clickable modifier inside a composed block. It remembers one MutableInteractionSource
 * per composition slot and attaches a DismissPopupAction, which clears focus and sets
 * clickedState. The FocusManager and MutableState are captured at construction and passed
 * unchanged to every click handler created.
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

public final class DismissableModifierFactory implements Function3 {
    public final FocusManager manager;
    public final MutableState clickedState;

    public DismissableModifierFactory(FocusManager manager, MutableState clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        // The two endReplaceGroup calls below must stay balanced with the start calls above.
        // Dropping or reordering one leaves the composer's groups mismatched.
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // The interaction source is remembered across calls; it is rebuilt only when composer.rememberedValue()
        // returns the Composer.Companion.getEmpty() marker.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        // The cast relies on the remembered slot holding the value RememberContentHolder.remember
        // returned on first composition.
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        // A fresh DismissPopupAction is built on each recomposition, but it wraps the same manager
        // and state, so click behaviour does not change between calls.
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new DismissPopupAction(this.manager, this.clickedState));
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
