package messages.preview;

// Hilt entry point that injects MessagePreviewFragment.
public interface PreviewInjector {
    /**
     * HiltBaseFragment calls this at most once per fragment, guarded by its injected flag.
     */
    void inject(MessagePreviewFragment fragment);
}
