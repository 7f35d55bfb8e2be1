/*
 * Injection entry point: HiltBaseFragment casts its generated component to this type and calls
 * inject4 on itself.
 */
package app.paywall;

public interface FragmentInjector {
    void inject4(PaywallFragment paywallFragment);
}
