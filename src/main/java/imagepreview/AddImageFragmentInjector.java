/*
 * Injection entry point that HiltPickerFragment casts its component to when injecting an
 * AddImageFragment.
 */
package imagepreview;

public interface AddImageFragmentInjector {
    void injectFragment(AddImageFragment fragment);
}
