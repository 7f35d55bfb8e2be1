package app.auth.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
        // No signed-in user or a null email counts as no match, and then the state is left
        // unchanged.
        if ((firebaseUser = firebaseAuth.getCurrentUser()) != null && (email = firebaseUser.getEmail()) != null && kotlin.text.r_2.h(email, "company.example", false)) {
            emailMatches = true;
        } else {
            emailMatches = false;
        }
        // The obj argument has no effect; only the current user's email decides whether the state
        // is updated.
        if (emailMatches) {
            lh.q0_2 mutableStateFlow = viewModel.uiState;
            // Retry until the state update is applied atomically.
            while (true) {
                Object value = mutableStateFlow.getValue();
                // Applies the same copy as SkipAction, so both paths produce the same state
                // change.
                if (mutableStateFlow.c(value, PhoneVerificationUiState.copy$default((PhoneVerificationUiState) value, false, null, null, null, 0L, null, null, null, 0, 0, null, null, null, 130815))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
