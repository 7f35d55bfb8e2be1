/*
 * Composable body that reads the panel's banner from remembered state and draws it with
 * BannerComposable.BannerContent, wiring taps to a SelectItemAction. Two replace groups, each
 * under a fixed key, hold the state object and the click action, so both survive recomposition.
 */
package app.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.keyboard.state.KeyboardBanner;

/**
 * Renders the board panel's banner from its remembered banner state.
 */
public final class KeyboardPanelContent implements Function2 {
    public final BoardPanel owner;

    public KeyboardPanelContent(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed bits equal 2 and the composer allows skipping, the group is skipped and
        // the earlier output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object obj3 = Composer.Companion.getEmpty();
            composer.startReplaceGroup(-2100289928);
            Object nextSlot = composer.rememberedValue();
            // On first composition the slot is empty, so owner.bannerState is stored. Later passes
            // reuse the stored object instead of reading the field again.
            if (nextSlot == obj3) {
                nextSlot = this.owner.bannerState;
                composer.updateRememberedValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;
            composer.endReplaceGroup();
            // Reading the state's value here ties this content to it, so a new banner value
            // triggers recomposition.
            KeyboardBanner keyboardBanner = (KeyboardBanner) mutableState.getValue();
            composer.startReplaceGroup(-2100284960);
            boolean changed = composer.changedInstance(this.owner);
            Object nextSlot2 = composer.rememberedValue();
            // The action is rebuilt only on first composition or when changedInstance reports a
            // different owner. Otherwise the same SelectItemAction is reused.
            if (changed || nextSlot2 == obj3) {
                nextSlot2 = new SelectItemAction(this.owner, mutableState);
                composer.updateRememberedValue(nextSlot2);
            }
            composer.endReplaceGroup();
            BannerComposable.BannerContent(keyboardBanner, (Function0) nextSlot2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
