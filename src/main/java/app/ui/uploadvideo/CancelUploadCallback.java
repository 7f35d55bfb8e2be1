/*
 * One callback class serving two unrelated actions, chosen by kind. Kind 0 cancels a video upload:
 * it logs an analytics event, hides a visibility flag and dismisses the view model. Any other kind
 * removes an auth state listener from the user repository's FirebaseAuth. What target and argument
 * must be depends on kind, so a mismatched pair makes invoke throw ClassCastException.
 */
package app.ui.uploadvideo;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CancelUploadCallback implements Function0 {
    /**
     * Selects the branch: 0 means upload cancel, and every other value, negative ones included,
     * means listener removal.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CancelUploadCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel = (co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel) target;
                    MutableState visible = (MutableState) argument;
                    viewModel.getUploadViewModel().getClass();
                    // Logs app_video_upload_cancelled, with false as the last argument, before the
                    // flag or view model change.
                    app.timing.ComposeHelpersKt.logEvent("app_video_upload_cancelled", analytics2.AnalyticsHelper.INSTANCE, false);
                    visible.setValue(Boolean.FALSE);
                    viewModel.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    app.data.user.UserRepositoryImpl repository = (app.data.user.UserRepositoryImpl) target;
                    user.AuthListener callback = (user.AuthListener) argument;
                    String tag = app.data.user.UserRepositoryImpl.TAG;
                    ((FirebaseAuth) repository.authLazy.getValue()).removeAuthStateListener(callback);
                    return Unit.INSTANCE;
                }
        }
    }
}
