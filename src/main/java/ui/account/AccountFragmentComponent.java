/*
 * Declares the inject entry point that HiltGenericFragment calls for its SettingsFragment.
 */
package ui.account;

public interface AccountFragmentComponent {
    void inject(SettingsFragment fragment);
}
