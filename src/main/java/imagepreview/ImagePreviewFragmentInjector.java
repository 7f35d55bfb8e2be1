/*
 * Injection entry point that HiltPreviewFragment casts its component to when injecting an
 * ImagePreviewFragment.
 */
package imagepreview;

public interface ImagePreviewFragmentInjector {
    void injectFragment(ImagePreviewFragment fragment);
}
