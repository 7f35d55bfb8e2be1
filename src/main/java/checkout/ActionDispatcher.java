/*
 * Wraps a target object and an integer selector as a no-argument Kotlin function, so it can be
 * handed to code that expects a Function0. invoke casts the target to whatever type its case
 * needs, so pairing a target with the wrong actionType fails with a ClassCastException only when
 * the function is called.
 */
package checkout;

import co.selnenia.blisskeyboard.data.repository.user.model.User;
import co.selnenia.blisskeyboard.data.repository.user.model.UserExtensionsKt;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment;

import repository.ContentRepositoryImpl;
import app.ui.state.ScreenState;
import uploadvideo.AddUploadVideoViewModel;
import app.ui.uploadvideo.ContentMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several actions, chosen by actionType, on the target.
public final class ActionDispatcher implements Function0 {
    public final int actionType;
    public final Object target;

    public ActionDispatcher(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Object obj = this.target;
        // Case 0 moves the view model to the settings screen. Case 1 sets uploadState to UPLOADING
        // before starting the upload, so observers see the new state first. Case 2 returns a
        // Boolean instead of Unit. Any other value runs the target as a Function0.
        switch (i) {
            case 0:
                ((FormFragment) obj).getViewModel().onNavigationScreenChanged(ScreenState.SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AddUploadVideoViewModel addUploadVideoViewModel = ((AddUploadVideoFragment) obj).getViewModel();
                addUploadVideoViewModel.uploadState.setValue(ContentMode.UPLOADING);
                addUploadVideoViewModel.uploadSelectedMedia();
                return Unit.INSTANCE;
            case 2:
                User user = ((ContentRepositoryImpl) obj).userRepository.getUser();
                // A null user yields false, so isUnlimitedBoardsAvailable is only called when a
                // user exists.
                return Boolean.valueOf(user != null ? UserExtensionsKt.isUnlimitedBoardsAvailable(user) : false);
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
