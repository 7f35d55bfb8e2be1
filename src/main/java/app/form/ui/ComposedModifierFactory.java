/*
 * Produces a clickable Modifier for one of two click targets chosen by variant. Both branches open
 * the same composed group, remember a MutableInteractionSource across recompositions, and pass it
 * to clickableWithSource with a TaggedAction2 as the click handler. Variant 0 reads firstArg as a
 * String and secondArg as a Function0. Any other value reads firstArg as a Function1 and secondArg
 * as a PlanPresentationModel. The Object fields must match these casts, or invoke throws
 * ClassCastException.
 */
package app.form.ui;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.plan.PlanPresentationModel;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

public final class ComposedModifierFactory implements Function3 {

    /**
     * Selects the branch in invoke: 0 takes the first, and every other int, such as 1 or 7, takes
     * the default.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;

    public ComposedModifierFactory(int variant, Object first, Object second) {
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object $this$composed, Object $composer, Object $changed) {
        Modifier base = (Modifier) $this$composed;

        switch (variant) {

            case 0: {
                Composer composer = (Composer) $composer;

                ComposeHelpersKt.startComposedGroup(
                        (Number) $changed,
                        base,
                        "$this$composed",
                        composer,
                        1578974820
                );

                composer.startReplaceableGroup(2104373238);

                Object cache = composer.rememberedValue();
                // The empty marker means nothing was stored at this slot yet, so the interaction
                // source is created on first composition and reused afterwards.
                if (cache == Composer.Companion.getEmpty()) {
                    cache = RememberContentHolder.remember(composer);
                }

                MutableInteractionSource interactionData =
                        (MutableInteractionSource) cache;

                composer.endReplaceableGroup();

                Modifier result =
                        ComposeHelpersKt.clickableWithSource(base, interactionData, null, new TaggedAction2(0, (String) firstArg, (Function0) secondArg));

                // Ends the outer group only after the inner replaceable group has ended; the ends
                // must mirror the starts.
                composer.endReplaceableGroup();
                return result;
            }

            default: {
                Composer composer = (Composer) $composer;

                ComposeHelpersKt.startComposedGroup(
                        (Number) $changed,
                        base,
                        "$this$composed",
                        composer,
                        1578974820
                );

                composer.startReplaceableGroup(2104373238);

                Object cache = composer.rememberedValue();
                if (cache == Composer.Companion.getEmpty()) {
                    cache = RememberContentHolder.remember(composer);
                }

                MutableInteractionSource interactionData =
                        (MutableInteractionSource) cache;

                composer.endReplaceableGroup();

                // The tag given to TaggedAction2 here is the constant 2, not the variant, so a
                // variant of 1 still builds an action tagged 2.
                Modifier result =
                        ComposeHelpersKt.clickableWithSource(base, interactionData, null, new TaggedAction2(2, (Function1) firstArg, (PlanPresentationModel) secondArg));

                composer.endReplaceableGroup();
                return result;
            }
        }
    }
}
