/*
 * Stores a modifier, clipboard actions and a modal callback delegate so that a composer can later
 * render the action buttons with them through this two-argument function.
 */
package app.actions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.content.ModalCallbackDelegate;

import app.effects.ClipboardActions;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

// Content composers

public final class ComposeHostContent implements Function2 {
    /**
     * The flags argument is not kept.
     */
    public ComposeHostContent(Modifier modifier,  ClipboardActions state, ModalCallbackDelegate actions, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.actions = actions;
    }

    public final Modifier modifier;
    public final ClipboardActions state;
    public final ModalCallbackDelegate actions;


    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        // The change flags come from the fixed value 0x01 on every call, and the second invoke
        // argument is ignored.
        int i = ChangedFlagsUtil.updateChangedFlags(0x01);
        ActionButtons.showActionButtons(modifier, state, actions, composer, i);
        return Unit.INSTANCE;
    }
}
