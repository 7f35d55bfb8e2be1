/*
 * Lets the fragment's component inject a PaywallErrorDialog; HiltBaseFragment.onAttach calls it.
 */
package app.hilt2;

public interface ComponentInjector {
    void inject(PaywallErrorDialog dialog);
}
