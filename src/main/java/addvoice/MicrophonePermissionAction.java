/*
 * Go-to-settings handler for the microphone dialog. It logs a LimitReachedEvent tagged with the
 * dialog name and the settings choice, closes the dialog, then starts an activity from the
 * fragment.
 */
package addvoice;

import analytics2.AnalyticsHelper;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import app.analytics2.LimitReachedEvent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicrophonePermissionAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState dialogState;

    public MicrophonePermissionAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LimitReachedEvent event = new LimitReachedEvent("app_microphone_go_to_settings_dialog", null, "settings", null, null, null);
        AnalyticsHelper.logAnalyticsEvent(event, false);
        Boolean hidden = Boolean.FALSE;
        this.dialogState.setValue(hidden);
        // Open this app's system settings page so the user can grant the microphone permission
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is not attached to an activity, so this handler
        // must only run while the fragment is shown.
        intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        // addFlags combines each value with those already set, so all three flags end up on the
        // intent before startActivity.
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
