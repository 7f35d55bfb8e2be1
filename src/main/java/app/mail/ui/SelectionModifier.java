/*
 * Composed modifier that turns an element into a reaction selector. Each click runs a
 * SelectionCallback that gives haptic feedback and then passes either the selected reaction to
 * onSelect or the default reaction to onDefault. The interaction source comes from the composer's
 * remembered slot or, when that slot is empty, from RememberContentHolder, and clickableWithSource
 * attaches the click to the incoming modifier.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.messages2.Reaction;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class SelectionModifier implements Function3 {
    public final HapticFeedback feedback;
    /**
     * May be null; a null value routes clicks to onDefault with defaultReaction.
     */
    public final Reaction selectedReaction;
    public final Function1 onSelect;
    public final Function1 onDefault;
    public final Reaction defaultReaction;

    public SelectionModifier(HapticFeedback feedback, Reaction selectedReaction, Function1 onSelect, Function1 onDefault, Reaction defaultReaction) {
        this.feedback = feedback;
        this.selectedReaction = selectedReaction;
        this.onSelect = onSelect;
        this.onDefault = onDefault;
        this.defaultReaction = defaultReaction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        // The captured values are passed into a new SelectionCallback on each composition, so a
        // recomposed modifier clicks with the values this instance holds.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new SelectionCallback(this.feedback, this.selectedReaction, this.onSelect, this.onDefault, this.defaultReaction));
        // This final end call pairs with nothing opened in this method, so keep it in step with
        // startComposedGroup.
        composer.endReplaceGroup();
        return clickable;
    }
}
