/*
 * Declares the one injection entry point that HiltFragmentBase casts its generated component to.
 */
package app.auth;

public interface SignUpInjector {
    void injectFragment(final SignUpFragment fragment);
}
