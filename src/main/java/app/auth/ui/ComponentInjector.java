package app.auth.ui;

/**
 * HiltBaseDialogFragment casts its generated component to this type in onAttach.
 */
public interface ComponentInjector {
    void injectPhoneVerificationFragment(PhoneVerificationFragment fragment);
}
