package app.onboarding;

/**
 * Injects the content-item services into an OnboardingVideoFragment. HiltVideoFragment calls it
 * once, on first attach.
 */
public interface FragmentInjector {
    void injectServicesIntoReport(OnboardingVideoFragment fragment);
}
