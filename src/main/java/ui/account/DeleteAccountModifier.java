/*
 * Composed modifier factory for the delete-account row. It gives the element a click handler that
 * closes the dialog and then opens the delete sheet or shows a toast, based on a feature flag. The
 * composer supplies the interaction source.
 */
package ui.account;


import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class DeleteAccountModifier implements Function3 {
    public final MutableState dialogVisible;
    public final MutableState sheetState;
    public final SettingsFragment fragment;

    public DeleteAccountModifier(MutableState mutableState, MutableState mutableState2, SettingsFragment settingsFragment) {
        this.dialogVisible = mutableState;
        this.sheetState = mutableState2;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier thisElement = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, thisElement, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object v = composer.rememberedValue();
        // Create and remember the interaction source on first composition
        if (v == Composer.Companion.getEmpty()) {
            v = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) v;
        composer.endReplaceGroup();
        // A fresh DeleteAccountClick is built from the same three captured objects on each call,
        // so every click sees the current dialog and sheet states.
        MutableState component1 = this.dialogVisible;
        MutableState component2 = this.sheetState;
        SettingsFragment component3 = this.fragment;
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(thisElement, modifierState, null, new DeleteAccountClick(component1, component2, component3));
        // Closes what startComposedGroup opened, after the first end call closed the replace
        // group, so both ends must stay paired with their starts.
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
