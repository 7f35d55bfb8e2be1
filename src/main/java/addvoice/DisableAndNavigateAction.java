/*
 * Turns off the view model's flag, then asks the root router to show the upsell for the daily
 * share limit.
 */
package addvoice;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableAndNavigateAction implements Function0 {
    public final AddVoiceFragment fragment;

    public DisableAndNavigateAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override
    public final Object invoke() {
        AddVoiceFragment fragment = this.fragment;
        // The flag is cleared before the router call, so it is already off when the upsell is
        // shown.
        fragment.getViewModel().setFlagEnabled(false);
        fragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
