/*
 * The member-injection entry point that VideoPreviewFragment's generated component is cast to.
 */
package app.contenteditor;

public interface FragmentInjector {
    void inject(VideoPreviewFragment fragment);
}
