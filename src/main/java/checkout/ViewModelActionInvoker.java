/*
 * Function0 that, by actionType, closes the checkout dialog, puts the image view model into its
 * loading state, or stops the shared-boards listener on the user repository.
 */
package checkout;

import imagepreview.AddImageViewModel;
import imagepreview.ImageState;
import app.ui.state.DialogState;
import app.data.user.UserRepositoryImpl;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several actions, chosen by actionType, on the target.
public final class ViewModelActionInvoker implements Function0 {
    public final int actionType;
    public final Object target;

    public ViewModelActionInvoker(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FormFragment) obj).getViewModel().setNavigationDialog(DialogState.NoDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((AddImageViewModel) obj).getEvents().setValue(ImageState.LOADING.INSTANCE);
                return Unit.INSTANCE;
            // Every actionType above 1 lands here, so target must then be a UserRepositoryImpl.
            default:
                UserRepositoryImpl userRepositoryImpl = (UserRepositoryImpl) obj;
                ListenerRegistration listenerRegistration = userRepositoryImpl.sharedBoardsListener;
                // With no listener registered, remove is skipped but the field is still set to
                // null, so a second call only writes null again.
                if (listenerRegistration != null) {
                    listenerRegistration.remove();
                }
                userRepositoryImpl.sharedBoardsListener = null;
                return Unit.INSTANCE;
        }
    }
}
