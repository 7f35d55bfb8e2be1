/*
 * Decides what happens when the user asks to record, based on the RECORD_AUDIO permission. With
 * the permission granted it runs the fragment's record toggle at once. If the fragment says a
 * rationale should be shown, it sets permissionRationaleState to true. In every other case it
 * launches the fragment's permission request. Each branch writes a Crashlytics breadcrumb, so logs
 * show which path was taken.
 */
package addvoice;

import logging.Logger;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import co.selnenia.blisskeyboard.BoardsApp;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.compose.DialogState;

public final class CheckRecordPermissionAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState permissionRationaleState;
    public final DialogState navController;
    public final SnackbarHostState boardState;
    public final MutableState recordingState;

    public CheckRecordPermissionAction(AddVoiceFragment addVoiceFragment, MutableState mutableState, DialogState dialogState, SnackbarHostState actionCallback, MutableState mutableState2) {
        this.fragment = addVoiceFragment;
        this.permissionRationaleState = mutableState;
        this.navController = dialogState;
        this.boardState = actionCallback;
        this.recordingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The toggle is built up front from the stored dialog, snackbar and recording states, but
        // it is only invoked when the permission is already granted.
        AddVoiceFragment.RecordToggleAction recordToggleAction = new AddVoiceFragment.RecordToggleAction(this.fragment, this.navController, this.boardState, this.recordingState);
        this.fragment.getClass();
        Context appContext = BoardsApp.appContext;
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The check uses the application
        // context, not the fragment's.
        if (ContextCompat.checkSelfPermission(BoardsApp.getAppContext(), "android.permission.RECORD_AUDIO") == 0) {
            Logger.Crashlytics.log("### AMP: Checker: Granted!");
            recordToggleAction.invoke();
        } else if (this.fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
            Logger.Crashlytics.log("### AMP: Checker: Show rationale");
            // Only the flag is raised here; no request is launched until something else acts on
            // the rationale.
            AddVoiceFragment.setBooleanState(this.permissionRationaleState, true);
        } else {
            Logger.Crashlytics.log("### AMP: Checker: Request permission");
            // The request goes through the fragment's registered launcher, so its result arrives
            // through that launcher's callback rather than here.
            this.fragment.requestPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
