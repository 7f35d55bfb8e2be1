/*
 * Builds a clickable Modifier inside a composed scope. It remembers one MutableInteractionSource
 * per call site and sends clicks to the stored action through a ClickThunk. invoke picks
 * primaryModifier for kind 0 and secondaryModifier for every other kind. The two paths run the
 * same steps and differ only in the kind they give ClickThunk. Each path starts with
 * startComposedGroup, ends two groups, and starts one group of its own in between, so these calls
 * must stay in this order.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;

public final class ClickModifierFactory implements Function3 {

    /**
     * Picks the click path: exactly 0 selects primary, and any other value selects secondary. For
     * example, 1 and -3 both take the secondary path. The value is also forwarded to ClickThunk.
     */
    public final int kind;
    public final Function0 action;

    public ClickModifierFactory(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                return primaryModifier(modifier, composer, changedFlags);
            default:
                return secondaryModifier(modifier, composer, changedFlags);
        }
    }

    private Object primaryModifier(Object modifier, Object composer, Object changedFlags) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ComposeHelpersKt.startComposedGroup((Number) changedFlags, modifier2, "$this$composed", composer2, 1578974820);

        // The interaction source lives in its own replaceable group. On the first pass
        // rememberedValue returns the Empty sentinel, so a source is obtained from
        // RememberContentHolder.remember. On later passes the cached object is reused, so press
        // state carries across recompositions.
        composer2.startReplaceableGroup(2104373238);
        Object cached = composer2.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource)
                (cached == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer2) : cached);
        composer2.endReplaceableGroup();
        // Each call wraps the stored action in a new ClickThunk of kind 0. That thunk invokes the
        // action once per click.
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier2, state, null, new ClickThunk(0, this.action));

        // Ends the outer group entered by startComposedGroup. The inner group was already closed
        // above, so the two ends must stay in this order.
        composer2.endReplaceableGroup();
        return result;
    }

    /**
     * Runs the same steps as primaryModifier. The only difference is that ClickThunk gets kind 1.
     */
    private Object secondaryModifier(Object modifier, Object composer, Object changedFlags) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ComposeHelpersKt.startComposedGroup((Number) changedFlags, modifier2, "$this$composed", composer2, 1578974820);

        composer2.startReplaceableGroup(2104373238);
        Object cached = composer2.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource)
                (cached == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer2) : cached);

        composer2.endReplaceableGroup();
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier2, state, null, new ClickThunk(1, this.action));

        composer2.endReplaceableGroup();
        return result;
    }
}
