package app.contenteditor;

/**
 * The member-injection entry point that FolderEditFragment's generated component is cast to.
 */
public interface ScreenInjector {
    void inject(FolderEditFragment fragment);
}
