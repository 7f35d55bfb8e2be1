/*
 * Discard confirmation handler. It logs an app_voice_recording_discard event, hides the discard
 * dialog and navigates back. Unlike VoiceRecordDiscardAction, it resets no player or recorder
 * state and leaves the screen instead.
 */
package addvoice;

import analytics2.AnalyticsHelper;
import app.analytics2.LimitReachedEvent;
import app.boards.ui2.IntegerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceDiscardConfirmAction implements Function0 {
    public final AddVoiceFragment fragment;

    public VoiceDiscardConfirmAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LimitReachedEvent event = new LimitReachedEvent("app_voice_recording_discard", null, null, null, null, null);
        AnalyticsHelper.logAnalyticsEvent(event, false);
        AddVoiceFragment fragment = this.fragment;
        // This is the same view-model flag that HideMenuAction clears.
        fragment.getViewModel().discardDialogVisible.setValue(Boolean.FALSE);
        fragment.getRouter().navigateBack(null);
        return Unit.INSTANCE;
    }
}
