/*
 * Receives a VideoPreviewFragment from UploadFragmentBase's one-time attach injection.
 */
package app.ui.uploadvideo;

public interface FragmentInjector {
    void inject(VideoPreviewFragment p0);
}
