/*
 * Supplies the per-call body of a composed modifier. Given the receiver modifier, the composer and
 * a key, it opens the composed group, fetches or creates an interaction source in a replaceable
 * group, and returns the receiver made clickable with that source. Clicks reach the stored onClick
 * through a new ForwardingHandler built on each invoke.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

/**
 * Modifier factory that remembers one MutableInteractionSource per call site and routes onClick through a
 * ForwardingHandler.
 */
public final class ComposedModifierFactory implements Function3 {
    public final Function0 onClick;

    public ComposedModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object key) {
        Modifier receiver = (Modifier)modifier;
        Composer composerArg = (Composer)composer;
        ComposeHelpersKt.startComposedGroup((Number)key, receiver, "$this$composed", composerArg, 1578974820);
        composerArg.startReplaceableGroup(2104373238);
        // The remembered slot keeps the same interaction source across recompositions at this
        // position, so the clickable's interaction state is not reset each time.
        Object remembered = composerArg.rememberedValue();
        // An empty slot gets a new state; otherwise the remembered one is reused.
        MutableInteractionSource state = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty()
                ? RememberContentHolder.remember(composerArg) : remembered);
        // This closes the group opened just above. The second end, after the modifier is built,
        // balances the outer group, and both must stay paired with their starts.
        composerArg.endReplaceableGroup();
        Modifier result = ComposeHelpersKt.clickableWithSource(receiver, state, null, new ForwardingHandler(onClick));
        composerArg.endReplaceableGroup();
        return result;
    }
}
