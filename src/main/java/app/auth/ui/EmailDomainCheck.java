/*
 * A one-argument callback that ignores its argument. When the signed-in Firebase user's email ends
 * with the fixed domain suffix, it marks the verification UI state as skipped. It reads the auth
 * instance and the state flow from the fragment's view model and builds the new state with
 * SkipAction.withSkipPressed.
 */
package app.auth.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmailDomainCheck implements Function1 {

    public final PhoneVerificationFragment owner;

    public EmailDomainCheck(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean emailMatches;
        FirebaseUser firebaseUser;
        String email;
        PhoneVerificationViewModel viewModel = this.owner.getViewModel();
        FirebaseAuth firebaseAuth = viewModel.getFirebaseAuth();
        // No signed-in user, or a null email, counts as no match; false is passed as ignoreCase,
        // so letter case must match exactly.
        if ((firebaseUser = firebaseAuth.getCurrentUser()) != null && (email = firebaseUser.getEmail()) != null && kotlin.text.StringsKt.endsWith(email, "@company.example", false)) {
            emailMatches = true;
        } else {
            emailMatches = false;
        }
        if (emailMatches) {
            MutableStateFlow<PhoneVerificationUiState> mutableStateFlow = viewModel.getUiState();
            // Retry until the state update is applied atomically.
            while (true) {
                PhoneVerificationUiState value = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value, SkipAction.withSkipPressed(value))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
